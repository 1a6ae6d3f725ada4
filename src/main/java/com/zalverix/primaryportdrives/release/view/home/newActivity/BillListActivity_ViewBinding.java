/*
 * Fills the four view fields of a BillListActivity by looking up each one by id in the source
 * through the Finder, which throws if a view is missing or of the wrong type. unbind clears those
 * fields again.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.NetErrorView;

public class BillListActivity_ViewBinding<T extends BillListActivity> implements Unbinder {
  protected T target;

  public BillListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRefreshView'", RecyclerView.class);
    target.netErrorView = finder.findRequiredViewAsType(source, R.id.netErrorView, "field 'netErrorView'", NetErrorView.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.jbtitlebar, "field 'titleBar'", JDTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRefreshView = null;
    target.netErrorView = null;
    target.titleBar = null;

    // Clearing target releases the activity and marks the bindings as cleared.
    this.target = null;
  }
}
