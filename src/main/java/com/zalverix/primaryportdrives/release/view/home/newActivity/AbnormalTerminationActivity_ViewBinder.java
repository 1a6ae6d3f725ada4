/*
 * Hands the activity to its binding class: bind creates an
 * AbnormalTerminationActivity_ViewBinding, which does the lookups and listener wiring and is
 * returned as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbnormalTerminationActivity_ViewBinder implements ViewBinder<AbnormalTerminationActivity> {
  @Override
  public Unbinder bind(Finder finder, AbnormalTerminationActivity target, Object source) {
    return new AbnormalTerminationActivity_ViewBinding<>(target, finder, source);
  }
}
