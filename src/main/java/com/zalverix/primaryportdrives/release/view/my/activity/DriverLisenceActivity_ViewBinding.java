/*
 * Connects the activity's annotated fields and onViewClicked to its layout. The constructor finds
 * each view by id and assigns it to the target field. For the six clickable views, it also keeps a
 * reference and attaches a listener that forwards to onViewClicked. unbind reverses this by
 * nulling the target's fields, clearing those listeners and dropping the target, so it can be
 * called only once.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class DriverLisenceActivity_ViewBinding<T extends DriverLisenceActivity> implements Unbinder {
  protected T target;

  /**
   * These view references are kept only so that unbind can remove their click listeners.
   */
  private View viewCheckDate;

  private View viewFace;

  private View viewReverse;

  private View viewSubmit;

  private View viewCarType;

  private View viewRoute;

  /**
   * Each required lookup fails with the quoted field description when the id is missing. Clickable
   * views are first found as a plain View, then cast to the field's type.
   */
  public DriverLisenceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", JDTitleBar.class);
    target.itName = finder.findRequiredViewAsType(source, R.id.itName, "field 'itName'", JDTextImageView.class);
    target.itCardNum = finder.findRequiredViewAsType(source, R.id.itCardNum, "field 'itCardNum'", JDTextImageView.class);
    view = finder.findRequiredView(source, R.id.itCheckDate, "field 'itCheckDate' and method 'onViewClicked'");
    target.itCheckDate = finder.castView(view, R.id.itCheckDate, "field 'itCheckDate'", JDTextImageView.class);
    viewCheckDate = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked; the
    // same pattern follows for each clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivFace, "field 'ivFace' and method 'onViewClicked'");
    target.ivFace = finder.castView(view, R.id.ivFace, "field 'ivFace'", ImageView.class);
    viewFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivReverse, "field 'ivReverse' and method 'onViewClicked'");
    target.ivReverse = finder.castView(view, R.id.ivReverse, "field 'ivReverse'", ImageView.class);
    viewReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.zalverix.baselib.R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, com.zalverix.baselib.R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itCarType, "field 'itCarType' and method 'onViewClicked'");
    target.itCarType = finder.castView(view, R.id.itCarType, "field 'itCarType'", JDTextImageView.class);
    viewCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addFaceLL = finder.findRequiredViewAsType(source, R.id.addFaceLL, "field 'addFaceLL'", LinearLayout.class);
    target.addReverseLL = finder.findRequiredViewAsType(source, R.id.addReverseLL, "field 'addReverseLL'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ivRoute, "field 'ivRoute' and method 'onViewClicked'");
    target.ivRoute = finder.castView(view, R.id.ivRoute, "field 'ivRoute'", ImageView.class);
    viewRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lRoute = finder.findRequiredViewAsType(source, R.id.lRoute, "field 'lRoute'", LinearLayout.class);
    target.itRouteNo = finder.findRequiredViewAsType(source, R.id.itRouteNo, "field 'itRouteNo'", JDTextImageView.class);
    target.tvFail = finder.findRequiredViewAsType(source, R.id.tvFail, "field 'tvFail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.itName = null;
    target.itCardNum = null;
    target.itCheckDate = null;
    target.ivFace = null;
    target.ivReverse = null;
    target.btnSubmit = null;
    target.itCarType = null;
    target.addFaceLL = null;
    target.addReverseLL = null;
    target.ivRoute = null;
    target.lRoute = null;
    target.itRouteNo = null;
    target.tvFail = null;

    // Removing the listeners means the views no longer reach the target through their click
    // callbacks.
    viewCheckDate.setOnClickListener(null);
    viewCheckDate = null;
    viewFace.setOnClickListener(null);
    viewFace = null;
    viewReverse.setOnClickListener(null);
    viewReverse = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCarType.setOnClickListener(null);
    viewCarType = null;
    viewRoute.setOnClickListener(null);
    viewRoute = null;

    this.target = null;
  }
}
