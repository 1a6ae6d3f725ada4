/*
 * Connects BillListActivity to its views: bind creates a BillListActivity_ViewBinding, which fills
 * the activity's view fields, and returns it as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillListActivity_ViewBinder implements ViewBinder<BillListActivity> {
  @Override
  public Unbinder bind(Finder finder, BillListActivity target, Object source) {
    return new BillListActivity_ViewBinding<>(target, finder, source);
  }
}
