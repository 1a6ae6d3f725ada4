/*
 * Binds the statistics fragment's five text views by id when constructed, and nulls them again on
 * unbind so the fragment no longer holds those views.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class TransportStatisticsFragment_ViewBinding<T extends TransportStatisticsFragment> implements Unbinder {
  protected T target;

  public TransportStatisticsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not a TextView fails, and the error
    // names the quoted field.
    target.singular_tv = finder.findRequiredViewAsType(source, R.id.singular_tv, "field 'singular_tv'", TextView.class);
    target.total_revenue_tv = finder.findRequiredViewAsType(source, R.id.total_revenue_tv, "field 'total_revenue_tv'", TextView.class);
    target.money_tv = finder.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.mileage_tv = finder.findRequiredViewAsType(source, R.id.mileage_tv, "field 'mileage_tv'", TextView.class);
    target.total_connection_number_cl_tv = finder.findRequiredViewAsType(source, R.id.total_connection_number_cl_tv, "field 'total_connection_number_cl_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.singular_tv = null;
    target.total_revenue_tv = null;
    target.money_tv = null;
    target.mileage_tv = null;
    target.total_connection_number_cl_tv = null;

    this.target = null;
  }
}
