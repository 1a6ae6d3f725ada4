/*
 * Factory that ButterKnife calls to bind a MyVehicleActivity; bind returns a
 * MyVehicleActivity_ViewBinding, which fills the activity's view fields from the source.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVehicleActivity_ViewBinder implements ViewBinder<MyVehicleActivity> {
    @Override
    public Unbinder bind(Finder finder, MyVehicleActivity target, Object source) {
        return new MyVehicleActivity_ViewBinding<>(target, finder, source);
    }
}
