/*
 * Gives ButterKnife a binder for AddOrUpdateitionalCostActivity by constructing its ViewBinding,
 * which does all the binding in its constructor.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddOrUpdateitionalCostActivity_ViewBinder
    implements ViewBinder<AddOrUpdateitionalCostActivity> {
  @Override
  public Unbinder bind(Finder finder, AddOrUpdateitionalCostActivity target, Object source) {
    return new AddOrUpdateitionalCostActivity_ViewBinding<>(target, finder, source);
  }
}
