/*
 * Builds the OverReconciliationFragment view binding from a finder and source, returned as the
 * Unbinder that later clears those views.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OverReconciliationFragment_ViewBinder implements ViewBinder<OverReconciliationFragment> {
  @Override
  public Unbinder bind(Finder finder, OverReconciliationFragment target, Object source) {
    return new OverReconciliationFragment_ViewBinding<>(target, finder, source);
  }
}
