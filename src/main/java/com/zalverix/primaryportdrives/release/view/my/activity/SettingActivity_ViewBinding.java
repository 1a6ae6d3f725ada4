/*
 * Routes clicks on four settings items to handleEvent; the activity has no bound fields, so only
 * listeners are set up. Each view is kept in a private field so that unbind can remove its
 * listener.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View itFeedbackView;

  private View itModifyView;

  private View itAboutView;

  private View logoutView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names the method rather than a field and appears in the exception raised
    // when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.itFeedback, "method 'handleEvent'");
    itFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itModify, "method 'handleEvent'");
    itModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itAbout, "method 'handleEvent'");
    itAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "method 'handleEvent'");
    logoutView = view;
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
    // A repeated unbind throws here; unlike the pay-password binding, there are no target fields
    // to null before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    itFeedbackView.setOnClickListener(null);
    itFeedbackView = null;
    itModifyView.setOnClickListener(null);
    itModifyView = null;
    itAboutView.setOnClickListener(null);
    itAboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    // Clearing target is what the guard above checks on the next call.
    this.target = null;
  }
}
