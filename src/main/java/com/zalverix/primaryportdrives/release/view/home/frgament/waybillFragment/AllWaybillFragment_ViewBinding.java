/*
 * Finds two required views by id in the source and assigns them to the fragment's fields. On
 * unbind it clears those fields and releases the target.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;

public class AllWaybillFragment_ViewBinding<T extends AllWaybillFragment> implements Unbinder {
  protected T target;

  public AllWaybillFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name in its message if the id is absent or the
    // view has the wrong type.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRefreshView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call leaves target set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mRefreshView = null;

    this.target = null;
  }
}
