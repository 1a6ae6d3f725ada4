/*
 * Fills and clears the twelve TextView fields of a BillDetailsActivity. The constructor looks up
 * each view by id in the given source through the Finder. unbind sets every field back to null, so
 * the activity must not touch those views after unbinding.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class BillDetailsActivity_ViewBinding<T extends BillDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields are bound; it becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  protected T target;

  public BillDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if a view is missing or is not a TextView, the Finder throws, and
    // the error names the field from the quoted description.
    target.ladingNoTv = finder.findRequiredViewAsType(source, R.id.ladingNoTv, "field 'ladingNoTv'", TextView.class);
    target.transportDateTv = finder.findRequiredViewAsType(source, R.id.transportDateTv, "field 'transportDateTv'", TextView.class);
    target.insurancePremiumTv = finder.findRequiredViewAsType(source, R.id.insurancePremiumTv, "field 'insurancePremiumTv'", TextView.class);
    target.totalOtherChargesTv = finder.findRequiredViewAsType(source, R.id.totalOtherChargesTv, "field 'totalOtherChargesTv'", TextView.class);
    target.totalFreightChargeTv = finder.findRequiredViewAsType(source, R.id.totalFreightChargeTv, "field 'totalFreightChargeTv'", TextView.class);
    target.totalAmountTv = finder.findRequiredViewAsType(source, R.id.totalAmountTv, "field 'totalAmountTv'", TextView.class);
    target.waybillUuidTv = finder.findRequiredViewAsType(source, R.id.waybillUuidTv, "field 'waybillUuidTv'", TextView.class);
    target.containerInfoTv = finder.findRequiredViewAsType(source, R.id.containerInfoTv, "field 'containerInfoTv'", TextView.class);
    target.start_city_tv = finder.findRequiredViewAsType(source, R.id.start_city_tv, "field 'start_city_tv'", TextView.class);
    target.start_area_tv = finder.findRequiredViewAsType(source, R.id.start_area_tv, "field 'start_area_tv'", TextView.class);
    target.end_city_tv = finder.findRequiredViewAsType(source, R.id.end_city_tv, "field 'end_city_tv'", TextView.class);
    target.end_area_tv = finder.findRequiredViewAsType(source, R.id.end_area_tv, "field 'end_area_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ladingNoTv = null;
    target.transportDateTv = null;
    target.insurancePremiumTv = null;
    target.totalOtherChargesTv = null;
    target.totalFreightChargeTv = null;
    target.totalAmountTv = null;
    target.waybillUuidTv = null;
    target.containerInfoTv = null;
    target.start_city_tv = null;
    target.start_area_tv = null;
    target.end_city_tv = null;
    target.end_area_tv = null;

    // Dropping the reference marks the bindings as cleared and releases the activity.
    this.target = null;
  }
}
