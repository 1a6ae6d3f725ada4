/*
 * Implements ButterKnife's ViewBinder for InAuditReconciliationFragment by creating an
 * InAuditReconciliationFragment_ViewBinding, whose returned Unbinder later clears the bound views.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InAuditReconciliationFragment_ViewBinder implements ViewBinder<InAuditReconciliationFragment> {
  @Override
  public Unbinder bind(Finder finder, InAuditReconciliationFragment target, Object source) {
    return new InAuditReconciliationFragment_ViewBinding<>(target, finder, source);
  }
}
