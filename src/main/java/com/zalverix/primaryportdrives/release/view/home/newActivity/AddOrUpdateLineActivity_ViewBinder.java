/*
 * Creates an AddOrUpdateLineActivity_ViewBinding for the given activity, finder and source, and
 * returns it as the Unbinder that later releases those bindings.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * A view binding which uses direct field access.
 */
public final class AddOrUpdateLineActivity_ViewBinder implements ViewBinder<com.zalverix.primaryportdrives.release.view.home.newActivity.AddOrUpdateLineActivity> {
  @Override
  public Unbinder bind(Finder finder, AddOrUpdateLineActivity target, Object source) {
    return new AddOrUpdateLineActivity_ViewBinding<>(target, finder, source);
  }
}
