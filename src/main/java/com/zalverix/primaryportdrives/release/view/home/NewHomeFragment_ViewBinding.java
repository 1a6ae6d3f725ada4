/*
 * Finds the home fragment's views in the source through the Finder, stores them in the fragment's
 * fields, and gives eight of them debounced click listeners that all call the fragment's single
 * onViewClicked handler. The constructor does all the binding at once, and unbind reverses it by
 * nulling the fragment's view fields, detaching every listener and clearing target. A second
 * unbind throws IllegalStateException, because the first one sets target to null.
 */
package com.zalverix.primaryportdrives.release.view.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;

public class NewHomeFragment_ViewBinding<T extends NewHomeFragment> implements Unbinder {
  /**
   * Set back to null by unbind, so a null value means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Each of these fields holds one view that got a click listener so unbind can detach it; for
   * reconciliationManagement_ll, lu_xian_ll, tool_assistant_ll and city_rl this field is the only
   * reference kept, since the fragment has no field for them.
   */
  private View view2131297256;

  private View view2131296285;

  private View view2131297094;

  private View view2131296958;

  private View view2131296966;

  private View view2131296931;

  private View view2131297305;

  private View view2131296424;

  public NewHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.supplyHall_ll, "field 'supplyHall_ll' and method 'onViewClicked'");
    // castView checks the type, so a view that is not a LinearLayout fails here rather than later
    // in the fragment.
    target.supplyHall_ll = finder.castView(view, R.id.supplyHall_ll, "field 'supplyHall_ll'", LinearLayout.class);
    view2131297256 = view;
    // The debouncing listener drops clicks that arrive in quick succession before passing one on
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler, which must tell them apart by the view
        // passed in; target is final so the anonymous listener can capture it.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.accountSheet_ll, "field 'accountSheet_ll' and method 'onViewClicked'");
    target.accountSheet_ll = finder.castView(view, R.id.accountSheet_ll, "field 'accountSheet_ll'", LinearLayout.class);
    view2131296285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_ll, "field 'more_ll' and method 'onViewClicked'");
    target.more_ll = finder.castView(view, R.id.more_ll, "field 'more_ll'", LinearLayout.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept here, because
    // unbind only has to null their fragment fields.
    target.address_tv = finder.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.weather_tv = finder.findRequiredViewAsType(source, R.id.weather_tv, "field 'weather_tv'", TextView.class);
    target.weather_tubiao = finder.findRequiredViewAsType(source, R.id.weather_tubiao, "field 'weather_tubiao'", TextView.class);
    target.totalNotReadedNumTv = finder.findRequiredViewAsType(source, R.id.totalNotReadedNumTv, "field 'totalNotReadedNumTv'", TextView.class);
    target.notice_text = finder.findRequiredViewAsType(source, R.id.notice_text, "field 'notice_text'", TextView.class);
    target.notice_ll = finder.findRequiredViewAsType(source, R.id.notice_ll, "field 'notice_ll'", LinearLayout.class);
    // The layout id swipeRefresh is bound to the field mRefreshLayout, so renaming either one
    // means updating this line.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.my_waybill_ll, "field 'my_waybill_ll' and method 'onViewClicked'");
    target.my_waybill_ll = finder.castView(view, R.id.my_waybill_ll, "field 'my_waybill_ll'", LinearLayout.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.top_tabLayout = finder.findRequiredViewAsType(source, R.id.top_tabLayout, "field 'top_tabLayout'", SlidingTabLayout.class);
    target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Only a listener is bound here, with no fragment field, so the error description names just
    // the method.
    view = finder.findRequiredView(source, R.id.reconciliationManagement_ll, "method 'onViewClicked'");
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lu_xian_ll, "method 'onViewClicked'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_assistant_ll, "method 'onViewClicked'");
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city_rl, "method 'onViewClicked'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the null check and every field clear work on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields leaves the fragment with no references to views it no longer shows.
    target.supplyHall_ll = null;
    target.accountSheet_ll = null;
    target.more_ll = null;
    target.address_tv = null;
    target.weather_tv = null;
    target.weather_tubiao = null;
    target.totalNotReadedNumTv = null;
    target.notice_text = null;
    target.notice_ll = null;
    target.mRefreshLayout = null;
    target.my_waybill_ll = null;
    target.top_tabLayout = null;
    target.vp = null;


    // Removing each listener cuts the path from the view back to the fragment through the captured
    // target; the order differs from binding, but each of the eight views is cleared exactly once.
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;

    // Setting target to null last makes any later unbind call fail the guard above.
    this.target = null;
  }
}
