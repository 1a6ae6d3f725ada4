/*
 * Routes clicks on the personal and company option views to onViewClicked. Neither view is stored
 * in the activity, because the activity declares no bound fields. Both views are kept here only so
 * unbind can remove their listeners, and unbind may run once.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class IdentifyChooseActivity_ViewBinding<T extends IdentifyChooseActivity> implements Unbinder {
  protected T target;

  private View view2131297396;

  private View view2131297373;

  public IdentifyChooseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails with the given description when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tvPersonal, "method 'onViewClicked'");
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCompany, "method 'onViewClicked'");
    view2131297373 = view;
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
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;

    this.target = null;
  }
}
