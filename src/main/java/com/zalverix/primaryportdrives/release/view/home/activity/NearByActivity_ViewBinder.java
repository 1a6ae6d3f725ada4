/*
 * Creates a NearByActivity_ViewBinding for the given activity, finder and source and returns it as
 * the Unbinder that ButterKnife keeps.
 */
package com.zalverix.primaryportdrives.release.view.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearByActivity_ViewBinder implements ViewBinder<NearByActivity> {
  @Override
  public Unbinder bind(Finder finder, NearByActivity target, Object source) {
    return new NearByActivity_ViewBinding<>(target, finder, source);
  }
}
