/*
 * Connects ButterKnife to AddInsuranceActivity: bind returns a new
 * AddInsuranceActivity_ViewBinding, which sets up the screen's views and click handlers.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddInsuranceActivity_ViewBinder implements ViewBinder<AddInsuranceActivity> {
  @Override
  public Unbinder bind(Finder finder, AddInsuranceActivity target, Object source) {
    return new AddInsuranceActivity_ViewBinding<>(target, finder, source);
  }
}
