/*
 * Wires the payment-password screen's views into the activity's fields and hooks the submit button
 * to onViewClicked. The constructor looks up each view by id and assigns it to the target. unbind
 * reverses this: it nulls every field and detaches the click listener. Calling unbind a second
 * time throws.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.baselib.widget.PayEditText;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class ModifyPayPwdActivity_ViewBinding<T extends ModifyPayPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the submit button so unbind can remove its listener after the target's fields have been
   * nulled.
   */
  private View view2131296369;

  public ModifyPayPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.jbtitlebar = finder.findRequiredViewAsType(source, R.id.jbtitlebar, "field 'jbtitlebar'", JDTitleBar.class);
    target.lOlderPD = finder.findRequiredViewAsType(source, R.id.lOlderPD, "field 'lOlderPD'", LinearLayout.class);
    target.payET = finder.findRequiredViewAsType(source, R.id.payET, "field 'payET'", PayEditText.class);
    target.payETNew = finder.findRequiredViewAsType(source, R.id.payETNew, "field 'payETNew'", PayEditText.class);
    target.lSetPayPD = finder.findRequiredViewAsType(source, R.id.lSetPayPD, "field 'lSetPayPD'", LinearLayout.class);
    target.payEtNewNext = finder.findRequiredViewAsType(source, R.id.payEtNewNext, "field 'payEtNewNext'", PayEditText.class);
    // Looked up once with findRequiredView because the same view serves both the btSubmit field
    // and the click method, so it is cast separately below.
    view = finder.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = finder.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    view2131296369 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so one tap sends only one change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lNextSetPayPD = finder.findRequiredViewAsType(source, R.id.lNextSetPayPD, "field 'lNextSetPayPD'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this guard stops a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jbtitlebar = null;
    target.lOlderPD = null;
    target.payET = null;
    target.payETNew = null;
    target.lSetPayPD = null;
    target.payEtNewNext = null;
    target.btSubmit = null;
    target.lNextSetPayPD = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;

    this.target = null;
  }
}
