/*
 * bind hands AccountSheetActivity to a new AccountSheetActivity_ViewBinding, which does the view
 * lookups and is returned as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountSheetActivity_ViewBinder implements ViewBinder<AccountSheetActivity> {
  @Override
  public Unbinder bind(Finder finder, AccountSheetActivity target, Object source) {
    return new AccountSheetActivity_ViewBinding<>(target, finder, source);
  }
}
