/*
 * Lets the binding framework create a WaybillDetailsActivity_ViewBinding for the given activity
 * and source; the returned Unbinder releases those bindings.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaybillDetailsActivity_ViewBinder implements ViewBinder<WaybillDetailsActivity> {
  @Override public Unbinder bind(Finder finder, WaybillDetailsActivity target, Object source) {
    return new WaybillDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
