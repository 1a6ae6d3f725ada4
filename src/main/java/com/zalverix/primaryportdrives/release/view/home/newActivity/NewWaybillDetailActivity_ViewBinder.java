/*
 * Creates the binding that wires NewWaybillDetailActivity's views and click handlers from the
 * given source.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewWaybillDetailActivity_ViewBinder implements ViewBinder<NewWaybillDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, NewWaybillDetailActivity target, Object source) {
    return new NewWaybillDetailActivity_ViewBinding<>(target, finder, source);
  }
}
