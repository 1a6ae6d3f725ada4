/*
 * Gives ButterKnife a factory for ForgetPwdActivity: bind creates the binding object that fills
 * the activity's view fields and click handlers.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPwdActivity_ViewBinder implements ViewBinder<ForgetPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPwdActivity target, Object source) {
    return new ForgetPwdActivity_ViewBinding<>(target, finder, source);
  }
}
