/*
 * Binds AddOrUpdateLineActivity's views to its fields and routes clicks on the start row, end row
 * and delete text to its onViewClicked, each through a debouncing listener. The constructor
 * resolves each id through the Finder against the source. unbind reverses this once: it nulls the
 * fields, detaches the three listeners and clears the target.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class AddOrUpdateLineActivity_ViewBinding<T extends com.zalverix.primaryportdrives.release.view.home.newActivity.AddOrUpdateLineActivity> implements Unbinder {
  protected T target;

  private View endLineRlView;

  private View startLineRlView;

  /**
   * The delete text has no field on the activity, so this reference is the only one unbind can use
   * to detach its listener.
   */
  private View delLineTvView;

  public AddOrUpdateLineActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.parent_ll = finder.findRequiredViewAsType(source, R.id.parent_ll, "field 'parent_ll'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.end_line_rl, "field 'end_line_rl' and method 'onViewClicked'");
    target.end_line_rl = finder.castView(view, R.id.end_line_rl, "field 'end_line_rl'", RelativeLayout.class);
    endLineRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.start_line_rl, "field 'start_line_rl' and method 'onViewClicked'");
    target.start_line_rl = finder.castView(view, R.id.start_line_rl, "field 'start_line_rl'", RelativeLayout.class);
    startLineRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.start_point_tv = finder.findRequiredViewAsType(source, R.id.start_point_tv, "field 'start_point_tv'", TextView.class);
    target.end_point_tv = finder.findRequiredViewAsType(source, R.id.end_point_tv, "field 'end_point_tv'", TextView.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.jbtitlebar, "field 'titleBar'", JDTitleBar.class);
    // The view is looked up without a cast because only its click handler is bound, not a field.
    view = finder.findRequiredView(source, R.id.del_line_tv, "method 'onViewClicked'");
    delLineTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parent_ll = null;
    target.end_line_rl = null;
    target.start_line_rl = null;
    target.start_point_tv = null;
    target.end_point_tv = null;
    target.titleBar = null;

    // The anonymous listeners hold the target, so detaching them keeps later clicks from calling
    // into the activity.
    endLineRlView.setOnClickListener(null);
    endLineRlView = null;
    startLineRlView.setOnClickListener(null);
    startLineRlView = null;
    delLineTvView.setOnClickListener(null);
    delLineTvView = null;

    this.target = null;
  }
}
