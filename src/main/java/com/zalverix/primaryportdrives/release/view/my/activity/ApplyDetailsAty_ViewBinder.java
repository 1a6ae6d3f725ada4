/*
 * Creates the ApplyDetailsAty_ViewBinding that wires views and click handlers into an
 * ApplyDetailsAty, and returns it as the Unbinder that later releases them.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyDetailsAty_ViewBinder implements ViewBinder<ApplyDetailsAty> {
  @Override
  public Unbinder bind(Finder finder, ApplyDetailsAty target, Object source) {
    return new ApplyDetailsAty_ViewBinding<>(target, finder, source);
  }
}
