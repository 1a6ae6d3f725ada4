/*
 * Fills three view fields of the fragment from its view source on construction and clears them
 * again on unbind, holding the target only between those two calls.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.NetErrorView;

public class AssignmentOfGoodsFragment_ViewBinding<T extends AssignmentOfGoodsFragment> implements Unbinder {
  protected T target;

  public AssignmentOfGoodsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of another class fails binding, and the
    // quoted field name appears in the error.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRefreshView'", RecyclerView.class);
    target.netErrorView = finder.findRequiredViewAsType(source, R.id.netErrorView, "field 'netErrorView'", NetErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRefreshView = null;
    target.netErrorView = null;

    this.target = null;
  }
}
