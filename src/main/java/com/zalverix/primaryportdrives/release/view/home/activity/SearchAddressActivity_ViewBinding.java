/*
 * Assigns the four @BindView fields of SearchAddressActivity from the given source, and sets them
 * back to null on unbind.
 */
package com.zalverix.primaryportdrives.release.view.home.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalverix.baselib.widget.SearchLayout;
import com.zalverix.primaryportdrives.release.R;

public class SearchAddressActivity_ViewBinding<T extends SearchAddressActivity> implements Unbinder {
  protected T target;

  public SearchAddressActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes binding fail instead
    // of leaving the field null.
    target.serchaddr = finder.findRequiredViewAsType(source, R.id.serchaddr, "field 'serchaddr'", SearchLayout.class);
    target.rvSearch = finder.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.lNoData = finder.findRequiredViewAsType(source, R.id.lNoData, "field 'lNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works only once, because target is set to null at the end and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serchaddr = null;
    target.rvSearch = null;
    target.tvNoData = null;
    target.lNoData = null;

    this.target = null;
  }
}
