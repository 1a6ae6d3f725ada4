/*
 * Fills NewMyWaybillActivity's title bar, tab layout and pager fields by id when constructed;
 * findRequiredViewAsType fails if a view is missing or has another type. unbind clears those
 * fields and the stored target.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.flyco.tablayout.CommonTabLayout;
import com.zalverix.baselib.widget.navigation.widget.NoScrollViewPager;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class NewMyWaybillActivity_ViewBinding<T extends NewMyWaybillActivity> implements Unbinder {
  protected T target;

  public NewMyWaybillActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.jbtitlebar, "field 'titleBar'", JDTitleBar.class);
    target.commonTabLayout = finder.findRequiredViewAsType(source, R.id.mTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: the target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.commonTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
