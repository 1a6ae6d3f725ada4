/*
 * Connects CarLocationActivity to its views: bind creates a CarLocationActivity_ViewBinding, which
 * fills the activity's view fields, and returns it as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarLocationActivity_ViewBinder implements ViewBinder<CarLocationActivity> {
  @Override
  public Unbinder bind(Finder finder, CarLocationActivity target, Object source) {
    return new CarLocationActivity_ViewBinding<>(target, finder, source);
  }
}
