/*
 * Generated binding that fills InsuranceActivity's view fields from its layout and routes clicks
 * on the five clickable views to clickEvent. The constructor looks up each view by id and fails if
 * a required view is missing or has the wrong type. It keeps each clickable view in its own field
 * so unbind can detach the listeners later. unbind nulls the activity's fields, clears those
 * listeners, then drops the target, so a second call throws.
 */
package com.zalverix.primaryportdrives.release.view.identify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

// Generated code from Butter Knife. Do not modify!
public class InsuranceActivity_ViewBinding<T extends InsuranceActivity> implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131296672;

  private View view2131297501;

  private View view2131297404;

  private View view2131296747;

  private View view2131296386;

  public InsuranceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.insuranceTypeTV = finder.findRequiredViewAsType(source, R.id.insuranceType, "field 'insuranceTypeTV'", TextView.class);
    target.policyNumberET = finder.findRequiredViewAsType(source, R.id.policyNumber, "field 'policyNumberET'", EditText.class);
    // findRequiredView is followed by castView here because the same view needs both a typed field
    // and a click listener.
    view = finder.findRequiredView(source, R.id.insuranceCompany, "field 'insuranceCompany' and method 'clickEvent'");
    target.insuranceCompany = finder.castView(view, R.id.insuranceCompany, "field 'insuranceCompany'", TextView.class);
    view2131296672 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to clickEvent, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'clickEvent'");
    target.tvStartTime = finder.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'clickEvent'");
    target.tvEndTime = finder.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDriverPic, "field 'ivDriverPic' and method 'clickEvent'");
    target.ivDriverPic = finder.castView(view, R.id.ivDriverPic, "field 'ivDriverPic'", ImageView.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // lDriverPic has no click handler, so a typed lookup is enough.
    target.lDriverPic = finder.findRequiredViewAsType(source, R.id.lDriverPic, "field 'lDriverPic'", LinearLayout.class);
    view = finder.findRequiredView(source, com.zalverix.baselib.R.id.btnSubmit, "field 'btnSubmit' and method 'clickEvent'");
    target.btnSubmit = finder.castView(view, com.zalverix.baselib.R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131296386 = view;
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
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding.
    target.insuranceTypeTV = null;
    target.policyNumberET = null;
    target.insuranceCompany = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivDriverPic = null;
    target.lDriverPic = null;
    target.btnSubmit = null;

    // Removing the listeners breaks the views' references back to the target through the anonymous
    // listeners.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;

    this.target = null;
  }
}
