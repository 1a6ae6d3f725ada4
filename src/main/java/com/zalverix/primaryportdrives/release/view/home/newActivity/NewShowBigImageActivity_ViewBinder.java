/*
 * Creates the binding that wires NewShowBigImageActivity's views and click handlers from the given
 * source.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewShowBigImageActivity_ViewBinder implements ViewBinder<NewShowBigImageActivity> {
  @Override
  public Unbinder bind(Finder finder, NewShowBigImageActivity target, Object source) {
    return new NewShowBigImageActivity_ViewBinding<>(target, finder, source);
  }
}
