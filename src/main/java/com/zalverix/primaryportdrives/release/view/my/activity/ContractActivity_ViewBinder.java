/*
 * Butter Knife binder factory for ContractActivity: bind returns a new
 * ContractActivity_ViewBinding for the given target and source as its Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContractActivity_ViewBinder implements ViewBinder<ContractActivity> {
  @Override public Unbinder bind(Finder finder, ContractActivity target, Object source) {
    return new ContractActivity_ViewBinding<>(target, finder, source);
  }
}
