/*
 * Connects the trailer form's views to the fields of a TrailerActivity and sends clicks on four of
 * them to its clickEvent method. The constructor looks up and casts each required view. For the
 * province row, both photos and the submit button, it also keeps the view and attaches a
 * debouncing listener. unbind nulls the activity's fields, detaches those four listeners, and
 * throws if it is called again.
 */
package com.zalverix.primaryportdrives.release.view.identify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class TrailerActivity_ViewBinding<T extends TrailerActivity> implements Unbinder {
  protected T target;

  /**
   * These View fields exist so unbind can reach the same views and remove their listeners; they
   * are null after unbind.
   */
  private View view2131296880;

  private View view2131296747;

  private View view2131296998;

  private View view2131296386;

  public TrailerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so an incomplete layout
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'clickEvent'");
    target.llCity = finder.castView(view, R.id.llCity, "field 'llCity'", LinearLayout.class);
    view2131296880 = view;
    // Every listener forwards to the single clickEvent. Debouncing drops rapid repeat taps, such
    // as a double tap on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.provinceTV = finder.findRequiredViewAsType(source, R.id.provinceTV, "field 'provinceTV'", TextView.class);
    target.etPlateNum = finder.findRequiredViewAsType(source, R.id.etPlateNum, "field 'etPlateNum'", EditText.class);
    view = finder.findRequiredView(source, R.id.ivDriverPic, "field 'ivDriverPic' and method 'clickEvent'");
    target.ivDriverPic = finder.castView(view, R.id.ivDriverPic, "field 'ivDriverPic'", ImageView.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.lDriverPic = finder.findRequiredViewAsType(source, R.id.lDriverPic, "field 'lDriverPic'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.operateIV, "field 'operateIV' and method 'clickEvent'");
    target.operateIV = finder.castView(view, R.id.operateIV, "field 'operateIV'", ImageView.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.operateLL = finder.findRequiredViewAsType(source, R.id.operateLL, "field 'operateLL'", LinearLayout.class);
    target.etOperate = finder.findRequiredViewAsType(source, R.id.etOperate, "field 'etOperate'", EditText.class);
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickEvent'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target being null means bindings were already cleared. That check relies on this.target
    // being reset at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCity = null;
    target.provinceTV = null;
    target.etPlateNum = null;
    target.ivDriverPic = null;
    target.lDriverPic = null;
    target.operateIV = null;
    target.operateLL = null;
    target.etOperate = null;
    target.btnSubmit = null;

    // The listeners are detached before the references are dropped, so the views stop holding the
    // activity through the listeners.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;

    this.target = null;
  }
}
