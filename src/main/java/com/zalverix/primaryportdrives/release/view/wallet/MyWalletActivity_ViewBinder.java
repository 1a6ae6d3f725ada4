/*
 * Hands ButterKnife a new MyWalletActivity_ViewBinding for each bind call, which performs the view
 * lookups and click wiring.
 */
package com.zalverix.primaryportdrives.release.view.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWalletActivity_ViewBinder implements ViewBinder<MyWalletActivity> {
  @Override
  public Unbinder bind(Finder finder, MyWalletActivity target, Object source) {
    return new MyWalletActivity_ViewBinding<>(target, finder, source);
  }
}
