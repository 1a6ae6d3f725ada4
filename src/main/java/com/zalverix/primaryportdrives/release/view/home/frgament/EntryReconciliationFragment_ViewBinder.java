/*
 * Implements ButterKnife's ViewBinder for EntryReconciliationFragment by creating an
 * EntryReconciliationFragment_ViewBinding, which does the view lookups and later clears them.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EntryReconciliationFragment_ViewBinder implements ViewBinder<EntryReconciliationFragment> {
  @Override
  public Unbinder bind(Finder finder, EntryReconciliationFragment target, Object source) {
    return new EntryReconciliationFragment_ViewBinding<>(target, finder, source);
  }
}
