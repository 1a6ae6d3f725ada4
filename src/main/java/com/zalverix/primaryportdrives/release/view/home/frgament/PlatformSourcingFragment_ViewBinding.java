/*
 * Fills the three annotated view fields of PlatformSourcingFragment by id from the source and
 * clears them again on unbind.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.NetErrorView;

public class PlatformSourcingFragment_ViewBinding<T extends PlatformSourcingFragment>
  implements Unbinder {
  protected T target;

  public PlatformSourcingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType finds the id in the source and casts the
    // view to the given class, and the quoted field name goes into its error message.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRefreshView'", RecyclerView.class);
    target.netErrorView = finder.findRequiredViewAsType(source, R.id.netErrorView, "field 'netErrorView'", NetErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind runs once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRefreshView = null;
    target.netErrorView = null;

    this.target = null;
  }
}
