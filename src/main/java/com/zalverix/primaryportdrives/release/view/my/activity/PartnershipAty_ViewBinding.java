/*
 * Fills PartnershipAty's title bar, badge and RecyclerView fields from a source and routes clicks
 * on the requestListLL view to clickEvent. unbind clears those fields, detaches the click listener
 * and drops the target, so calling it twice throws.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.baselib.widget.navigation.widget.MessageCircle;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class PartnershipAty_ViewBinding<T extends PartnershipAty> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener installed below.
   */
  private View requestListLL;

  public PartnershipAty_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, 2131297292, "field 'titleBar'", JDTitleBar.class);
    target.messageCircle = finder.findRequiredViewAsType(source, R.id.messageCircle, "field 'messageCircle'", MessageCircle.class);
    target.refreshView = finder.findRequiredViewAsType(source, 2131297102, "field 'refreshView'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.requestListLL, "method 'clickEvent'");
    requestListLL = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset, posted on the main
    // thread, has run, so a rapid repeat tap does not reach clickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.messageCircle = null;
    target.refreshView = null;

    // Removing the listener first keeps the view from holding the anonymous listener, which holds
    // the activity after unbind.
    requestListLL.setOnClickListener(null);
    requestListLL = null;

    this.target = null;
  }
}
