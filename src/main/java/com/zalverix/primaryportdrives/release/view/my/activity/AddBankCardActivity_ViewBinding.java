/*
 * Finds each of AddBankCardActivity's annotated views in the source and assigns it to the matching
 * activity field, using required lookups that take a description for the error on a missing view.
 * The bank row, the address row and the submit button also get click listeners that forward to
 * onViewClicked. Those three views are kept so unbind can detach their listeners. unbind clears
 * everything once; a second call throws IllegalStateException.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  /**
   * Activity whose fields are bound; set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The three stored views are the clickable ones, kept only so unbind can remove their listeners.
   */
  private View view2131296815;

  private View view2131296814;

  private View view2131296369;

  public AddBankCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.jvUserName = finder.findRequiredViewAsType(source, R.id.jvUserName, "field 'jvUserName'", JDTextImageView.class);
    target.jvCardNum = finder.findRequiredViewAsType(source, R.id.jvCardNum, "field 'jvCardNum'", JDTextImageView.class);
    View view;
    // Clickable views are found as plain Views first and then cast, so the uncast view can be
    // stored for listener removal.
    view = finder.findRequiredView(source, R.id.jvSelectBank, "field 'jvSelectBank' and method 'onViewClicked'");
    target.jvSelectBank = finder.castView(view, R.id.jvSelectBank, "field 'jvSelectBank'", JDTextImageView.class);
    view2131296815 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jvSelectAddr, "field 'jvSelectAddr' and method 'onViewClicked'");
    target.jvSelectAddr = finder.castView(view, R.id.jvSelectAddr, "field 'jvSelectAddr'", JDTextImageView.class);
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jvProvince = finder.findRequiredViewAsType(source, R.id.jvProvince, "field 'jvProvince'", JDTextImageView.class);
    target.jvCity = finder.findRequiredViewAsType(source, R.id.jvCity, "field 'jvCity'", JDTextImageView.class);
    target.jvDiQu = finder.findRequiredViewAsType(source, R.id.jvDiQu, "field 'jvDiQu'", JDTextImageView.class);
    target.jvFenHang = finder.findRequiredViewAsType(source, R.id.jvFenHang, "field 'jvFenHang'", JDTextImageView.class);
    view = finder.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = finder.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    view2131296369 = view;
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
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jvUserName = null;
    target.jvCardNum = null;
    target.jvSelectBank = null;
    target.jvSelectAddr = null;
    target.jvProvince = null;
    target.jvCity = null;
    target.jvDiQu = null;
    target.jvFenHang = null;
    target.btSubmit = null;

    // Detaches the click listeners so the views no longer call into the activity after unbinding.
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;

    this.target = null;
  }
}
