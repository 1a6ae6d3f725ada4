/*
 * Looks up the activity's two layouts and three labels in source by id and wires a click on
 * tvUpdate to the activity's onViewClicked. unbind sets every field to null and detaches that
 * click listener, and a second call throws IllegalStateException because target is already null.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class MyMaintainActivity_ViewBinding<T extends MyMaintainActivity> implements Unbinder {
  protected T target;

  private View tvUpdateView;

  public MyMaintainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.emptyLL = finder.findRequiredViewAsType(source, R.id.emptyLL, "field 'emptyLL'", LinearLayout.class);
    target.tvYm = finder.findRequiredViewAsType(source, R.id.tvYm, "field 'tvYm'", TextView.class);
    target.tvday = finder.findRequiredViewAsType(source, R.id.tvday, "field 'tvday'", TextView.class);
    target.dateLL = finder.findRequiredViewAsType(source, R.id.dateLL, "field 'dateLL'", LinearLayout.class);
    // tvUpdate is fetched as a plain View first, so the same reference can be kept in tvUpdateView
    // and its listener cleared in unbind.
    View view = finder.findRequiredView(source, R.id.tvUpdate, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = finder.castView(view, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables, so a quick double
    // tap opens a single date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyLL = null;
    target.tvYm = null;
    target.tvday = null;
    target.dateLL = null;
    target.tvUpdate = null;

    // Detaching the listener drops the anonymous class's reference to target.
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;

    this.target = null;
  }
}
