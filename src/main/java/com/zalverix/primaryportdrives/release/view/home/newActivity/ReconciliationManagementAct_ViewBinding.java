/*
 * Fills the activity's title bar, tab layout, pager and mask view from the layout by id, and sets
 * them back to null on unbind.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.flyco.tablayout.CommonTabLayout;
import com.zalverix.baselib.widget.navigation.widget.NoScrollViewPager;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class ReconciliationManagementAct_ViewBinding<T extends ReconciliationManagementAct> implements Unbinder {
  protected T target;

  public ReconciliationManagementAct_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.jbtitlebar, "field 'titleBar'", JDTitleBar.class);
    target.commonTabLayout = finder.findRequiredViewAsType(source, R.id.mTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    // bg_view is declared as a plain View, so it is looked up without a type check.
    target.bg_view = finder.findRequiredView(source, R.id.bg_view, "field 'bg_view'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.commonTabLayout = null;
    target.mViewPager = null;
    target.bg_view = null;

    this.target = null;
  }
}
