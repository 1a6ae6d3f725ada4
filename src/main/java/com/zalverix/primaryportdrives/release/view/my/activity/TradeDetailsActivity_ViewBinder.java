/*
 * Returns a new TradeDetailsActivity_ViewBinding built from the finder, target and source, which
 * the caller keeps as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradeDetailsActivity_ViewBinder implements ViewBinder<TradeDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, TradeDetailsActivity target, Object source) {
    return new TradeDetailsActivity_ViewBinding<>(target, finder, source);
  }

  

}
