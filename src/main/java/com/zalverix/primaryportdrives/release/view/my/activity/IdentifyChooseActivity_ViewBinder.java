/*
 * Binds an IdentifyChooseActivity by constructing IdentifyChooseActivity_ViewBinding, which wires
 * the clicks and is returned as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdentifyChooseActivity_ViewBinder implements ViewBinder<IdentifyChooseActivity> {
  @Override
  public Unbinder bind(Finder finder, IdentifyChooseActivity target, Object source) {
    return new IdentifyChooseActivity_ViewBinding<>(target, finder, source);
  }
}
