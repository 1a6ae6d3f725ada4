/*
 * Finds the addRoute view, assigns it to addRouteLL as a LinearLayout, and attaches a debouncing
 * click listener that forwards clicks to addRouteEvent. The view is also kept in its own field, so
 * unbind can detach the listener after the target's field has been cleared. A second unbind throws
 * IllegalStateException.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class RunningRouteActivity_ViewBinding<T extends RunningRouteActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so that unbind can remove its listener.
   */
  private View view2131296314;

  public RunningRouteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = finder.findRequiredView(source, R.id.addRoute, "field 'addRouteLL' and method 'addRouteEvent'");
    target.addRouteLL = finder.castView(view, R.id.addRoute, "field 'addRouteLL'", LinearLayout.class);
    view2131296314 = view;
    // The debouncing listener drops clicks that follow too closely on one that was just handled,
    // and forwards the rest to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRouteEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addRouteLL = null;

    // Removing the listener stops the view from keeping a reference to the target through the
    // anonymous listener.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;

    this.target = null;
  }
}
