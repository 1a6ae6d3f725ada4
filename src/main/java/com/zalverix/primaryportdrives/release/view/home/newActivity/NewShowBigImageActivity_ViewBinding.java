/*
 * Fills the activity's pager, title bar, operation layout and replace button fields. It routes
 * clicks on the replace and delete buttons to onViewClicked through DebouncingOnClickListener,
 * which ignores clicks that come too close together. unbind clears the fields, removes both
 * listeners and drops the target; it throws if called again.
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

public class NewShowBigImageActivity_ViewBinding<T extends NewShowBigImageActivity> implements Unbinder {
  protected T target;

  private View updateImageClickView;

  private View delImageClickView;

  public NewShowBigImageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", HackyViewPager.class);
    target.jbtitlebar = finder.findRequiredViewAsType(source, R.id.jbtitlebar, "field 'jbtitlebar'", JDTitleBar.class);
    target.operation_ll = finder.findRequiredViewAsType(source, R.id.operation_ll, "field 'operation_ll'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.updateImage, "field 'updateImage' and method 'onViewClicked'");
    target.updateImage = finder.castView(view, R.id.updateImage, "field 'updateImage'", ImageView.class);
    // Keeps the clicked view so that unbind can remove its listener.
    updateImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete button has no field in the activity, so only its view is kept, for removing the
    // listener.
    view = finder.findRequiredView(source, R.id.delImage, "method 'onViewClicked'");
    delImageClickView = view;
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

    target.mViewPager = null;
    target.jbtitlebar = null;
    target.operation_ll = null;
    target.updateImage = null;

    // Removing the listeners stops the views from holding the activity through the click handlers.
    updateImageClickView.setOnClickListener(null);
    updateImageClickView = null;
    delImageClickView.setOnClickListener(null);
    delImageClickView = null;

    this.target = null;
  }
}
