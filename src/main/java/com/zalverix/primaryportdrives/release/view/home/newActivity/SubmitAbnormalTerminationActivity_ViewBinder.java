/*
 * Returns a new SubmitAbnormalTerminationActivity_ViewBinding for the activity and view source it
 * is given; that object does the view lookups and click wiring and later undoes them.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitAbnormalTerminationActivity_ViewBinder implements ViewBinder<SubmitAbnormalTerminationActivity> {
  @Override
  public Unbinder bind(Finder finder, SubmitAbnormalTerminationActivity target, Object source) {
    return new SubmitAbnormalTerminationActivity_ViewBinding<>(target, finder, source);
  }
}
