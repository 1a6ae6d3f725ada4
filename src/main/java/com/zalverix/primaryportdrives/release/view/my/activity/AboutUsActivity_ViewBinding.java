/*
 * Connects AboutUsActivity's annotated fields to views found in source and wires its click
 * handler, then undoes all of it in unbind. The constructor stores each view in the target's
 * field. For the three clickable rows it also keeps the view privately and installs a debouncing
 * listener that calls target.onViewClicked. unbind nulls the fields, removes those listeners and
 * can succeed only once per binding.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable rows so unbind can still remove their listeners after
   * the target's own fields are nulled.
   */
  private View view2131296719;

  private View view2131296695;

  private View view2131296682;

  public AboutUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivImage = finder.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // Lookup and cast are split so the same view both fills itUpdate and receives the click
    // listener; the two other rows follow the same steps.
    view = finder.findRequiredView(source, R.id.itUpdate, "field 'itUpdate' and method 'onViewClicked'");
    target.itUpdate = finder.castView(view, R.id.itUpdate, "field 'itUpdate'", JDTextImageView.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itContract, "field 'itContract' and method 'onViewClicked'");
    target.itContract = finder.castView(view, R.id.itContract, "field 'itContract'", JDTextImageView.class);
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itAboutCompany, "field 'itAboutCompany' and method 'onViewClicked'");
    target.itAboutCompany = finder.castView(view, R.id.itAboutCompany, "field 'itAboutCompany'", JDTextImageView.class);
    view2131296682 = view;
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
    // this.target is cleared last, so a second unbind finds it null and throws instead of touching
    // the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tv = null;
    target.itUpdate = null;
    target.itContract = null;
    target.itAboutCompany = null;

    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;

    this.target = null;
  }
}
