/*
 * Assigns the search field, RecyclerView and description text to SearchCompanyAty's fields, and
 * attaches a debouncing click listener to the search view that calls clickEvent. The search view
 * has no field of its own in the activity, so it is held here for unbind. unbind sets the three
 * fields to null, removes that listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.baselib.widget.SearchLayout;
import com.zalverix.primaryportdrives.release.R;

public class SearchCompanyAty_ViewBinding<T extends SearchCompanyAty> implements Unbinder {
  protected T target;

  /**
   * Holds the search view, which is bound only for its click, so that unbind can remove the
   * listener.
   */
  private View view2131297164;

  public SearchCompanyAty_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.searchET = finder.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", SearchLayout.class);
    target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", RecyclerView.class);
    target.tvIdentifyDes = finder.findRequiredViewAsType(source, R.id.tvIdentifyDes, "field 'tvIdentifyDes'", TextView.class);
    // Only the click method is tied to this id. The description names just the method, and that
    // name appears in the error when the view is missing.
    view = finder.findRequiredView(source, R.id.search, "method 'clickEvent'");
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchET = null;
    target.refreshView = null;
    target.tvIdentifyDes = null;

    // Clearing the listener stops the view from holding the target through the anonymous callback.
    view2131297164.setOnClickListener(null);
    view2131297164 = null;

    this.target = null;
  }
}
