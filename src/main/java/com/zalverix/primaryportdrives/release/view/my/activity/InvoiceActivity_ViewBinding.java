/*
 * Assigns InvoiceActivity's six input rows and save button from the given source, failing with the
 * field's description when an id is missing or has another type. The save button also gets a
 * debounced listener and is kept in a private field so unbind can detach it. unbind nulls every
 * target field and the target, and may run only once.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

public class InvoiceActivity_ViewBinding<T extends InvoiceActivity> implements Unbinder {
  protected T target;

  private View view2131296368;

  public InvoiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.itName = finder.findRequiredViewAsType(source, R.id.it_name, "field 'itName'", JDTextImageView.class);
    target.itInvoiceNo = finder.findRequiredViewAsType(source, R.id.itInvoiceNo, "field 'itInvoiceNo'", JDTextImageView.class);
    target.itAddr = finder.findRequiredViewAsType(source, R.id.itAddr, "field 'itAddr'", JDTextImageView.class);
    target.itPhone = finder.findRequiredViewAsType(source, R.id.it_phone, "field 'itPhone'", JDTextImageView.class);
    target.itKaiHuAddr = finder.findRequiredViewAsType(source, R.id.itKaiHuAddr, "field 'itKaiHuAddr'", JDTextImageView.class);
    target.itAmout = finder.findRequiredViewAsType(source, R.id.itAmout, "field 'itAmout'", JDTextImageView.class);
    // The save button is stored in btSave and also gets a listener. That listener calls the
    // no-argument onViewClicked, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.btSave, "field 'btSave' and method 'onViewClicked'");
    target.btSave = finder.castView(view, R.id.btSave, "field 'btSave'", Button.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itName = null;
    target.itInvoiceNo = null;
    target.itAddr = null;
    target.itPhone = null;
    target.itKaiHuAddr = null;
    target.itAmout = null;
    target.btSave = null;

    // The listener captures the activity, so it is removed from the stored view to drop that
    // reference.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;

    this.target = null;
  }
}
