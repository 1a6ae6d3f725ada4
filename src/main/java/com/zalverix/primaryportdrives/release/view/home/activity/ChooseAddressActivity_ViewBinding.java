/*
 * Wires ChooseAddressActivity's views for ButterKnife. The constructor looks up each required
 * view, casts it into the activity's field and attaches a debouncing click listener, keeping the
 * view so unbind can detach it later. unbind reverses all of this and clears the target, so one
 * binding can be released only once.
 */
package com.zalverix.primaryportdrives.release.view.home.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

public class ChooseAddressActivity_ViewBinding<T extends ChooseAddressActivity> implements Unbinder {
  protected T target;

  private View itStartView;

  private View itEndView;

  private View btDaoHangView;

  public ChooseAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and the method that needed the view.
    view = finder.findRequiredView(source, R.id.itStart, "field 'itStart' and method 'onViewClicked'");
    target.itStart = finder.castView(view, R.id.itStart, "field 'itStart'", JDTextImageView.class);
    itStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both address rows share onViewClicked(View), which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itEnd, "field 'itEnd' and method 'onViewClicked'");
    target.itEnd = finder.castView(view, R.id.itEnd, "field 'itEnd'", JDTextImageView.class);
    itEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btDaoHang, "field 'btDaoHang' and method 'onViewClicked'");
    target.btDaoHang = finder.castView(view, R.id.btDaoHang, "field 'btDaoHang'", Button.class);
    btDaoHangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The route button calls the no-argument onViewClicked overload, which builds and launches
        // the route.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itStart = null;
    target.itEnd = null;
    target.btDaoHang = null;

    // Removing the listeners stops the views from holding references back to the activity once it
    // is unbound.
    itStartView.setOnClickListener(null);
    itStartView = null;
    itEndView.setOnClickListener(null);
    itEndView = null;
    btDaoHangView.setOnClickListener(null);
    btDaoHangView = null;

    this.target = null;
  }
}
