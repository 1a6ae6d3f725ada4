/*
 * Wires AddInsuranceActivity's layout to its fields and click handler, and undoes that wiring on
 * unbind. The constructor finds each required view in source, casts it and assigns the activity
 * field. For the five clickable views it also installs a debouncing listener that forwards to
 * handleEvent. Those views are kept in private fields so unbind can detach the listeners, after
 * which it clears every field and the target.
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
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class AddInsuranceActivity_ViewBinding<T extends AddInsuranceActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View insIVClickView;

  private View jvTypeClickView;

  private View jvCompanyClickView;

  private View jvTimeClickView;

  private View btnSubmitClickView;

  public AddInsuranceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description text names the field and method for the error raised when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.ivIns, "field 'insIV' and method 'handleEvent'");
    target.insIV = finder.castView(view, R.id.ivIns, "field 'insIV'", ImageView.class);
    insIVClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. doClick
    // passes the clicked view to handleEvent, where its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    // Title bar, policy number field and photo container are bound without a click listener; title
    // bar clicks go through the activity's own title bar listener.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.jbtitlebar, "field 'titleBar'", JDTitleBar.class);
    view = finder.findRequiredView(source, R.id.jvType, "field 'jvType' and method 'handleEvent'");
    target.jvType = finder.castView(view, R.id.jvType, "field 'jvType'", JDTextImageView.class);
    jvTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jvCompany, "field 'jvCompany' and method 'handleEvent'");
    target.jvCompany = finder.castView(view, R.id.jvCompany, "field 'jvCompany'", JDTextImageView.class);
    jvCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jvTime, "field 'jvTime' and method 'handleEvent'");
    target.jvTime = finder.castView(view, R.id.jvTime, "field 'jvTime'", JDTextImageView.class);
    jvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    target.jvCarBaoDan = finder.findRequiredViewAsType(source, R.id.jvCarBaoDan, "field 'jvCarBaoDan'", JDTextImageView.class);
    // The submit button id comes from the baselib R class, matching the id the activity's click
    // handler switches on.
    view = finder.findRequiredView(source, com.zalverix.baselib.R.id.btnSubmit, "field 'btnSubmit' and method 'handleEvent'");
    target.btnSubmit = finder.castView(view, com.zalverix.baselib.R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    target.addFaceLL = finder.findRequiredViewAsType(source, R.id.addFaceLL, "field 'addFaceLL'", LinearLayout.class);
  }

  /**
   * Calling unbind a second time throws, since target is already null by then.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.insIV = null;
    target.titleBar = null;
    target.jvType = null;
    target.jvCompany = null;
    target.jvTime = null;
    target.jvCarBaoDan = null;
    target.btnSubmit = null;
    target.addFaceLL = null;

    // Removing the listeners drops their references to the target, so the activity is not held
    // after unbind.
    insIVClickView.setOnClickListener(null);
    insIVClickView = null;
    jvTypeClickView.setOnClickListener(null);
    jvTypeClickView = null;
    jvCompanyClickView.setOnClickListener(null);
    jvCompanyClickView = null;
    jvTimeClickView.setOnClickListener(null);
    jvTimeClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;

    this.target = null;
  }
}
