/*
 * Butter Knife factory that creates the binding for ModifyPayPwdActivity and returns it as the
 * Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPayPwdActivity_ViewBinder implements ViewBinder<ModifyPayPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ModifyPayPwdActivity target, Object source) {
    return new ModifyPayPwdActivity_ViewBinding<>(target, finder, source);
  }
}
