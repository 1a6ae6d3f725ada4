/*
 * Returns a new SupplyHallActivity_ViewBinding for the activity and view source it is given; that
 * object performs the view lookups.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupplyHallActivity_ViewBinder implements ViewBinder<SupplyHallActivity> {
  @Override
  public Unbinder bind(Finder finder, SupplyHallActivity target, Object source) {
    return new SupplyHallActivity_ViewBinding<>(target, finder, source);
  }
}
