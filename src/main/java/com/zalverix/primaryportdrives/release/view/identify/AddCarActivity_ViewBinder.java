/*
 * Lets ButterKnife bind an AddCarActivity: bind passes the target, finder and source to
 * AddCarActivity_ViewBinding, whose constructor performs every lookup.
 */
package com.zalverix.primaryportdrives.release.view.identify;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddCarActivity_ViewBinder implements ViewBinder<AddCarActivity> {
  @Override
  public Unbinder bind(Finder finder, AddCarActivity target, Object source) {
    return new AddCarActivity_ViewBinding<>(target, finder, source);
  }
}
