/*
 * Looks up each of the nine views InTransitFragment binds, by layout id, and stores them in the
 * fragment's fields. unbind nulls those fields and detaches the target.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class InTransitFragment_ViewBinding<T extends InTransitFragment> implements Unbinder {
  protected T target;

  public InTransitFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each id must exist in source and the view must be of the stated class, otherwise the lookup
    // fails. The quoted name identifies the field in that failure.
    target.waveView_ll = finder.findRequiredViewAsType(source, R.id.waveView_ll, "field 'waveView_ll'", LinearLayout.class);
    target.java_build = finder.findRequiredViewAsType(source, R.id.java_build, "field 'java_build'", LinearLayout.class);
    target.nextStatus_tv = finder.findRequiredViewAsType(source, R.id.nextStatus_tv, "field 'nextStatus_tv'", TextView.class);
    target.start_tv = finder.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
    target.end_tv = finder.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
    target.have_data_ll = finder.findRequiredViewAsType(source, R.id.have_data_ll, "field 'have_data_ll'", LinearLayout.class);
    target.no_data_ll = finder.findRequiredViewAsType(source, R.id.no_data_ll, "field 'no_data_ll'", LinearLayout.class);
    target.go_receipt_btn = finder.findRequiredViewAsType(source, R.id.go_receipt_btn, "field 'go_receipt_btn'", Button.class);
    target.see_detail_tv = finder.findRequiredViewAsType(source, R.id.see_detail_tv, "field 'see_detail_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast here. After unbind the
    // fragment's view fields are null, which is why updateView checks java_build before drawing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.waveView_ll = null;
    target.java_build = null;
    target.nextStatus_tv = null;
    target.start_tv = null;
    target.end_tv = null;
    target.have_data_ll = null;
    target.no_data_ll = null;
    target.go_receipt_btn = null;
    target.see_detail_tv = null;

    this.target = null;
  }
}
