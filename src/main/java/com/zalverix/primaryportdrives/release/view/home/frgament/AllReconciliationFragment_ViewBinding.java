/*
 * Fills the fragment's three bound view fields by looking up their ids in source, and sets them
 * back to null on unbind.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.NetErrorView;

public class AllReconciliationFragment_ViewBinding<T extends AllReconciliationFragment> implements Unbinder {
  protected T target;

  public AllReconciliationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed; the quoted field name identifies the field if the finder
    // reports a problem.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRefreshView'", RecyclerView.class);
    target.netErrorView = finder.findRequiredViewAsType(source, R.id.netErrorView, "field 'netErrorView'", NetErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the references stops the fragment from holding views after unbinding.
    target.mRefreshLayout = null;
    target.mRefreshView = null;
    target.netErrorView = null;

    this.target = null;
  }
}
