/*
 * Creates the TradeListActivity view binding for a source, returning the Unbinder that later
 * clears the two bound fields.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradeListActivity_ViewBinder implements ViewBinder<TradeListActivity> {
    @Override
    public Unbinder bind(Finder finder, TradeListActivity target, Object source) {
        return new TradeListActivity_ViewBinding<>(target, finder, source);
    }
}
