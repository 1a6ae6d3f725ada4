/*
 * Binds the signature input to signET and routes the submit button's clicks to modifySign. unbind
 * clears both.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class ModifySignActivity_ViewBinding<T extends ModifySignActivity> implements Unbinder {
  protected T target;

  private View view2131296370;

  public ModifySignActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.signET = finder.findRequiredViewAsType(source, R.id.etSign, "field 'signET'", EditText.class);
    // The button is bound only to a method and has no field, so unbind has just its listener to
    // detach.
    view = finder.findRequiredView(source, R.id.btTiJiao, "method 'modifySign'");
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifySign(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signET = null;

    view2131296370.setOnClickListener(null);
    view2131296370 = null;

    this.target = null;
  }
}
