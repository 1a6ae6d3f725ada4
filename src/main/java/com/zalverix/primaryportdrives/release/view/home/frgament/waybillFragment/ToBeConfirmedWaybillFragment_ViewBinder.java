/*
 * Creates the view binding for a ToBeConfirmedWaybillFragment by passing the finder, target and
 * source to ToBeConfirmedWaybillFragment_ViewBinding, whose constructor does the lookups.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToBeConfirmedWaybillFragment_ViewBinder implements ViewBinder<ToBeConfirmedWaybillFragment> {
  @Override
  public Unbinder bind(Finder finder, ToBeConfirmedWaybillFragment target, Object source) {
    return new ToBeConfirmedWaybillFragment_ViewBinding<>(target, finder, source);
  }
}
