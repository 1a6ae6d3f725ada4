/*
 * Looks up ShowBigImgeActivity's pager, title bar, operation_ll container and updateImage through
 * a ButterKnife Finder and stores them in the activity's fields. Clicks on updateImage and
 * delImage are wired to onViewClicked through debouncing listeners. unbind clears those fields,
 * detaches both listeners and drops the target, and a second call throws.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.HackyViewPager;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class ShowBigImgeActivity_ViewBinding<T extends ShowBigImgeActivity> implements Unbinder {
  protected T target;

  private View view2131297586;

  private View view2131296472;

  public ShowBigImgeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", HackyViewPager.class);
    target.jbtitlebar = finder.findRequiredViewAsType(source, R.id.jbtitlebar, "field 'jbtitlebar'", JDTitleBar.class);
    target.operation_ll = finder.findRequiredViewAsType(source, R.id.operation_ll, "field 'operation_ll'", LinearLayout.class);
    // The local holds updateImage first and delImage next; each is saved to its own field before
    // it is replaced.
    View view;
    view = finder.findRequiredView(source, R.id.updateImage, "field 'updateImage' and method 'onViewClicked'");
    target.updateImage = finder.castView(view, R.id.updateImage, "field 'updateImage'", ImageView.class);
    view2131297586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // delImage has no field on the activity, only the click handler, so it is fetched without a
    // cast.
    view = finder.findRequiredView(source, R.id.delImage, "method 'onViewClicked'");
    view2131296472 = view;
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
    // target is set to null at the end of the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.jbtitlebar = null;
    target.operation_ll = null;
    target.updateImage = null;

    // Listeners are removed before the fields are cleared, while the views can still be reached.
    view2131297586.setOnClickListener(null);
    view2131297586 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;

    this.target = null;
  }
}
