/*
 * Creates the view binding for a PunchTheClockDetailActivity and returns it as the Unbinder that
 * later clears its four bound views.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PunchTheClockDetailActivity_ViewBinder implements ViewBinder<PunchTheClockDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PunchTheClockDetailActivity target, Object source) {
    return new PunchTheClockDetailActivity_ViewBinding<>(target, finder, source);
  }
}
