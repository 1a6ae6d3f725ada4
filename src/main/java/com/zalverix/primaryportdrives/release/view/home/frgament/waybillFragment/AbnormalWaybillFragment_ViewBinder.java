/*
 * Builds the binding that fills the fragment's two view fields from a source; the Unbinder it
 * returns clears them again.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbnormalWaybillFragment_ViewBinder implements ViewBinder<AbnormalWaybillFragment> {
  @Override
  public Unbinder bind(Finder finder, AbnormalWaybillFragment target, Object source) {
    return new AbnormalWaybillFragment_ViewBinding<>(target, finder, source);
  }
}
