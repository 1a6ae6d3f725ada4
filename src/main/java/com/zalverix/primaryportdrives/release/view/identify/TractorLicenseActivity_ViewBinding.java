/*
 * Connects the tractor licence form's views to the fields of a TractorLicenseActivity and sends
 * clicks on seven of those views to its clickEvent method. The constructor looks up each required
 * view in source and casts it to the field's widget type. For each clickable view it also keeps
 * the view in a private field and attaches a debouncing listener. unbind undoes this by nulling
 * the target's fields and detaching every listener. It can run only once per instance, because it
 * clears target at the end.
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

public class TractorLicenseActivity_ViewBinding<T extends TractorLicenseActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, and that is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Each private View field holds a clickable view so that unbind can remove its listener later;
   * without these references the listeners would stay attached.
   */
  private View view2131297001;

  private View view2131296763;

  private View view2131296386;

  private View view2131297501;

  private View view2131297404;

  private View view2131296747;

  private View view2131296880;

  public TractorLicenseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source and puts the quoted description
    // in the message, so a layout that lacks any of these ids fails here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.operateRange, "field 'operateRangeTV' and method 'clickEvent'");
    target.operateRangeTV = finder.castView(view, R.id.operateRange, "field 'operateRangeTV'", TextView.class);
    view2131297001 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables. All seven
    // listeners pass the clicked view to the same clickEvent, which has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Views without a click handler only need the type-checked lookup, and no View reference is
    // kept for them here.
    target.vinNoET = finder.findRequiredViewAsType(source, R.id.etVinNo, "field 'vinNoET'", EditText.class);
    target.engineNoET = finder.findRequiredViewAsType(source, R.id.etEngineNo, "field 'engineNoET'", EditText.class);
    target.etCarType = finder.findRequiredViewAsType(source, R.id.etCarType, "field 'etCarType'", EditText.class);
    target.etBrandModel = finder.findRequiredViewAsType(source, R.id.etBrandModel, "field 'etBrandModel'", EditText.class);
    view = finder.findRequiredView(source, R.id.startTime, "field 'startTimeTV' and method 'clickEvent'");
    target.startTimeTV = finder.castView(view, R.id.startTime, "field 'startTimeTV'", TextView.class);
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.endTime, "field 'endTimeTV' and method 'clickEvent'");
    target.endTimeTV = finder.castView(view, R.id.endTime, "field 'endTimeTV'", TextView.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.ownerET = finder.findRequiredViewAsType(source, R.id.etOwner, "field 'ownerET'", EditText.class);
    view = finder.findRequiredView(source, R.id.ivDriverPic, "field 'driverPicIV' and method 'clickEvent'");
    target.driverPicIV = finder.castView(view, R.id.ivDriverPic, "field 'driverPicIV'", ImageView.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.driverPicLL = finder.findRequiredViewAsType(source, R.id.lDriverPic, "field 'driverPicLL'", LinearLayout.class);
    target.operateLicenseNumberTV = finder.findRequiredViewAsType(source, R.id.operateLicenseNumber, "field 'operateLicenseNumberTV'", EditText.class);
    view = finder.findRequiredView(source, R.id.ivOperate, "field 'operateIV' and method 'clickEvent'");
    target.operateIV = finder.castView(view, R.id.ivOperate, "field 'operateIV'", ImageView.class);
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.operateLL = finder.findRequiredViewAsType(source, R.id.llOpetate, "field 'operateLL'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickEvent'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.etPlateNum = finder.findRequiredViewAsType(source, R.id.etPlateNum, "field 'etPlateNum'", EditText.class);
    target.provinceTV = finder.findRequiredViewAsType(source, R.id.tvProvince, "field 'provinceTV'", TextView.class);
    // llCity gets a click listener only; no activity field receives this view, so unbind clears
    // its listener but no target field.
    view = finder.findRequiredView(source, R.id.llCity, "method 'clickEvent'");
    view2131296880 = view;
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
    // Stops a second unbind, when target and the View fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.operateRangeTV = null;
    target.vinNoET = null;
    target.engineNoET = null;
    target.etCarType = null;
    target.etBrandModel = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.ownerET = null;
    target.driverPicIV = null;
    target.driverPicLL = null;
    target.operateLicenseNumberTV = null;
    target.operateIV = null;
    target.operateLL = null;
    target.btnSubmit = null;
    target.etPlateNum = null;
    target.provinceTV = null;

    // The listeners are removed before the references are dropped, so the views no longer point
    // back to the activity through the anonymous listeners.
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;

    this.target = null;
  }
}
