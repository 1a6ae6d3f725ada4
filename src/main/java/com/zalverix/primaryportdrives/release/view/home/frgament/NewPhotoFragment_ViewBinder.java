/*
 * Creates a NewPhotoFragment_ViewBinding that fills the photoview field; the returned Unbinder
 * clears it.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewPhotoFragment_ViewBinder implements ViewBinder<NewPhotoFragment> {
  @Override
  public Unbinder bind(Finder finder, NewPhotoFragment target, Object source) {
    return new NewPhotoFragment_ViewBinding<>(target, finder, source);
  }
}
