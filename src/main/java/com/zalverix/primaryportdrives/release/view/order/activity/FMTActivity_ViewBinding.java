/*
 * Assigns FMTActivity's llFee, tvEmpty and btnSave fields from views looked up by id in the
 * source. It routes btnSave clicks to save through a debouncing listener. unbind reverses both
 * steps, and a second call throws.
 */
package com.zalverix.primaryportdrives.release.view.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

/**
 * Binds FMTActivity's views (activity_fmt) and its save button.
 */
public class FMTActivity_ViewBinding<T extends FMTActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btnSave because unbind nulls the target's fields before it detaches
   * this view's listener.
   */
  private View btnSaveView;

  public FMTActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.llFee = finder.findRequiredViewAsType(source, R.id.llFee, "field 'llFee'", LinearLayout.class);
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    // findRequiredView fails if btnSave is absent. The description names both the field and the
    // save method, so the error shows everything that depended on the view.
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'save'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llFee = null;
    target.tvEmpty = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
