/*
 * Binds each @BindView field of AddOrUpdateitionalCostActivity and routes clicks on the photo,
 * cost-name and submit views to onViewClicked. Every lookup is required, so a layout missing one
 * of these ids fails during binding. unbind detaches the three click listeners, nulls every bound
 * field and the target, and throws if called a second time.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ch.ielse.view.SwitchView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class AddOrUpdateitionalCostActivity_ViewBinding<T extends AddOrUpdateitionalCostActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the submit, cost-name and photo views in that order; they are kept
   * only so unbind can detach their click listeners.
   */
  private View view2131297252;

  private View view2131296452;

  private View view2131297183;

  public AddOrUpdateitionalCostActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.select_photo_iv, "field 'select_photo_iv' and method 'onViewClicked'");
    target.select_photo_iv = finder.castView(view, R.id.select_photo_iv, "field 'select_photo_iv'", ImageView.class);
    view2131297183 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.costNameTv, "field 'costNameTv' and method 'onViewClicked'");
    target.costNameTv = finder.castView(view, R.id.costNameTv, "field 'costNameTv'", TextView.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are looked up and cast in one step.
    target.ladingNoTv = finder.findRequiredViewAsType(source, R.id.ladingNoTv, "field 'ladingNoTv'", TextView.class);
    target.waybillUuidTv = finder.findRequiredViewAsType(source, R.id.waybillUuidTv, "field 'waybillUuidTv'", TextView.class);
    target.price_et = finder.findRequiredViewAsType(source, R.id.price_et, "field 'price_et'", EditText.class);
    target.remake_et = finder.findRequiredViewAsType(source, R.id.remake_et, "field 'remake_et'", EditText.class);
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClicked'");
    target.submit_btn = finder.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v_switch = finder.findRequiredViewAsType(source, R.id.v_switch, "field 'v_switch'", SwitchView.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", JDTitleBar.class);
    // del_iv gets no listener here; the activity attaches one in initData.
    target.del_iv = finder.findRequiredViewAsType(source, R.id.del_iv, "field 'del_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.select_photo_iv = null;
    target.costNameTv = null;
    target.ladingNoTv = null;
    target.waybillUuidTv = null;
    target.price_et = null;
    target.remake_et = null;
    target.submit_btn = null;
    target.v_switch = null;
    target.title_bar = null;
    target.del_iv = null;

    // Listeners are removed before the view references are dropped.
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;

    this.target = null;
  }
}
