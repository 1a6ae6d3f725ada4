/*
 * Creates the binding that fills NewMyWaybillActivity's view fields from the given source.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewMyWaybillActivity_ViewBinder implements ViewBinder<NewMyWaybillActivity> {
  @Override
  public Unbinder bind(Finder finder, NewMyWaybillActivity target, Object source) {
    return new NewMyWaybillActivity_ViewBinding<>(target, finder, source);
  }
}
