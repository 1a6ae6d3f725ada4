package com.zalverix.primaryportdrives.release.view.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for an FMTActivity. The returned Unbinder releases it.
 */
public final class FMTActivity_ViewBinder implements ViewBinder<FMTActivity> {
  @Override
  public Unbinder bind(Finder finder, FMTActivity target, Object source) {
    return new FMTActivity_ViewBinding<>(target, finder, source);
  }
}
