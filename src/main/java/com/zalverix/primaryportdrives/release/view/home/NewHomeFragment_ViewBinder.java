/*
 * Creates a NewHomeFragment_ViewBinding for the fragment and source; that object does all lookup
 * and wiring and is the returned Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewHomeFragment_ViewBinder implements ViewBinder<NewHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, NewHomeFragment target, Object source) {
    return new NewHomeFragment_ViewBinding<>(target, finder, source);
  }
}
