/*
 * Butter Knife factory that creates the binding for ModifyPwdActivity and returns it as the
 * Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPwdActivity_ViewBinder implements ViewBinder<ModifyPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ModifyPwdActivity target, Object source) {
    return new ModifyPwdActivity_ViewBinding<>(target, finder, source);
  }
}
