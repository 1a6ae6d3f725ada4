/*
 * Connects AbnormalTerminationActivity to its layout. The constructor looks up each bound view in
 * the source, stores it in the activity's fields and routes clicks on six views to onViewClicked
 * through debouncing listeners. It keeps its own references to the clicked views so that unbind
 * can detach those listeners and clear the activity's fields. unbind can run once; a second call
 * finds target null and throws.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

/**
 * Holds the target and the six click views between construction and unbind.
 */
public class AbnormalTerminationActivity_ViewBinding<T extends AbnormalTerminationActivity> implements Unbinder {
  protected T target;

  private View imageViewClick;

  private View applicationForArbitrationBtnClick;

  private View applicationForArbitrationBtn2Click;

  private View revokeBtnClick;

  private View refusalToTerminateBtnClick;

  private View agreeToTerminateBtnClick;

  public AbnormalTerminationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The text argument describes the binding for the error raised when a required view is
    // missing.
    view = finder.findRequiredView(source, R.id.image_view, "field 'image_view' and method 'onViewClicked'");
    target.image_view = finder.castView(view, R.id.image_view, "field 'image_view'", ImageView.class);
    // Kept separately so unbind can still remove the listener after the target's field has been
    // nulled.
    imageViewClick = view;
    // The debouncing listener filters out repeat clicks fired in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.application_for_arbitration_btn, "field 'application_for_arbitration_btn' and method 'onViewClicked'");
    target.application_for_arbitration_btn = finder.castView(view, R.id.application_for_arbitration_btn, "field 'application_for_arbitration_btn'", Button.class);
    applicationForArbitrationBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.application_for_arbitration_btn2, "field 'application_for_arbitration_btn2' and method 'onViewClicked'");
    target.application_for_arbitration_btn2 = finder.castView(view, R.id.application_for_arbitration_btn2, "field 'application_for_arbitration_btn2'", Button.class);
    applicationForArbitrationBtn2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are stored without click handling, so unbind only has to null them.
    target.parent_ll = finder.findRequiredViewAsType(source, R.id.parent_ll, "field 'parent_ll'", LinearLayout.class);
    target.remake_tv = finder.findRequiredViewAsType(source, R.id.remake_tv, "field 'remake_tv'", TextView.class);
    target.bottom_two_btn_ll = finder.findRequiredViewAsType(source, R.id.bottom_two_btn_ll, "field 'bottom_two_btn_ll'", LinearLayout.class);
    target.bottom_btn_ll = finder.findRequiredViewAsType(source, R.id.bottom_btn_ll, "field 'bottom_btn_ll'", LinearLayout.class);
    target.arbitration_btn = finder.findRequiredViewAsType(source, R.id.arbitration_btn, "field 'arbitration_btn'", Button.class);
    // The revoke, refusal and agreement buttons have no field on the activity; only their listener
    // is bound, and the view is kept here for unbind.
    view = finder.findRequiredView(source, R.id.revoke_btn, "method 'onViewClicked'");
    revokeBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refusalToTerminate_btn, "method 'onViewClicked'");
    refusalToTerminateBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agreeToTerminate_btn, "method 'onViewClicked'");
    agreeToTerminateBtnClick = view;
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
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image_view = null;
    target.application_for_arbitration_btn = null;
    target.application_for_arbitration_btn2 = null;
    target.parent_ll = null;
    target.remake_tv = null;
    target.bottom_two_btn_ll = null;
    target.bottom_btn_ll = null;
    target.arbitration_btn = null;

    // Listeners are removed through the views kept here because the activity's fields are already
    // null or never existed for these buttons.
    imageViewClick.setOnClickListener(null);
    imageViewClick = null;
    applicationForArbitrationBtnClick.setOnClickListener(null);
    applicationForArbitrationBtnClick = null;
    applicationForArbitrationBtn2Click.setOnClickListener(null);
    applicationForArbitrationBtn2Click = null;
    revokeBtnClick.setOnClickListener(null);
    revokeBtnClick = null;
    refusalToTerminateBtnClick.setOnClickListener(null);
    refusalToTerminateBtnClick = null;
    agreeToTerminateBtnClick.setOnClickListener(null);
    agreeToTerminateBtnClick = null;

    this.target = null;
  }
}
