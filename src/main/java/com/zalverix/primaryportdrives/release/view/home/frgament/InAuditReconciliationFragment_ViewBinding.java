/*
 * Binds an InAuditReconciliationFragment's refresh layout, list and network-error view to their
 * layout ids when constructed, and clears them again on unbind. The fragment's fields are null
 * until this constructor runs and again after unbind.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.NetErrorView;

public class InAuditReconciliationFragment_ViewBinding<T extends InAuditReconciliationFragment> implements Unbinder {
  protected T target;

  public InAuditReconciliationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the id to exist in source and casts the view to the given class. The
    // quoted field name is what appears in the failure message.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRefreshView'", RecyclerView.class);
    target.netErrorView = finder.findRequiredViewAsType(source, R.id.netErrorView, "field 'netErrorView'", NetErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRefreshLayout = null;
    target.mRefreshView = null;
    target.netErrorView = null;

    this.target = null;
  }
}
