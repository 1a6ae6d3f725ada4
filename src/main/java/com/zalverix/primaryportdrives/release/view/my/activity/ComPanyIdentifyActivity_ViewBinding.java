/*
 * Connects ComPanyIdentifyActivity's annotated fields to views found through the Finder and
 * forwards clicks on the company type row, both photo views and the submit button to
 * onViewClicked. The constructor does all the binding at once and fails through the Finder if a
 * required view is missing. It keeps the four clickable views so that unbind can detach their
 * listeners. unbind nulls the activity's fields and the listeners, and it can run only once.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

public class ComPanyIdentifyActivity_ViewBinding<T extends ComPanyIdentifyActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value here is how a second unbind is detected.
   */
  protected T target;

  /**
   * The four clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131296694;

  private View view2131296785;

  private View view2131296776;

  private View view2131296369;

  public ComPanyIdentifyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.itCompanyName = finder.findRequiredViewAsType(source, R.id.itCompanyName, "field 'itCompanyName'", JDTextImageView.class);
    // Clickable views go through findRequiredView and then castView, because the raw View is
    // needed for both the listener and the field; plain fields use findRequiredViewAsType.
    view = finder.findRequiredView(source, R.id.itCompanyType, "field 'itCompanyType' and method 'onViewClicked'");
    target.itCompanyType = finder.castView(view, R.id.itCompanyType, "field 'itCompanyType'", JDTextImageView.class);
    view2131296694 = view;
    // DebouncingOnClickListener passes a tap on to onViewClicked only when another debounced click
    // is not already being handled, so rapid repeated taps do not stack up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itCode = finder.findRequiredViewAsType(source, R.id.itCode, "field 'itCode'", JDTextImageView.class);
    target.lYingyePic = finder.findRequiredViewAsType(source, R.id.lYingyePic, "field 'lYingyePic'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ivYingYePic, "field 'ivYingYePic' and method 'onViewClicked'");
    target.ivYingYePic = finder.castView(view, R.id.ivYingYePic, "field 'ivYingYePic'", ImageView.class);
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lRoutePic = finder.findRequiredViewAsType(source, R.id.lRoutePic, "field 'lRoutePic'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ivRoutePic, "field 'ivRoutePic' and method 'onViewClicked'");
    target.ivRoutePic = finder.castView(view, R.id.ivRoutePic, "field 'ivRoutePic'", ImageView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itUserName = finder.findRequiredViewAsType(source, R.id.itUserName, "field 'itUserName'", JDTextImageView.class);
    target.itIdCard = finder.findRequiredViewAsType(source, R.id.itIdCard, "field 'itIdCard'", JDTextImageView.class);
    target.itRoute = finder.findRequiredViewAsType(source, R.id.itRoute, "field 'itRoute'", JDTextImageView.class);
    view = finder.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = finder.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itCompanyName = null;
    target.itCompanyType = null;
    target.itCode = null;
    target.lYingyePic = null;
    target.ivYingYePic = null;
    target.lRoutePic = null;
    target.ivRoutePic = null;
    target.itUserName = null;
    target.itIdCard = null;
    target.itRoute = null;
    target.btSubmit = null;

    // Each anonymous listener captures target, so clearing the listeners drops the views'
    // references to the activity.
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;

    this.target = null;
  }
}
