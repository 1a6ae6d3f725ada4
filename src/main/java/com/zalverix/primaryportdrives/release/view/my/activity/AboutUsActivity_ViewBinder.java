/*
 * Lets ButterKnife bind AboutUsActivity by creating an AboutUsActivity_ViewBinding from target,
 * finder and source, returned as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return new AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}
