/*
 * Creates the view binding for a ReconciliationManagementAct and returns it as the Unbinder that
 * later clears its four bound views.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReconciliationManagementAct_ViewBinder implements ViewBinder<ReconciliationManagementAct> {
  @Override
  public Unbinder bind(Finder finder, ReconciliationManagementAct target, Object source) {
    return new ReconciliationManagementAct_ViewBinding<>(target, finder, source);
  }
}
