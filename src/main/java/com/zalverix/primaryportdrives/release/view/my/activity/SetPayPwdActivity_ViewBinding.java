/*
 * Connects SetPayPwdActivity's fields to views in its layout and routes clicks on four views to
 * onViewClicked. The constructor looks up each id in source, casts it to the field's type and
 * stores it on the target. It also keeps the clickable views in private fields so unbind can
 * detach their listeners later. unbind reverses all of this by nulling every target field and
 * listener, and it may run only once.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.baselib.widget.PayEditText;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class SetPayPwdActivity_ViewBinding<T extends SetPayPwdActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Held apart from the target's fields so the listener can still be removed after unbind has
   * nulled those fields.
   */
  private View btYanZhengView;

  private View btSubmitView;

  private View tvGetCodeView;

  private View btIdCardYanZhengView;

  public SetPayPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the description string when the id is missing or has
    // another type, so a layout change shows up at bind time.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", JDTitleBar.class);
    target.etLoginPwd = finder.findRequiredViewAsType(source, R.id.etLoginPwd, "field 'etLoginPwd'", EditText.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener share the same instance.
    view = finder.findRequiredView(source, R.id.btYanZheng, "field 'btYanZheng' and method 'onViewClicked'");
    target.btYanZheng = finder.castView(view, R.id.btYanZheng, "field 'btYanZheng'", Button.class);
    btYanZhengView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, then forwards to onViewClicked, which tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lLoginYanZheng = finder.findRequiredViewAsType(source, R.id.lLoginYanZheng, "field 'lLoginYanZheng'", LinearLayout.class);
    target.payET = finder.findRequiredViewAsType(source, R.id.payET, "field 'payET'", PayEditText.class);
    target.lSetPayPD = finder.findRequiredViewAsType(source, R.id.lSetPayPD, "field 'lSetPayPD'", LinearLayout.class);
    target.payEtNext = finder.findRequiredViewAsType(source, R.id.payEtNext, "field 'payEtNext'", PayEditText.class);
    view = finder.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = finder.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lNextSetPayPD = finder.findRequiredViewAsType(source, R.id.lNextSetPayPD, "field 'lNextSetPayPD'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdCardPwd = finder.findRequiredViewAsType(source, R.id.etIdCardPwd, "field 'etIdCardPwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.btIdCardYanZheng, "field 'btIdCardYanZheng' and method 'onViewClicked'");
    target.btIdCardYanZheng = finder.castView(view, R.id.btIdCardYanZheng, "field 'btIdCardYanZheng'", Button.class);
    btIdCardYanZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lIdCardYanZheng = finder.findRequiredViewAsType(source, R.id.lIdCardYanZheng, "field 'lIdCardYanZheng'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etLoginPwd = null;
    target.btYanZheng = null;
    target.lLoginYanZheng = null;
    target.payET = null;
    target.lSetPayPD = null;
    target.payEtNext = null;
    target.btSubmit = null;
    target.lNextSetPayPD = null;
    target.tvGetCode = null;
    target.etIdCardPwd = null;
    target.btIdCardYanZheng = null;
    target.lIdCardYanZheng = null;

    // Listeners are removed through the saved views because the target's fields were nulled above;
    // this also drops each listener's reference to the target.
    btYanZhengView.setOnClickListener(null);
    btYanZhengView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btIdCardYanZhengView.setOnClickListener(null);
    btIdCardYanZhengView = null;

    this.target = null;
  }
}
