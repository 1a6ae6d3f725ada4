/*
 * Creates the view binding for a TransportationCompletedWaybillFragment by handing the finder,
 * target and source to TransportationCompletedWaybillFragment_ViewBinding, which performs the view
 * lookups.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransportationCompletedWaybillFragment_ViewBinder implements ViewBinder<TransportationCompletedWaybillFragment> {
  @Override
  public Unbinder bind(Finder finder, TransportationCompletedWaybillFragment target, Object source) {
    return new TransportationCompletedWaybillFragment_ViewBinding<>(target, finder, source);
  }
}
