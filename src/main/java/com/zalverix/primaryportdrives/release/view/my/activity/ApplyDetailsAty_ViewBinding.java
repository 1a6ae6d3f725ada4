/*
 * Looks up each view of ApplyDetailsAty by id in source, casts it to its field type and assigns it
 * to the activity. Clicks on the refuse, accept and join buttons are routed to clickEvent through
 * debouncing listeners. The constructor does all the wiring; unbind undoes it and may run only
 * once.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class ApplyDetailsAty_ViewBinding<T extends ApplyDetailsAty> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View refuseClick;
  private View acceptClick;
  private View addToCompanyClick;

  public ApplyDetailsAty_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout or the view has another type.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMobile = finder.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // Buttons are fetched as plain views first, so the same view is both cast into the activity
    // field and given the click listener.
    view = finder.findRequiredView(source, R.id.tvRefuse, "field 'tvRefuse' and method 'clickEvent'");
    target.tvRefuse = finder.castView(view, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
    refuseClick = view;
    // The debouncing listener drops rapid repeat taps, so one tap leads to at most one presenter
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAccept, "field 'tvAccept' and method 'clickEvent'");
    target.tvAccept = finder.castView(view, R.id.tvAccept, "field 'tvAccept'", TextView.class);
    acceptClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.llOperator = finder.findRequiredViewAsType(source, R.id.llOperator, "field 'llOperator'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.addToCompany, "field 'addToCompany' and method 'clickEvent'");
    target.addToCompany = finder.castView(view, R.id.addToCompany, "field 'addToCompany'", TextView.class);
    addToCompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvStatus = null;
    target.tvRefuse = null;
    target.tvAccept = null;
    target.llOperator = null;
    target.addToCompany = null;

    // Removing the listeners stops the views from holding references back to the activity.
    refuseClick.setOnClickListener(null);
    refuseClick = null;
    acceptClick.setOnClickListener(null);
    acceptClick = null;
    addToCompanyClick.setOnClickListener(null);
    addToCompanyClick = null;

    this.target = null;
  }
}
