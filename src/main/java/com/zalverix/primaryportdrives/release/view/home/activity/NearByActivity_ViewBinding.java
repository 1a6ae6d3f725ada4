/*
 * At construction, fills NearByActivity.rvNearBy with the RecyclerView of id R.id.rvNearBy found
 * in source. findRequiredViewAsType throws if that view is missing or of another type. unbind
 * clears the field and the target, and calling it twice throws.
 */
package com.zalverix.primaryportdrives.release.view.home.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class NearByActivity_ViewBinding<T extends NearByActivity> implements Unbinder {
  protected T target;

  public NearByActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvNearBy = finder.findRequiredViewAsType(source, R.id.rvNearBy, "field 'rvNearBy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvNearBy = null;

    this.target = null;
  }
}
