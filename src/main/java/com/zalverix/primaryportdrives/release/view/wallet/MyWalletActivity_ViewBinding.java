/*
 * Looks up each @BindView field of a MyWalletActivity in the source and assigns it. Clicks on the
 * withdraw and trade-detail rows are routed to handleEvent through ButterKnife's debouncing
 * listener. The two clickable views are kept in fields so unbind can detach their listeners, after
 * which unbind nulls every bound field and the target. Binding must happen before the activity
 * touches any of these fields, and unbind can run only once.
 */
package com.zalverix.primaryportdrives.release.view.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the withdraw row only so unbind can remove its click listener.
   */
  private View view2131296696;

  /**
   * Holds the trade-detail row only so unbind can remove its click listener.
   */
  private View view2131296680;

  public MyWalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing from the source or the view
    // has a different type.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", JDTitleBar.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.itDeposit, "field 'itDeposit' and method 'handleEvent'");
    target.itDeposit = finder.castView(view, R.id.itDeposit, "field 'itDeposit'", JDTextImageView.class);
    view2131296696 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap starts one
    // screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    target.tvDonjieMoney = finder.findRequiredViewAsType(source, R.id.tvDonjieMoney, "field 'tvDonjieMoney'", TextView.class);
    target.tvAll = finder.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    view = finder.findRequiredView(source, R.id.itADetails, "field 'itADetails' and method 'handleEvent'");
    target.itADetails = finder.castView(view, R.id.itADetails, "field 'itADetails'", JDTextImageView.class);
    view2131296680 = view;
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
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvMoney = null;
    target.itDeposit = null;
    target.tvDonjieMoney = null;
    target.tvAll = null;
    target.itADetails = null;

    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;

    this.target = null;
  }
}
