/*
 * ButterKnife binder that passes the fragment, finder and source to
 * AllReconciliationFragment_ViewBinding, which performs the view lookups.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllReconciliationFragment_ViewBinder implements ViewBinder<AllReconciliationFragment> {
  @Override
  public Unbinder bind(Finder finder, AllReconciliationFragment target, Object source) {
    return new AllReconciliationFragment_ViewBinding<>(target, finder, source);
  }
}
