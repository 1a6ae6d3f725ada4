/*
 * bind builds a MyInsuranceActivity_ViewBinding, which fills the activity's three view fields from
 * source, and returns it as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInsuranceActivity_ViewBinder implements ViewBinder<MyInsuranceActivity> {
  @Override public Unbinder bind(Finder finder, MyInsuranceActivity target, Object source) {
    return new MyInsuranceActivity_ViewBinding<>(target, finder, source);
  }
}
