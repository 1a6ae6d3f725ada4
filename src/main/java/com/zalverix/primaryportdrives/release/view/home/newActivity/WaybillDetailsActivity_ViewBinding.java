/*
 * Binds the views of a waybill details screen into fields of the activity passed in, and routes
 * the clicks of ten of those views to that activity's onViewClicked method. The constructor looks
 * up every view in the given source through a Finder, stores it on the target, and for clickable
 * views also keeps its own reference so the listener can be detached later. unbind reverses all of
 * this: it nulls every target field, removes each listener and drops the target. The two calls
 * must happen in that order, and unbind may run only once per binding.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.ObservableScrollView;

/**
 * Holds the bindings for one activity instance of type T, so a subclass of the waybill details
 * activity can reuse the same bindings. Implementing Unbinder lets the owner release every view
 * reference with one unbind call, for example when the activity is destroyed.
 */
public class WaybillDetailsActivity_ViewBinding<T extends WaybillDetailsActivity> implements Unbinder {
  /**
   * The activity that receives the views and click callbacks. It is non-null from construction
   * until unbind, and unbind uses null here as its marker that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of the ten view fields below keeps one clickable view found in the constructor, so unbind
   * can call setOnClickListener(null) on it. Without them, a view whose click target was never
   * stored on the activity could not be reached again; new_location_tv is such a view.
   */
  private View view2131297179;

  private View view2131296359;

  private View view2131296633;

  private View view2131296634;

  private View view2131296360;

  private View view2131296604;

  private View view2131297040;

  private View view2131296587;

  private View view2131296449;

  private View view2131296975;

