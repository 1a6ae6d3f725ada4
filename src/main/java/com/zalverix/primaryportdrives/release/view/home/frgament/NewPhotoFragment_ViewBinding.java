/*
 * Binds NewPhotoFragment's single PhotoView by id at construction and nulls it on unbind. A second
 * unbind throws, because the target has already been cleared.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

import uk.co.senab.photoview.PhotoView;

public class NewPhotoFragment_ViewBinding<T extends NewPhotoFragment> implements Unbinder {
  protected T target;

  public NewPhotoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The view must exist in source as a PhotoView, or the lookup fails with a message naming the
    // field.
    target.photoview = finder.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.photoview = null;

    this.target = null;
  }
}
