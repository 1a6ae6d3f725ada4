/*
 * Lets ButterKnife bind AboutCompanyActivity by passing target, finder and source to a new
 * AboutCompanyActivity_ViewBinding, returned as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutCompanyActivity_ViewBinder implements ViewBinder<AboutCompanyActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutCompanyActivity target, Object source) {
    return new AboutCompanyActivity_ViewBinding<>(target, finder, source);
  }
}
