/*
 * Finds every view of the add-car screen, stores it in the activity's fields, and routes clicks on
 * ten views to the activity's single clickEvent through debouncing listeners. The constructor does
 * all of the binding at once, and unbind reverses it by nulling the activity's fields, detaching
 * each listener and dropping the kept views. The private view fields exist only so that unbind can
 * reach those listeners. Three of the clickable views have no activity field at all.
 */
package com.zalverix.primaryportdrives.release.view.identify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class AddCarActivity_ViewBinding<T extends AddCarActivity> implements Unbinder {
  /**
   * target is set from construction until unbind, and unbind treats null as its sign that the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener after the activity's
   * fields have been nulled.
   */
  private View cityLLView;

  private View llCameraView;

  private View tvDragView;

  private View tvZSView;

  private View ivDriverPicView;

  private View ivHGView;

  private View btnSubmitView;

  private View llQYView;

  private View llGCView;

  private View llBXView;

  /**
   * Each lookup is required, so a missing id makes the Finder throw. The description string names
   * the field and method the lookup serves, which identifies the binding in that failure.
   */
  public AddCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step for views that need no
    // listener.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", JDTitleBar.class);
    // For a clickable field, the view is fetched once, cast for the activity field, and also kept
    // here, so that the same instance gets the listener and is later detached.
    view = finder.findRequiredView(source, R.id.llCity, "field 'cityLL' and method 'clickEvent'");
    target.cityLL = finder.castView(view, R.id.llCity, "field 'cityLL'", LinearLayout.class);
    cityLLView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All ten listeners call the same
    // clickEvent, which has to tell its sources apart from the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCamera, "field 'llCamera' and method 'clickEvent'");
    target.llCamera = finder.castView(view, R.id.llCamera, "field 'llCamera'", LinearLayout.class);
    llCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.provinceTV = finder.findRequiredViewAsType(source, R.id.tvProvince, "field 'provinceTV'", TextView.class);
    target.etPlateNum = finder.findRequiredViewAsType(source, R.id.etPlateNum, "field 'etPlateNum'", EditText.class);
    view = finder.findRequiredView(source, R.id.tvDrag, "field 'tvDrag' and method 'clickEvent'");
    target.tvDrag = finder.castView(view, R.id.tvDrag, "field 'tvDrag'", TextView.class);
    tvDragView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvZS, "field 'tvZS' and method 'clickEvent'");
    target.tvZS = finder.castView(view, R.id.tvZS, "field 'tvZS'", TextView.class);
    tvZSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.etKerbWeight = finder.findRequiredViewAsType(source, R.id.etKerbWeight, "field 'etKerbWeight'", EditText.class);
    target.etCarWeight = finder.findRequiredViewAsType(source, R.id.etCarWeight, "field 'etCarWeight'", EditText.class);
    target.lDriverPic = finder.findRequiredViewAsType(source, R.id.lDriverPic, "field 'lDriverPic'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ivDriverPic, "field 'ivDriverPic' and method 'clickEvent'");
    target.ivDriverPic = finder.castView(view, R.id.ivDriverPic, "field 'ivDriverPic'", ImageView.class);
    ivDriverPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.stHG = finder.findRequiredViewAsType(source, R.id.stHG, "field 'stHG'", Switch.class);
    target.stYG = finder.findRequiredViewAsType(source, R.id.stYG, "field 'stYG'", Switch.class);
    view = finder.findRequiredView(source, R.id.ivHG, "field 'ivHG' and method 'clickEvent'");
    target.ivHG = finder.castView(view, R.id.ivHG, "field 'ivHG'", ImageView.class);
    ivHGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.llHG = finder.findRequiredViewAsType(source, R.id.llHG, "field 'llHG'", LinearLayout.class);
    target.tractorTV = finder.findRequiredViewAsType(source, R.id.tvTractor, "field 'tractorTV'", TextView.class);
    target.tractorIV = finder.findRequiredViewAsType(source, R.id.ivTractor, "field 'tractorIV'", ImageView.class);
    target.trailerTV = finder.findRequiredViewAsType(source, R.id.tvTrailer, "field 'trailerTV'", TextView.class);
    target.trailerIV = finder.findRequiredViewAsType(source, R.id.ivTrailer, "field 'trailerIV'", ImageView.class);
    target.insuranceTV = finder.findRequiredViewAsType(source, R.id.tvInsurance, "field 'insuranceTV'", TextView.class);
    target.insuranceIV = finder.findRequiredViewAsType(source, R.id.ivInsurance, "field 'insuranceIV'", ImageView.class);
    target.switchLL = finder.findRequiredViewAsType(source, R.id.switchLL, "field 'switchLL'", LinearLayout.class);
    // This id comes from the baselib R class rather than this module's R, so the layout has to
    // contain the library's btnSubmit view.
    view = finder.findRequiredView(source, com.zalverix.baselib.R.id.btnSubmit, "field 'btnSubmit' and method 'clickEvent'");
    target.btnSubmit = finder.castView(view, com.zalverix.baselib.R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvFail = finder.findRequiredViewAsType(source, R.id.tvFail, "field 'tvFail'", TextView.class);
    // llQY, llGC and llBX are looked up only to attach clicks: they are not cast and are not
    // stored on the activity.
    view = finder.findRequiredView(source, R.id.llQY, "method 'clickEvent'");
    llQYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llGC, "method 'clickEvent'");
    llGCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llBX, "method 'clickEvent'");
    llBXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first, because a null value means unbind already ran, and a second call
    // throws instead of doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from holding on to the views after unbinding.
    target.titleBar = null;
    target.cityLL = null;
    target.llCamera = null;
    target.provinceTV = null;
    target.etPlateNum = null;
    target.tvDrag = null;
    target.tvZS = null;
    target.etKerbWeight = null;
    target.etCarWeight = null;
    target.lDriverPic = null;
    target.ivDriverPic = null;
    target.stHG = null;
    target.stYG = null;
    target.ivHG = null;
    target.llHG = null;
    target.tractorTV = null;
    target.tractorIV = null;
    target.trailerTV = null;
    target.trailerIV = null;
    target.insuranceTV = null;
    target.insuranceIV = null;
    target.switchLL = null;
    target.btnSubmit = null;
    target.tvFail = null;

    // Each anonymous listener captures target, so it is removed before the reference is dropped;
    // otherwise the views would keep the activity reachable.
    cityLLView.setOnClickListener(null);
    cityLLView = null;
    llCameraView.setOnClickListener(null);
    llCameraView = null;
    tvDragView.setOnClickListener(null);
    tvDragView = null;
    tvZSView.setOnClickListener(null);
    tvZSView = null;
    ivDriverPicView.setOnClickListener(null);
    ivDriverPicView = null;
    ivHGView.setOnClickListener(null);
    ivHGView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llQYView.setOnClickListener(null);
    llQYView = null;
    llGCView.setOnClickListener(null);
    llGCView = null;
    llBXView.setOnClickListener(null);
    llBXView = null;

    // Cleared last, which makes any further unbind call throw IllegalStateException.
    this.target = null;
  }
}
