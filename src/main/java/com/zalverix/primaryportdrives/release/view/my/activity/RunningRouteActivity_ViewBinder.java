/*
 * Creates a RunningRouteActivity_ViewBinding, which binds the addRoute view and is returned as the
 * Unbinder that releases it.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RunningRouteActivity_ViewBinder implements ViewBinder<RunningRouteActivity> {
  @Override
  public Unbinder bind(Finder finder, RunningRouteActivity target, Object source) {
    return new RunningRouteActivity_ViewBinding<>(target, finder, source);
  }
}
