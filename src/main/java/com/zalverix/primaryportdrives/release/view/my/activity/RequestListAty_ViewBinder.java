/*
 * Creates a RequestListAty_ViewBinding for the target; that object looks up the views and is
 * returned as the Unbinder that clears them.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RequestListAty_ViewBinder implements ViewBinder<RequestListAty> {
  @Override
  public Unbinder bind(Finder finder, RequestListAty target, Object source) {
    return new RequestListAty_ViewBinding<>(target, finder, source);
  }
}
