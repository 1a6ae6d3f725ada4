/*
 * Binds an IDCardActivity by constructing IDCardActivity_ViewBinding, which does the binding work
 * and is returned as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IDCardActivity_ViewBinder implements ViewBinder<IDCardActivity> {
  @Override
  public Unbinder bind(Finder finder, IDCardActivity target, Object source) {
    return new IDCardActivity_ViewBinding<>(target, finder, source);
  }
}
