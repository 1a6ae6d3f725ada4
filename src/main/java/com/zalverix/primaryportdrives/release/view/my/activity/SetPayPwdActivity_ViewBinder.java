/*
 * Hands the activity to SetPayPwdActivity_ViewBinding, whose constructor does all view lookups and
 * listener setup, and returns that binding as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPayPwdActivity_ViewBinder implements ViewBinder<SetPayPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, SetPayPwdActivity target, Object source) {
    return new SetPayPwdActivity_ViewBinding<>(target, finder, source);
  }

  

}
