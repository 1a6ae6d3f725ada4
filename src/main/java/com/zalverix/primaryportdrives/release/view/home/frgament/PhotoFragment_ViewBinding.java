/*
 * On construction, assigns the required PhotoView with id photoview to the fragment's field;
 * unbind sets it back to null.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoFragment_ViewBinding<T extends PhotoFragment> implements Unbinder {
  protected T target;

  public PhotoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.photoview = finder.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled after the first unbind, unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoview = null;

    this.target = null;
  }
}
