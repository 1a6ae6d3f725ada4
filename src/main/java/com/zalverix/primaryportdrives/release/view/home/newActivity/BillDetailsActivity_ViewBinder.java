/*
 * Connects BillDetailsActivity to its views: bind creates a BillDetailsActivity_ViewBinding, which
 * fills the activity's view fields, and returns it as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillDetailsActivity_ViewBinder implements ViewBinder<BillDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, BillDetailsActivity target, Object source) {
    return new BillDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
