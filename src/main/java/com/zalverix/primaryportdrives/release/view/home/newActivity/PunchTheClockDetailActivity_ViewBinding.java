/*
 * Fills the activity's four annotated view fields from the layout by id, and sets them back to
 * null on unbind.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class PunchTheClockDetailActivity_ViewBinding<T extends PunchTheClockDetailActivity> implements Unbinder {
  protected T target;

  public PunchTheClockDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed. A missing id, or a view of another type, fails here
    // rather than leaving a null field.
    target.confirmPunchCardBtn = finder.findRequiredViewAsType(source, R.id.confirmPunchCardBtn, "field 'confirmPunchCardBtn'", Button.class);
    target.systemEstimatedTimeTv = finder.findRequiredViewAsType(source, R.id.systemEstimatedTimeTv, "field 'systemEstimatedTimeTv'", TextView.class);
    target.actualClockInTimeTv = finder.findRequiredViewAsType(source, R.id.actualClockInTimeTv, "field 'actualClockInTimeTv'", TextView.class);
    target.updateTimeTv = finder.findRequiredViewAsType(source, R.id.updateTimeTv, "field 'updateTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirmPunchCardBtn = null;
    target.systemEstimatedTimeTv = null;
    target.actualClockInTimeTv = null;
    target.updateTimeTv = null;

    this.target = null;
  }
}
