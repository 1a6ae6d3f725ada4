/*
 * ButterKnife entry point that binds an InsuranceActivity by returning a new
 * InsuranceActivity_ViewBinding for the target and source.
 */
package com.zalverix.primaryportdrives.release.view.identify;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class InsuranceActivity_ViewBinder implements ViewBinder<InsuranceActivity> {
  @Override
  public Unbinder bind(Finder finder, InsuranceActivity target, Object source) {
    return new InsuranceActivity_ViewBinding<>(target, finder, source);
  }
}
