/*
 * Looks up the activity's picture view, submit button and remark field in the given source and
 * stores them in the activity's fields. Clicks on the first two are routed to onViewClicked. The
 * constructor does all the binding at once; unbind reverses it by clearing the fields and both
 * click listeners, and it may run only once.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class SubmitAbnormalTerminationActivity_ViewBinding<T extends SubmitAbnormalTerminationActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the picture view's click listener.
   */
  private View view2131297589;

  /**
   * Held only so unbind can remove the submit button's click listener.
   */
  private View view2131297252;

  public SubmitAbnormalTerminationActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string goes into
    // the error message.
    view = finder.findRequiredView(source, R.id.upload_pictures_image, "field 'upload_pictures_image' and method 'onViewClicked'");
    target.upload_pictures_image = finder.castView(view, R.id.upload_pictures_image, "field 'upload_pictures_image'", ImageView.class);
    view2131297589 = view;
    // Clicks arrive through a debouncing listener, so rapid repeat taps are dropped before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClicked'");
    target.submit_btn = finder.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remake_et = finder.findRequiredViewAsType(source, R.id.remake_et, "field 'remake_et'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.upload_pictures_image = null;
    target.submit_btn = null;
    target.remake_et = null;

    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;

    this.target = null;
  }
}
