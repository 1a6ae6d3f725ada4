package com.zalverix.primaryportdrives.release.view.identify;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Supplies a TrailerActivity_ViewBinding for the given activity. Calling unbind on the returned
 * Unbinder clears those bindings.
 */
public final class TrailerActivity_ViewBinder implements ViewBinder<TrailerActivity> {
  @Override
  public Unbinder bind(Finder finder, TrailerActivity target, Object source) {
    return new TrailerActivity_ViewBinding<>(target, finder, source);
  }
}
