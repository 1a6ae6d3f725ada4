/*
 * Looks up the card list and the add button of ChooseMyBankCardActivity and assigns them to its
 * fields. Clicks on the add button are routed to onViewClicked through a debouncing listener.
 * unbind clears the fields and the listener and throws if called twice.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

public class ChooseMyBankCardActivity_ViewBinding<T extends ChooseMyBankCardActivity> implements Unbinder {
  protected T target;

  private View jvAddNewBankView;

  public ChooseMyBankCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rvMyBank = finder.findRequiredViewAsType(source, R.id.rvMyBank, "field 'rvMyBank'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.jvAddNewBank, "field 'jvAddNewBank' and method 'onViewClicked'");
    target.jvAddNewBank = finder.castView(view, R.id.jvAddNewBank, "field 'jvAddNewBank'", JDTextImageView.class);
    jvAddNewBankView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMyBank = null;
    target.jvAddNewBank = null;

    // The listener is removed after the fields are nulled so the button no longer holds a
    // reference to the activity.
    jvAddNewBankView.setOnClickListener(null);
    jvAddNewBankView = null;

    this.target = null;
  }
}
