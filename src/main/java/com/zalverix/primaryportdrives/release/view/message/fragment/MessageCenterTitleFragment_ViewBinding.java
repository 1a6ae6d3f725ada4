/*
 * Sets the fragment's title_bar to the R.id.title_bar view found in the source, and fails if that
 * view is missing or has the wrong type. unbind nulls the field and drops the target.
 */
package com.zalverix.primaryportdrives.release.view.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class MessageCenterTitleFragment_ViewBinding<T extends MessageCenterTitleFragment> implements Unbinder {
  protected T target;

  public MessageCenterTitleFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", JDTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears the target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;

    this.target = null;
  }
}
