/*
 * Creates the ChooseMyBankCardActivity_ViewBinding that fills a ChooseMyBankCardActivity's view
 * fields and its add-button click handler, returning it as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseMyBankCardActivity_ViewBinder implements ViewBinder<ChooseMyBankCardActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseMyBankCardActivity target, Object source) {
    return new ChooseMyBankCardActivity_ViewBinding<>(target, finder, source);
  }
}
