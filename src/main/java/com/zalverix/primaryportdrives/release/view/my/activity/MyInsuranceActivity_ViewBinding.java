/*
 * Looks up the title bar, RecyclerView and SwipeRefreshLayout in source by id and writes them into
 * the activity's package-visible fields; findRequiredViewAsType throws when a view is missing or
 * has the wrong type. unbind sets those fields and the stored target to null so the views are no
 * longer held.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class MyInsuranceActivity_ViewBinding<T extends MyInsuranceActivity> implements Unbinder {
  protected T target;

  public MyInsuranceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", JDTitleBar.class);
    target.rvBaoXian = finder.findRequiredViewAsType(source, R.id.rvBaoXian, "field 'rvBaoXian'", RecyclerView.class);
    target.sfBaoXian = finder.findRequiredViewAsType(source, R.id.sfBaoXian, "field 'sfBaoXian'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rvBaoXian = null;
    target.sfBaoXian = null;

    this.target = null;
  }
}
