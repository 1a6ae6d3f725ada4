/*
 * Binds SourceDetailsActivity's views: each lookup goes through a ButterKnife Finder on the given
 * source, is cast to the declared type and is stored in the activity's field. Five of them,
 * bottom_right_tv, bottom_left_tv, copy_tv, phone_image and fixed_telephone_image, also get a
 * debouncing click listener that forwards to the activity's single onViewClicked method. Those
 * five are also kept in this class's own View fields. unbind reverses the work: it clears every
 * bound field, detaches the five listeners and drops the target, and a second call throws.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.ObservableScrollView;

/**
 * The type parameter lets the same binding serve SourceDetailsActivity or any subclass. target is
 * held until unbind.
 */
public class SourceDetailsActivity_ViewBinding<T extends SourceDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps one clickable view so unbind can remove its listener without a
   * fresh lookup. They are filled in the constructor in the same order as the listeners.
   */
  private View view2131296360;

  private View view2131296359;

  private View view2131296449;

  private View view2131297040;

  private View view2131296587;

  public SourceDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    // Stored first so that unbind can reach the activity. Required lookups throw when a view is
    // missing, which stops binding part way with the earlier fields already set.
    this.target = target;

    // The field and the view id need not share a name, as here. The third argument names the field
    // for the error raised when the view cannot be found.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.suitcase_information_rl = finder.findRequiredViewAsType(source, R.id.suitcase_information_rl, "field 'suitcase_information_rl'", RelativeLayout.class);
    target.matters_needing_attention_rl = finder.findRequiredViewAsType(source, R.id.matters_needing_attention_rl, "field 'matters_needing_attention_rl'", RelativeLayout.class);
    target.transaction_slip_information_rl = finder.findRequiredViewAsType(source, R.id.transaction_slip_information_rl, "field 'transaction_slip_information_rl'", RelativeLayout.class);
    target.item_suitcase_information_ll = finder.findRequiredViewAsType(source, R.id.item_suitcase_information_ll, "field 'item_suitcase_information_ll'", LinearLayout.class);
    target.item_matters_needing_attention_ll = finder.findRequiredViewAsType(source, R.id.item_matters_needing_attention_ll, "field 'item_matters_needing_attention_ll'", LinearLayout.class);
    target.item_transaction_slip_information_ll = finder.findRequiredViewAsType(source, R.id.item_transaction_slip_information_ll, "field 'item_transaction_slip_information_ll'", LinearLayout.class);
    target.top_textview = finder.findRequiredViewAsType(source, R.id.top_textview, "field 'top_textview'", TextView.class);
    // One local is reused for each clickable view. Its value is copied into a field before the
    // next lookup overwrites it.
    View view;
    // Clickable views are fetched as a plain View and then cast for the field, so the same
    // reference serves both the field and the listener.
    view = finder.findRequiredView(source, R.id.bottom_right_tv, "field 'bottom_right_tv' and method 'onViewClicked'");
    target.bottom_right_tv = finder.castView(view, R.id.bottom_right_tv, "field 'bottom_right_tv'", TextView.class);
    view2131296360 = view;
    // All five listeners forward to one onViewClicked and pass the clicked view, so the handler
    // can tell the sources apart. The debouncing base ignores taps that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_left_tv, "field 'bottom_left_tv' and method 'onViewClicked'");
    target.bottom_left_tv = finder.castView(view, R.id.bottom_left_tv, "field 'bottom_left_tv'", TextView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields resume here. They get no listener, so unbind only needs to null them.
    target.parent_ll = finder.findRequiredViewAsType(source, R.id.parent_ll, "field 'parent_ll'", LinearLayout.class);
    target.top_ll = finder.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    target.right_image = finder.findRequiredViewAsType(source, R.id.right_image, "field 'right_image'", ImageView.class);
    target.myScrollView = finder.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", ObservableScrollView.class);
    target.upstreamNameTv = finder.findRequiredViewAsType(source, R.id.upstreamNameTv, "field 'upstreamNameTv'", TextView.class);
    target.noRespRevokingTimeTv = finder.findRequiredViewAsType(source, R.id.noRespRevokingTimeTv, "field 'noRespRevokingTimeTv'", TextView.class);
    target.totalFreightTv = finder.findRequiredViewAsType(source, R.id.totalFreightTv, "field 'totalFreightTv'", TextView.class);
    target.vesselName_and_voyageNum_tv = finder.findRequiredViewAsType(source, R.id.vesselName_and_voyageNum_tv, "field 'vesselName_and_voyageNum_tv'", TextView.class);
    target.vesselTime_tv = finder.findRequiredViewAsType(source, R.id.vesselTime_tv, "field 'vesselTime_tv'", TextView.class);
    target.cutOffDate_tv = finder.findRequiredViewAsType(source, R.id.cutOffDate_tv, "field 'cutOffDate_tv'", TextView.class);
    target.documentaryOffDate_tv = finder.findRequiredViewAsType(source, R.id.documentaryOffDate_tv, "field 'documentaryOffDate_tv'", TextView.class);
    target.portArea_and_wharf_tv = finder.findRequiredViewAsType(source, R.id.portArea_and_wharf_tv, "field 'portArea_and_wharf_tv'", TextView.class);
    target.station_name_tv = finder.findRequiredViewAsType(source, R.id.station_name_tv, "field 'station_name_tv'", TextView.class);
    target.transportDirection_tv = finder.findRequiredViewAsType(source, R.id.transportDirection_tv, "field 'transportDirection_tv'", TextView.class);
    target.ladingNo_tv = finder.findRequiredViewAsType(source, R.id.ladingNo_tv, "field 'ladingNo_tv'", TextView.class);
    target.requirement_tv = finder.findRequiredViewAsType(source, R.id.requirement_tv, "field 'requirement_tv'", TextView.class);
    target.contactsName_tv = finder.findRequiredViewAsType(source, R.id.contactsName_tv, "field 'contactsName_tv'", TextView.class);
    target.contactsMobile_tv = finder.findRequiredViewAsType(source, R.id.contactsMobile_tv, "field 'contactsMobile_tv'", TextView.class);
    target.contactsTel_tv = finder.findRequiredViewAsType(source, R.id.contactsTel_tv, "field 'contactsTel_tv'", TextView.class);
    target.trading_sheet_tv = finder.findRequiredViewAsType(source, R.id.trading_sheet_tv, "field 'trading_sheet_tv'", TextView.class);
    target.residual_response_time_rl = finder.findRequiredViewAsType(source, R.id.residual_response_time_rl, "field 'residual_response_time_rl'", RelativeLayout.class);
    // Only the reference is bound; the list's layout manager and adapter are not set in this
    // class.
    target.goodInfoRecyclerView = finder.findRequiredViewAsType(source, R.id.goodInfoRecyclerView, "field 'goodInfoRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.copy_tv, "field 'copy_tv' and method 'onViewClicked'");
    target.copy_tv = finder.castView(view, R.id.copy_tv, "field 'copy_tv'", TextView.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // phone_image and fixed_telephone_image follow the same fetch, cast, store and listen steps as
    // the buttons above.
    view = finder.findRequiredView(source, R.id.phone_image, "field 'phone_image' and method 'onViewClicked'");
    target.phone_image = finder.castView(view, R.id.phone_image, "field 'phone_image'", ImageView.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fixed_telephone_image, "field 'fixed_telephone_image' and method 'onViewClicked'");
    target.fixed_telephone_image = finder.castView(view, R.id.fixed_telephone_image, "field 'fixed_telephone_image'", ImageView.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.station_ll = finder.findRequiredViewAsType(source, R.id.station_ll, "field 'station_ll'", LinearLayout.class);
    target.qq_tv = finder.findRequiredViewAsType(source, R.id.qq_tv, "field 'qq_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each of the 37 fields set in the constructor is reset, so the activity keeps no view
    // references after unbind.
    target.mRefreshLayout = null;
    target.suitcase_information_rl = null;
    target.matters_needing_attention_rl = null;
    target.transaction_slip_information_rl = null;
    target.item_suitcase_information_ll = null;
    target.item_matters_needing_attention_ll = null;
    target.item_transaction_slip_information_ll = null;
    target.top_textview = null;
    target.bottom_right_tv = null;
    target.bottom_left_tv = null;
    target.parent_ll = null;
    target.top_ll = null;
    target.right_image = null;
    target.myScrollView = null;
    target.upstreamNameTv = null;
    target.noRespRevokingTimeTv = null;
    target.totalFreightTv = null;
    target.vesselName_and_voyageNum_tv = null;
    target.vesselTime_tv = null;
    target.cutOffDate_tv = null;
    target.documentaryOffDate_tv = null;
    target.portArea_and_wharf_tv = null;
    target.station_name_tv = null;
    target.transportDirection_tv = null;
    target.ladingNo_tv = null;
    target.requirement_tv = null;
    target.contactsName_tv = null;
    target.contactsMobile_tv = null;
    target.contactsTel_tv = null;
    target.trading_sheet_tv = null;
    target.residual_response_time_rl = null;
    target.goodInfoRecyclerView = null;
    target.copy_tv = null;
    target.phone_image = null;
    target.fixed_telephone_image = null;
    target.station_ll = null;
    target.qq_tv = null;

    // Each listener is removed before its field is cleared, since afterwards the view could no
    // longer be reached. Removing it also drops the view's hold on the listener, which captured
    // target.
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;

    // Cleared last; this is what makes a repeated call hit the guard above.
    this.target = null;
  }
}
