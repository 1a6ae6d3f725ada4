package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife factory that creates the binding for ModifySignActivity and returns it as the
 * Unbinder.
 */
public final class ModifySignActivity_ViewBinder implements ViewBinder<ModifySignActivity> {
  @Override
  public Unbinder bind(Finder finder, ModifySignActivity target, Object source) {
    return new ModifySignActivity_ViewBinding<>(target, finder, source);
  }
}
