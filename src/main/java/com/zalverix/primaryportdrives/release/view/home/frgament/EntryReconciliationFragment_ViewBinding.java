/*
 * Connects EntryReconciliationFragment's three @BindView fields to their views by ID and clears
 * them again on unbind. The constructor looks each view up with findRequiredViewAsType, which
 * fails if the ID is missing or the view has a different type. unbind nulls the fields and the
 * target reference, so it may be called only once.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.NetErrorView;

public class EntryReconciliationFragment_ViewBinding<T extends EntryReconciliationFragment> implements Unbinder {
  protected T target;

  public EntryReconciliationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRefreshView'", RecyclerView.class);
    target.netErrorView = finder.findRequiredViewAsType(source, R.id.netErrorView, "field 'netErrorView'", NetErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRefreshView = null;
    target.netErrorView = null;

    this.target = null;
  }
}
