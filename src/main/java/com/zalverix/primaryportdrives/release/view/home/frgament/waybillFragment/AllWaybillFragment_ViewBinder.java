/*
 * Builds the binding that fills the fragment's refresh layout and list fields from a source; the
 * returned Unbinder clears them.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllWaybillFragment_ViewBinder implements ViewBinder<AllWaybillFragment> {
  @Override
  public Unbinder bind(Finder finder, AllWaybillFragment target, Object source) {
    return new AllWaybillFragment_ViewBinding<>(target, finder, source);
  }
}
