/*
 * Binds clicks on the three certification rows of CertificateActivity to handleEvent through
 * debouncing listeners, without storing the rows in activity fields. The rows are held here only
 * so unbind can clear their listeners. A second unbind throws.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class CertificateActivity_ViewBinding<T extends CertificateActivity> implements Unbinder {
  protected T target;

  private View itIdCardView;
  private View itDriverView;
  private View itTravelView;

  public CertificateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the row id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.itIdCard, "method 'handleEvent'");
    itIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itDriver, "method 'handleEvent'");
    itDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itTravel, "method 'handleEvent'");
    itTravelView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only listeners are cleared, because no activity fields were assigned by the constructor.
    itIdCardView.setOnClickListener(null);
    itIdCardView = null;
    itDriverView.setOnClickListener(null);
    itDriverView = null;
    itTravelView.setOnClickListener(null);
    itTravelView = null;

    this.target = null;
  }
}
