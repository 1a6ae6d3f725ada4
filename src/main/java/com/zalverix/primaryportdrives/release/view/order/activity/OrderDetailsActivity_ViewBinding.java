/*
 * Sets each view field of OrderDetailsActivity from the source by id, failing on the first id that
 * is missing or of the wrong type. It also attaches debouncing click listeners that call four of
 * the activity's methods. The map view is bound for its click only, so it has no field on the
 * target. unbind clears every assigned field, then detaches the four listeners through the View
 * references kept here, then drops the target, so calling it twice throws.
 */
package com.zalverix.primaryportdrives.release.view.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

/**
 * Binds OrderDetailsActivity's views (layout_order_details) and its click handlers: map opens the
 * map picker, tvPhoneNum dials, costMaintenance opens fee maintenance, orderStatus advances the
 * waybill. Clickable views are kept in private fields so unbind can detach their listeners.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Null after unbind. The check at the top of unbind relies on this to detect a repeated call.
   */
  protected T target;

  /**
   * The only clickable view without a matching target field, so this reference is the only way
   * unbind can reach its listener.
   */
  private View mapView;

  /**
   * These references stay set after the target's fields are nulled, which lets listener removal
   * run after the field clearing.
   */
  private View tvPhoneNumView;

  private View costMaintenanceView;

  private View orderStatusView;

  public OrderDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView returns a plain View; castView then checks
    // it against the field type, while the untyped reference is kept for the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from the source or the view is not a
    // TextView. The quoted string names the field in that error.
    target.uuid = finder.findRequiredViewAsType(source, R.id.uuid, "field 'uuid'", TextView.class);
    target.tvSCity = finder.findRequiredViewAsType(source, R.id.tvSCity, "field 'tvSCity'", TextView.class);
    target.tvSdistrict = finder.findRequiredViewAsType(source, R.id.tvSdistrict, "field 'tvSdistrict'", TextView.class);
    target.tvECity = finder.findRequiredViewAsType(source, R.id.tvECity, "field 'tvECity'", TextView.class);
    target.tvEDistrict = finder.findRequiredViewAsType(source, R.id.tvEDistrict, "field 'tvEDistrict'", TextView.class);
    target.importOrExportEnum = finder.findRequiredViewAsType(source, R.id.importOrExportEnum, "field 'importOrExportEnum'", TextView.class);
    target.isHeavyLoad = finder.findRequiredViewAsType(source, R.id.isHeavyLoad, "field 'isHeavyLoad'", TextView.class);
    target.isTimePriority = finder.findRequiredViewAsType(source, R.id.isTimePriority, "field 'isTimePriority'", TextView.class);
    target.ladingNo = finder.findRequiredViewAsType(source, R.id.ladingNo, "field 'ladingNo'", TextView.class);
    target.wharfName = finder.findRequiredViewAsType(source, R.id.wharfName, "field 'wharfName'", TextView.class);
    target.portName = finder.findRequiredViewAsType(source, R.id.portName, "field 'portName'", TextView.class);
    target.containerDepot = finder.findRequiredViewAsType(source, R.id.containerDepot, "field 'containerDepot'", TextView.class);
    target.cutOffTime = finder.findRequiredViewAsType(source, R.id.cutOffTime, "field 'cutOffTime'", TextView.class);
    target.cutPortTime = finder.findRequiredViewAsType(source, R.id.cutPortTime, "field 'cutPortTime'", TextView.class);
    target.shipTime = finder.findRequiredViewAsType(source, R.id.shipTime, "field 'shipTime'", TextView.class);
    target.sendTime = finder.findRequiredViewAsType(source, R.id.sendTime, "field 'sendTime'", TextView.class);
    target.factoryName = finder.findRequiredViewAsType(source, R.id.factoryName, "field 'factoryName'", TextView.class);
    target.factoryContactName = finder.findRequiredViewAsType(source, R.id.factoryContactName, "field 'factoryContactName'", TextView.class);
    target.phoneFactory = finder.findRequiredViewAsType(source, R.id.phoneFactory, "field 'phoneFactory'", TextView.class);
    target.factoryAdress = finder.findRequiredViewAsType(source, R.id.factoryAdress, "field 'factoryAdress'", TextView.class);
    target.appointArriveTime = finder.findRequiredViewAsType(source, R.id.appointArriveTime, "field 'appointArriveTime'", TextView.class);
    target.factoryRemark = finder.findRequiredViewAsType(source, R.id.factoryRemark, "field 'factoryRemark'", TextView.class);
    target.saleName = finder.findRequiredViewAsType(source, R.id.saleName, "field 'saleName'", TextView.class);
    // The description lists both the field and callPhone, so an error for a missing tvPhoneNum
    // names everything that needed it.
    view = finder.findRequiredView(source, R.id.tvPhoneNum, "field 'tvPhoneNum' and method 'callPhone'");
    target.tvPhoneNum = finder.castView(view, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    tvPhoneNumView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted after the
    // first click, has run. This keeps a fast double tap from calling callPhone twice in that
    // window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone(p0);
      }
    });
    target.forwarderUserNameUnit = finder.findRequiredViewAsType(source, R.id.forwarderUserNameUnit, "field 'forwarderUserNameUnit'", TextView.class);
    target.remark = finder.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // orderStatus is both a displayed text and a button. Its clicks go to handleEvent.
    view = finder.findRequiredView(source, R.id.orderStatus, "field 'orderStatus' and method 'handleEvent'");
    target.orderStatus = finder.castView(view, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    orderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    // costMaintenance clicks go to costEvent.
    view = finder.findRequiredView(source, R.id.costMaintenance, "field 'costMaintenance' and method 'costEvent'");
    target.costMaintenance = finder.castView(view, R.id.costMaintenance, "field 'costMaintenance'", TextView.class);
    costMaintenanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.costEvent(p0);
      }
    });
    // rlView is a RecyclerView and totalCountLL a LinearLayout. Every other bound field is a
    // TextView.
    target.rlView = finder.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RecyclerView.class);
    target.tvContainerNo = finder.findRequiredViewAsType(source, R.id.tvContainerNo, "field 'tvContainerNo'", TextView.class);
    target.tvRF = finder.findRequiredViewAsType(source, R.id.tvRF, "field 'tvRF'", TextView.class);
    target.totalCountLL = finder.findRequiredViewAsType(source, R.id.totalCountLL, "field 'totalCountLL'", LinearLayout.class);
    target.totalCount = finder.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    target.goodsInfo = finder.findRequiredViewAsType(source, R.id.goodsInfo, "field 'goodsInfo'", TextView.class);
    // Only the method is named in the description because map has no field. findRequiredView still
    // fails if the id is missing.
    view = finder.findRequiredView(source, R.id.map, "method 'onClick'");
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the check. The target's fields are then nulled through this
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uuid = null;
    target.tvSCity = null;
    target.tvSdistrict = null;
    target.tvECity = null;
    target.tvEDistrict = null;
    target.importOrExportEnum = null;
    target.isHeavyLoad = null;
    target.isTimePriority = null;
    target.ladingNo = null;
    target.wharfName = null;
    target.portName = null;
    target.containerDepot = null;
    target.cutOffTime = null;
    target.cutPortTime = null;
    target.shipTime = null;
    target.sendTime = null;
    target.factoryName = null;
    target.factoryContactName = null;
    target.phoneFactory = null;
    target.factoryAdress = null;
    target.appointArriveTime = null;
    target.factoryRemark = null;
    target.saleName = null;
    target.tvPhoneNum = null;
    target.forwarderUserNameUnit = null;
    target.remark = null;
    target.orderStatus = null;
    target.costMaintenance = null;
    target.rlView = null;
    target.tvContainerNo = null;
    target.tvRF = null;
    target.totalCountLL = null;
    target.totalCount = null;
    target.goodsInfo = null;

    // Each listener is removed because the anonymous class captures target, so a view left with
    // its listener would still reach the activity.
    mapView.setOnClickListener(null);
    mapView = null;
    tvPhoneNumView.setOnClickListener(null);
    tvPhoneNumView = null;
    costMaintenanceView.setOnClickListener(null);
    costMaintenanceView = null;
    orderStatusView.setOnClickListener(null);
    orderStatusView = null;

    // Cleared last, so a repeated unbind hits the IllegalStateException above.
    this.target = null;
  }
}
