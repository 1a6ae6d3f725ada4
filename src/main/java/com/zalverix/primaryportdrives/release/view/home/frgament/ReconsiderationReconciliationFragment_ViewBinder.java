/*
 * Implements the Butter Knife ViewBinder for the reconciliation fragment by building a
 * ReconsiderationReconciliationFragment_ViewBinding, which does the view lookups in its
 * constructor.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReconsiderationReconciliationFragment_ViewBinder implements ViewBinder<ReconsiderationReconciliationFragment> {
  @Override
  public Unbinder bind(Finder finder, ReconsiderationReconciliationFragment target, Object source) {
    return new ReconsiderationReconciliationFragment_ViewBinding<>(target, finder, source);
  }
}
