/*
 * Connects ForgetPwdActivity's annotated fields to its layout. The constructor looks up each
 * required view, casts it, stores it in the target, and wires the code and confirm views to
 * handleEvent. unbind reverses all of this and may be called only once.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.baselib.widget.ClearEditText;
import com.zalverix.primaryportdrives.release.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Both clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131600;

  private View view2131376;

  public ForgetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.phoneET = finder.findRequiredViewAsType(source, R.id.phoneET, "field 'phoneET'", ClearEditText.class);
    target.pwET = finder.findRequiredViewAsType(source, R.id.pwET, "field 'pwET'", ClearEditText.class);
    target.pwConfirmET = finder.findRequiredViewAsType(source, R.id.pwConfirmET, "field 'pwConfirmET'", ClearEditText.class);
    target.codeET = finder.findRequiredViewAsType(source, R.id.codeET, "field 'codeET'", ClearEditText.class);
    // findRequiredView throws with the quoted description if the id is absent from the layout, so
    // a layout mismatch shows up at bind time.
    view = finder.findRequiredView(source, R.id.getCodeTV, "field 'getCodeTV' and method 'handleEvent'");
    target.getCodeTV = finder.castView(view, R.id.getCodeTV, "field 'getCodeTV'", TextView.class);
    view2131600 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards the
    // view to handleEvent, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'handleEvent'");
    target.confirmBtn = finder.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    view2131376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, since the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneET = null;
    target.pwET = null;
    target.pwConfirmET = null;
    target.codeET = null;
    target.getCodeTV = null;
    target.confirmBtn = null;

    view2131600.setOnClickListener(null);
    view2131600 = null;
    view2131376.setOnClickListener(null);
    view2131376 = null;

    this.target = null;
  }
}
