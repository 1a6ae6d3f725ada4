/*
 * Lets ButterKnife bind ChooseAddressActivity by creating a ChooseAddressActivity_ViewBinding,
 * which both wires the views and is returned as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseAddressActivity_ViewBinder implements ViewBinder<ChooseAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, ChooseAddressActivity target, Object source) {
    return new ChooseAddressActivity_ViewBinding<>(target, finder, source);
  }
}
