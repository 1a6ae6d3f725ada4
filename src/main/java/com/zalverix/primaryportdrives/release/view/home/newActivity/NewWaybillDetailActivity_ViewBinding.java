/*
 * Fills NewWaybillDetailActivity's recycler view, refresh layout, two bottom text views and title
 * bar. Both bottom text views send their clicks to the same onViewClicked, so that method must
 * tell them apart by view id. Clicks go through DebouncingOnClickListener, which ignores rapid
 * repeats. unbind nulls every field, removes both listeners and drops the target; a second call
 * throws.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.MyRecyclerView;

public class NewWaybillDetailActivity_ViewBinding<T extends NewWaybillDetailActivity> implements Unbinder {
  protected T target;

  private View bottomLeftTvView;

  private View bottomRightTvView;

  public NewWaybillDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRv = finder.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mRv'", MyRecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // This view is bound both as a field and as a click source, so it is cast after lookup, and
    // the view is kept for unbind.
    view = finder.findRequiredView(source, R.id.bottom_left_tv, "field 'bottom_left_tv' and method 'onViewClicked'");
    target.bottom_left_tv = finder.castView(view, R.id.bottom_left_tv, "field 'bottom_left_tv'", TextView.class);
    bottomLeftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_right_tv, "field 'bottom_right_tv' and method 'onViewClicked'");
    target.bottom_right_tv = finder.castView(view, R.id.bottom_right_tv, "field 'bottom_right_tv'", TextView.class);
    bottomRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; the order of lookups does not matter because each is looked up by its own id.
    target.jbtitlebar = finder.findRequiredViewAsType(source, R.id.jbtitlebar, "field 'jbtitlebar'", JDTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRv = null;
    target.refreshLayout = null;
    target.bottom_left_tv = null;
    target.bottom_right_tv = null;
    target.jbtitlebar = null;

    // Removes the click listeners before dropping the views, so the views stop holding the
    // activity.
    bottomLeftTvView.setOnClickListener(null);
    bottomLeftTvView = null;
    bottomRightTvView.setOnClickListener(null);
    bottomRightTvView = null;

    this.target = null;
  }
}
