/*
 * Finds the title bar, tab layout, view pager and background view in the source and assigns them
 * to the activity's fields; each lookup requires the view to exist and, except the background
 * view, to have the expected type. unbind clears those four fields and may run only once. No click
 * listeners are attached here.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.flyco.tablayout.CommonTabLayout;
import com.zalverix.baselib.widget.navigation.widget.NoScrollViewPager;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class SupplyHallActivity_ViewBinding<T extends SupplyHallActivity> implements Unbinder {
  protected T target;

  public SupplyHallActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.jbtitlebar, "field 'titleBar'", JDTitleBar.class);
    target.commonTabLayout = finder.findRequiredViewAsType(source, R.id.mTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.bg_view = finder.findRequiredView(source, R.id.bg_view, "field 'bg_view'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.commonTabLayout = null;
    target.mViewPager = null;
    target.bg_view = null;

    this.target = null;
  }
}
