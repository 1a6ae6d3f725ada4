/*
 * Creates the WithDrawActivity view binding for a source, returning the Unbinder that later clears
 * its fields and click listeners.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawActivity_ViewBinder implements ViewBinder<WithDrawActivity> {
    @Override
    public Unbinder bind(Finder finder, WithDrawActivity target, Object source) {
        return new WithDrawActivity_ViewBinding<>(target, finder, source);
    }
}
