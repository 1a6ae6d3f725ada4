/*
 * Implements the Butter Knife ViewBinder for the statistics fragment by returning a
 * TransportStatisticsFragment_ViewBinding, which performs the lookups.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransportStatisticsFragment_ViewBinder implements ViewBinder<TransportStatisticsFragment> {
  @Override
  public Unbinder bind(Finder finder, TransportStatisticsFragment target, Object source) {
    return new TransportStatisticsFragment_ViewBinding<>(target, finder, source);
  }
}
