/*
 * Factory that ButterKnife calls to bind a PartnershipAty; it returns a
 * PartnershipAty_ViewBinding, which sets the activity's views and click handler.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PartnershipAty_ViewBinder implements ViewBinder<PartnershipAty> {
    @Override
    public Unbinder bind(Finder finder, PartnershipAty target, Object source) {
        return new PartnershipAty_ViewBinding<>(target, finder, source);
    }
}