  /**
   * Performs every lookup eagerly, so a layout missing any required id, or holding a view of the
   * wrong class, fails here at once rather than on first use. The quoted strings passed to the
   * finder only describe the field or method being bound, for the error message when that lookup
   * fails. The single local view variable is reused for each clickable view in turn.
   */
  public WaybillDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast to the given class in one call. It
    // serves plain fields that need no click handler.
    target.error_recyclerview = finder.findRequiredViewAsType(source, R.id.error_recyclerview, "field 'error_recyclerview'", RecyclerView.class);
    target.reconciliation_recyclerview = finder.findRequiredViewAsType(source, R.id.reconciliation_recyclerview, "field 'reconciliation_recyclerview'", RecyclerView.class);
    target.transport_node_recyclerview = finder.findRequiredViewAsType(source, R.id.transport_node_recyclerview, "field 'transport_node_recyclerview'", RecyclerView.class);
    // Clickable views are fetched as a plain View first, because the same instance must be cast
    // for the field, stored in a binding field and given a listener.
    view = finder.findRequiredView(source, R.id.see_more_tv, "field 'see_more_tv' and method 'onViewClicked'");
    // castView checks the found view against TextView and names the field in its failure text if
    // the layout holds some other type.
    target.see_more_tv = finder.castView(view, R.id.see_more_tv, "field 'see_more_tv'", TextView.class);
    // Stored before the listener is attached, so this binding keeps its own handle on the view
    // that is independent of the target field.
    view2131297179 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. That keeps a
    // double tap from running the target's handler twice. Every clickable view here forwards to
    // the same onViewClicked, which must tell views apart by the clickedView it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Reads the final constructor parameter, not this.target, so clicks still reach the
        // activity that was bound.
        target.onViewClicked(clickedView);
      }
    });
    // The title bar and the scroll view below are app-specific widget classes, so the cast fails
    // if the layout declares a different class for these ids.
    target.jbtitlebar = finder.findRequiredViewAsType(source, R.id.jbtitlebar, "field 'jbtitlebar'", JDTitleBar.class);
    view = finder.findRequiredView(source, R.id.bottom_left_tv, "field 'bottom_left_tv' and method 'onViewClicked'");
    target.bottom_left_tv = finder.castView(view, R.id.bottom_left_tv, "field 'bottom_left_tv'", TextView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The block of LinearLayout sections below is bound without listeners; only the activity
    // decides their visibility and content.
    target.item_reconsideration_of_reconciliation_ll = finder.findRequiredViewAsType(source, R.id.item_reconsideration_of_reconciliation_ll, "field 'item_reconsideration_of_reconciliation_ll'", LinearLayout.class);
    target.item_suitcase_information_ll = finder.findRequiredViewAsType(source, R.id.item_suitcase_information_ll, "field 'item_suitcase_information_ll'", LinearLayout.class);
    target.item_matters_needing_attention_ll = finder.findRequiredViewAsType(source, R.id.item_matters_needing_attention_ll, "field 'item_matters_needing_attention_ll'", LinearLayout.class);
    target.item_cargo_information_ll = finder.findRequiredViewAsType(source, R.id.item_cargo_information_ll, "field 'item_cargo_information_ll'", LinearLayout.class);
    target.item_waybill_accessories_ll = finder.findRequiredViewAsType(source, R.id.item_waybill_accessories_ll, "field 'item_waybill_accessories_ll'", LinearLayout.class);
    target.item_abnormal_record_ll = finder.findRequiredViewAsType(source, R.id.item_abnormal_record_ll, "field 'item_abnormal_record_ll'", LinearLayout.class);
    target.transport_node_ll = finder.findRequiredViewAsType(source, R.id.transport_node_ll, "field 'transport_node_ll'", LinearLayout.class);
    target.myScrollView = finder.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", ObservableScrollView.class);
    target.top_textview = finder.findRequiredViewAsType(source, R.id.top_textview, "field 'top_textview'", TextView.class);
    target.top_ll = finder.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    target.authorizeName_tv = finder.findRequiredViewAsType(source, R.id.authorizeName_tv, "field 'authorizeName_tv'", TextView.class);
    target.waybillUuid_tv = finder.findRequiredViewAsType(source, R.id.waybillUuid_tv, "field 'waybillUuid_tv'", TextView.class);
    target.totalFreight_tv = finder.findRequiredViewAsType(source, R.id.totalFreight_tv, "field 'totalFreight_tv'", TextView.class);
    target.start_point_tv = finder.findRequiredViewAsType(source, R.id.start_point_tv, "field 'start_point_tv'", TextView.class);
    target.name_tv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.end_point_tv = finder.findRequiredViewAsType(source, R.id.end_point_tv, "field 'end_point_tv'", TextView.class);
    target.end_name_tv = finder.findRequiredViewAsType(source, R.id.end_name_tv, "field 'end_name_tv'", TextView.class);
    target.status_tv = finder.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.ladingNo_tv = finder.findRequiredViewAsType(source, R.id.ladingNo_tv, "field 'ladingNo_tv'", TextView.class);
    target.transportDirection_tv = finder.findRequiredViewAsType(source, R.id.transportDirection_tv, "field 'transportDirection_tv'", TextView.class);
    target.vesselName_and_voyageNum_tv = finder.findRequiredViewAsType(source, R.id.vesselName_and_voyageNum_tv, "field 'vesselName_and_voyageNum_tv'", TextView.class);
    target.vesselTime_tv = finder.findRequiredViewAsType(source, R.id.vesselTime_tv, "field 'vesselTime_tv'", TextView.class);
    target.cutOffDate_tv = finder.findRequiredViewAsType(source, R.id.cutOffDate_tv, "field 'cutOffDate_tv'", TextView.class);
    target.documentaryOffDate_tv = finder.findRequiredViewAsType(source, R.id.documentaryOffDate_tv, "field 'documentaryOffDate_tv'", TextView.class);
    target.portArea_and_wharf_tv = finder.findRequiredViewAsType(source, R.id.portArea_and_wharf_tv, "field 'portArea_and_wharf_tv'", TextView.class);
    target.station_name_tv2 = finder.findRequiredViewAsType(source, R.id.station_name_tv2, "field 'station_name_tv2'", TextView.class);
    target.station_name_tv = finder.findRequiredViewAsType(source, R.id.station_name_tv, "field 'station_name_tv'", TextView.class);
    target.station_phone_tv = finder.findRequiredViewAsType(source, R.id.station_phone_tv, "field 'station_phone_tv'", TextView.class);
    target.requirement_tv = finder.findRequiredViewAsType(source, R.id.requirement_tv, "field 'requirement_tv'", TextView.class);
    target.contactsName_tv = finder.findRequiredViewAsType(source, R.id.contactsName_tv, "field 'contactsName_tv'", TextView.class);
    target.contactsMobile_tv = finder.findRequiredViewAsType(source, R.id.contactsMobile_tv, "field 'contactsMobile_tv'", TextView.class);
    target.contactsTel_tv = finder.findRequiredViewAsType(source, R.id.contactsTel_tv, "field 'contactsTel_tv'", TextView.class);
    // The two phone icons are bound like the text views above, but each also gets its own listener
    // and its own stored reference for unbind.
    view = finder.findRequiredView(source, R.id.ic_llphone, "field 'ic_llphone' and method 'onViewClicked'");
    target.ic_llphone = finder.castView(view, R.id.ic_llphone, "field 'ic_llphone'", ImageView.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_llphone2, "field 'ic_llphone2' and method 'onViewClicked'");
    target.ic_llphone2 = finder.castView(view, R.id.ic_llphone2, "field 'ic_llphone2'", ImageView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.waybill_accessories_recyclerview = finder.findRequiredViewAsType(source, R.id.waybill_accessories_recyclerview, "field 'waybill_accessories_recyclerview'", RecyclerView.class);
    // The field name mRefreshLayout differs from its layout id swipeRefresh. Renaming either side
    // means changing both this id and the field named in the description string.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.bottom_right_tv, "field 'bottom_right_tv' and method 'onViewClicked'");
    target.bottom_right_tv = finder.castView(view, R.id.bottom_right_tv, "field 'bottom_right_tv'", TextView.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsInfo_recyclerview = finder.findRequiredViewAsType(source, R.id.goodsInfo_recyclerview, "field 'goodsInfo_recyclerview'", RecyclerView.class);
    // These two layouts are bound alongside each other but given no listeners here.
    target.no_yun_dan_ll = finder.findRequiredViewAsType(source, R.id.no_yun_dan_ll, "field 'no_yun_dan_ll'", LinearLayout.class);
    target.have_data_ll = finder.findRequiredViewAsType(source, R.id.have_data_ll, "field 'have_data_ll'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.go_supply_hall_btn, "field 'go_supply_hall_btn' and method 'onViewClicked'");
    target.go_supply_hall_btn = finder.castView(view, R.id.go_supply_hall_btn, "field 'go_supply_hall_btn'", Button.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.station_ll = finder.findRequiredViewAsType(source, R.id.station_ll, "field 'station_ll'", LinearLayout.class);
    target.station_ll2 = finder.findRequiredViewAsType(source, R.id.station_ll2, "field 'station_ll2'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.phone_image, "field 'phone_image' and method 'onViewClicked'");
    target.phone_image = finder.castView(view, R.id.phone_image, "field 'phone_image'", ImageView.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.fixed_telephone_image, "field 'fixed_telephone_image' and method 'onViewClicked'");
    target.fixed_telephone_image = finder.castView(view, R.id.fixed_telephone_image, "field 'fixed_telephone_image'", ImageView.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.copy_tv, "field 'copy_tv' and method 'onViewClicked'");
    target.copy_tv = finder.castView(view, R.id.copy_tv, "field 'copy_tv'", TextView.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.agreement_ll = finder.findRequiredViewAsType(source, R.id.agreement_ll, "field 'agreement_ll'", LinearLayout.class);
    target.view_protocol_tv = finder.findRequiredViewAsType(source, R.id.view_protocol_tv, "field 'view_protocol_tv'", TextView.class);
    target.qq_tv = finder.findRequiredViewAsType(source, R.id.qq_tv, "field 'qq_tv'", TextView.class);
    target.parent_ll = finder.findRequiredViewAsType(source, R.id.parent_ll, "field 'parent_ll'", LinearLayout.class);
    target.phone_tv = finder.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.end_phone_tv = finder.findRequiredViewAsType(source, R.id.end_phone_tv, "field 'end_phone_tv'", TextView.class);
    // new_location_tv is looked up only to receive a click handler. No field on the target is
    // assigned, so the activity cannot reach this view through a binding; the description string
    // names only the method.
    view = finder.findRequiredView(source, R.id.new_location_tv, "method 'onViewClicked'");
    // This stored reference is the only handle on the view kept anywhere in this class, which is
    // why unbind can still remove its listener.
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must run at most once. It clears the target's fields first, then detaches all ten listeners,
   * then forgets the target, so the activity and its views no longer reference each other through
   * this binding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of failing
    // on the nulled view fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is set back to null here. A new binding added to the
    // constructor needs a matching line in this list.
    target.error_recyclerview = null;
    target.reconciliation_recyclerview = null;
    target.transport_node_recyclerview = null;
    target.see_more_tv = null;
    target.jbtitlebar = null;
    target.bottom_left_tv = null;
    target.item_reconsideration_of_reconciliation_ll = null;
    target.item_suitcase_information_ll = null;
    target.item_matters_needing_attention_ll = null;
    target.item_cargo_information_ll = null;
    target.item_waybill_accessories_ll = null;
    target.item_abnormal_record_ll = null;
    target.transport_node_ll = null;
    target.myScrollView = null;
    target.top_textview = null;
    target.top_ll = null;
    target.authorizeName_tv = null;
    target.waybillUuid_tv = null;
    target.totalFreight_tv = null;
    target.start_point_tv = null;
    target.name_tv = null;
    target.end_point_tv = null;
    target.end_name_tv = null;
    target.status_tv = null;
    target.ladingNo_tv = null;
    target.transportDirection_tv = null;
    target.vesselName_and_voyageNum_tv = null;
    target.vesselTime_tv = null;
    target.cutOffDate_tv = null;
    target.documentaryOffDate_tv = null;
    target.portArea_and_wharf_tv = null;
    target.station_name_tv2 = null;
    target.station_name_tv = null;
    target.station_phone_tv = null;
    target.requirement_tv = null;
    target.contactsName_tv = null;
    target.contactsMobile_tv = null;
    target.contactsTel_tv = null;
    target.ic_llphone = null;
    target.ic_llphone2 = null;
    target.waybill_accessories_recyclerview = null;
    target.mRefreshLayout = null;
    target.bottom_right_tv = null;
    target.goodsInfo_recyclerview = null;
    target.no_yun_dan_ll = null;
    target.have_data_ll = null;
    target.go_supply_hall_btn = null;
    target.station_ll = null;
    target.station_ll2 = null;
    target.phone_image = null;
    target.fixed_telephone_image = null;
    target.copy_tv = null;
    target.agreement_ll = null;
    target.view_protocol_tv = null;
    target.qq_tv = null;
    target.parent_ll = null;
    target.phone_tv = null;
    target.end_phone_tv = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the target, so a view that outlives the activity would otherwise keep the activity
    // reachable. All ten fields are still non-null at this point, because the constructor set them
    // all and the guard above blocks a second pass.
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;

    // Cleared last, so the guard at the top of this method makes any further unbind call throw.
    this.target = null;
  }
}
