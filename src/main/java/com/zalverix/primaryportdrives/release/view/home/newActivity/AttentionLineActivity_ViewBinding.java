/*
 * Binds the refresh layout, list, error view and title bar of AttentionLineActivity, and sends
 * clicks on add_line_cardView to onViewClicked. The card is not a field of the activity, so its
 * view is kept here only for unbind, which detaches the listener, nulls the bound fields and the
 * target, and throws if called again.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.NetErrorView;

public class AttentionLineActivity_ViewBinding<T extends AttentionLineActivity> implements Unbinder {
  protected T target;

  /**
   * Holds add_line_cardView so unbind can remove its click listener.
   */
  private View view2131296316;

  public AttentionLineActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRefreshView'", RecyclerView.class);
    target.netErrorView = finder.findRequiredViewAsType(source, R.id.netErrorView, "field 'netErrorView'", NetErrorView.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.jbtitlebar, "field 'titleBar'", JDTitleBar.class);
    View view;
    // This lookup is required, so a layout without add_line_cardView fails here.
    view = finder.findRequiredView(source, R.id.add_line_cardView, "method 'onViewClicked'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRefreshView = null;
    target.netErrorView = null;
    target.titleBar = null;

    view2131296316.setOnClickListener(null);
    view2131296316 = null;

    this.target = null;
  }
}
