/*
 * Binds a DriverLisenceActivity by creating a DriverLisenceActivity_ViewBinding, which looks up
 * its views and attaches its click handlers; the returned Unbinder releases them.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DriverLisenceActivity_ViewBinder implements ViewBinder<DriverLisenceActivity> {
  @Override
  public Unbinder bind(Finder finder, DriverLisenceActivity target, Object source) {
    return new DriverLisenceActivity_ViewBinding<>(target, finder, source);
  }
}
