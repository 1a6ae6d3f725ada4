package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * AboutCompanyActivity (Kotlin) finds its views through synthetic properties, so there is
 * nothing to bind.
 */
public class AboutCompanyActivity_ViewBinding<T extends AboutCompanyActivity> implements Unbinder {
  protected T target;

  public AboutCompanyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
