/*
 * Binds the account sheet screen's views into the fields of an AccountSheetActivity, wires its
 * click handling and releases both on unbind. The constructor looks up each view by resource id
 * through the Finder against the given source and stores it in the matching target field. The two
 * time-range containers also get debounced click listeners that forward to the activity's
 * onViewClicked. Those two containers are kept in private fields so that unbind can detach their
 * listeners. unbind is meant to run once after construction: it nulls every target field, clears
 * the listeners and drops the target reference.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class AccountSheetActivity_ViewBinding<T extends AccountSheetActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener; the target's start_time_ll field is
   * nulled separately and cannot be used for that afterwards.
   */
  private View startTimeLlView;

  private View endTimeLlView;

  public AccountSheetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source, and the description names both
    // the field and the method, so the failure message says what needed the view.
    view = finder.findRequiredView(source, R.id.start_time_ll, "field 'start_time_ll' and method 'onViewClicked'");
    target.start_time_ll = finder.castView(view, R.id.start_time_ll, "field 'start_time_ll'", LinearLayout.class);
    startTimeLlView = view;
    // The debouncing listener drops repeat clicks that arrive while one is being handled, so a
    // quick double tap reaches onViewClicked once, with the clicked view passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time_ll, "field 'end_time_ll' and method 'onViewClicked'");
    target.end_time_ll = finder.castView(view, R.id.end_time_ll, "field 'end_time_ll'", LinearLayout.class);
    endTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step, so a view of the wrong class
    // fails here during binding rather than on first use.
    target.start_time_tv = finder.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = finder.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRefreshView'", RecyclerView.class);
    target.mRefreshView2 = finder.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRefreshView2'", RecyclerView.class);
    target.cumulative_order_tv = finder.findRequiredViewAsType(source, R.id.cumulative_order_tv, "field 'cumulative_order_tv'", TextView.class);
    target.accumulated_income_tv = finder.findRequiredViewAsType(source, R.id.accumulated_income_tv, "field 'accumulated_income_tv'", TextView.class);
    target.accumulated_kilometres_tv = finder.findRequiredViewAsType(source, R.id.accumulated_kilometres_tv, "field 'accumulated_kilometres_tv'", TextView.class);
    target.cumulative_order_tv_two = finder.findRequiredViewAsType(source, R.id.cumulative_order_tv_two, "field 'cumulative_order_tv_two'", TextView.class);
    target.accumulated_kilometres_tv_two = finder.findRequiredViewAsType(source, R.id.accumulated_kilometres_tv_two, "field 'accumulated_kilometres_tv_two'", TextView.class);
    target.ll_one = finder.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_two = finder.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because the first one clears the target at
    // the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.start_time_ll = null;
    target.end_time_ll = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.mRefreshView = null;
    target.mRefreshView2 = null;
    target.cumulative_order_tv = null;
    target.accumulated_income_tv = null;
    target.accumulated_kilometres_tv = null;
    target.cumulative_order_tv_two = null;
    target.accumulated_kilometres_tv_two = null;
    target.ll_one = null;
    target.ll_two = null;

    // The anonymous listeners capture the target, so detaching them stops clicks from reaching the
    // activity after unbind.
    startTimeLlView.setOnClickListener(null);
    startTimeLlView = null;
    endTimeLlView.setOnClickListener(null);
    endTimeLlView = null;

    this.target = null;
  }
}
