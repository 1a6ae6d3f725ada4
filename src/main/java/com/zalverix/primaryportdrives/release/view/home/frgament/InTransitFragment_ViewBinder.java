/*
 * Creates the InTransitFragment_ViewBinding that fills the fragment's bound view fields from
 * source; the returned Unbinder clears them.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InTransitFragment_ViewBinder implements ViewBinder<InTransitFragment> {
  @Override
  public Unbinder bind(Finder finder, InTransitFragment target, Object source) {
    return new InTransitFragment_ViewBinding<>(target, finder, source);
  }
}
