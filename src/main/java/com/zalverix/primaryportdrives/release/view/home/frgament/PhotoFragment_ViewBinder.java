/*
 * Creates the PhotoFragment view binding that fills its photoview field, returned as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoFragment_ViewBinder implements ViewBinder<PhotoFragment> {
  @Override
  public Unbinder bind(Finder finder, PhotoFragment target, Object source) {
    return new PhotoFragment_ViewBinding<>(target, finder, source);
  }
}
