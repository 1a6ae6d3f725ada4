/*
 * Fills the fragment's refreshLayout and mRefreshView fields from the views with ids swipeRefresh
 * and recyclerView, and sets both fields back to null in unbind.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;

public class TransportationCompletedWaybillFragment_ViewBinding<T extends TransportationCompletedWaybillFragment> implements Unbinder {
  protected T target;

  public TransportationCompletedWaybillFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is by id with a cast to the field type. The description string names the field
    // if the required view is absent.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRefreshView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mRefreshView = null;

    this.target = null;
  }
}
