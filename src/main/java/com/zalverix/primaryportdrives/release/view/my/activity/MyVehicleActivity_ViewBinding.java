/*
 * Fills the title bar, refresh layout and RecyclerView fields of a MyVehicleActivity from a source
 * and clears them on unbind. The constructor looks up each view by id and casts it to the field's
 * type. unbind nulls those fields and the stored target, so a second unbind throws.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class MyVehicleActivity_ViewBinding<T extends MyVehicleActivity> implements Unbinder {
  protected T target;

  public MyVehicleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or of another type, and the quoted
    // field name is used in that error message.
    target.jdTitleBar = finder.findRequiredViewAsType(source, 2131297292, "field 'jdTitleBar'", JDTitleBar.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRefreshView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jdTitleBar = null;
    target.mRefreshLayout = null;
    target.mRefreshView = null;

    this.target = null;
  }
}
