/*
 * Lets ButterKnife bind NearByDetailsActivity by returning a new
 * NearByDetailsActivity_ViewBinding, which sets up the views and acts as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearByDetailsActivity_ViewBinder implements ViewBinder<NearByDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, NearByDetailsActivity target, Object source) {
    return new NearByDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
