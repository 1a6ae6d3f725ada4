/*
 * Fills the login-password screen's three inputs and its button, and routes button clicks to
 * modifyPwdEvent. unbind nulls the fields, detaches the listener, and throws if it is called
 * twice.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class ModifyPwdActivity_ViewBinding<T extends ModifyPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button so unbind can clear its listener.
   */
  private View view2131296380;

  public ModifyPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etOrgiPwd = finder.findRequiredViewAsType(source, R.id.etOrgiPwd, "field 'etOrgiPwd'", EditText.class);
    target.etPW = finder.findRequiredViewAsType(source, R.id.etPW, "field 'etPW'", EditText.class);
    target.etPWConfirm = finder.findRequiredViewAsType(source, R.id.etPWConfirm, "field 'etPWConfirm'", EditText.class);
    view = finder.findRequiredView(source, R.id.btnModify, "field 'btnModify' and method 'modifyPwdEvent'");
    target.btnModify = finder.castView(view, R.id.btnModify, "field 'btnModify'", TextView.class);
    view2131296380 = view;
    // The clicked view is passed through to modifyPwdEvent; debouncing drops a repeat tap that
    // arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPwdEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOrgiPwd = null;
    target.etPW = null;
    target.etPWConfirm = null;
    target.btnModify = null;

    view2131296380.setOnClickListener(null);
    view2131296380 = null;

    this.target = null;
  }
}
