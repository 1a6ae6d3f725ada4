/*
 * ButterKnife entry point that binds a TractorLicenseActivity by returning a new
 * TractorLicenseActivity_ViewBinding for the given target and source.
 */
package com.zalverix.primaryportdrives.release.view.identify;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class TractorLicenseActivity_ViewBinder implements ViewBinder<TractorLicenseActivity> {
  @Override
  public Unbinder bind(Finder finder, TractorLicenseActivity target, Object source) {
    return new TractorLicenseActivity_ViewBinding<>(target, finder, source);
  }
}
