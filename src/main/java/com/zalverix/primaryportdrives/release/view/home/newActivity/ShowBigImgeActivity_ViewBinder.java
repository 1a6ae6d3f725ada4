/*
 * Implements ButterKnife's ViewBinder for ShowBigImgeActivity by creating a
 * ShowBigImgeActivity_ViewBinding, whose constructor does all lookups and listener wiring.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowBigImgeActivity_ViewBinder implements ViewBinder<ShowBigImgeActivity> {
  @Override public Unbinder bind(Finder finder, ShowBigImgeActivity target, Object source) {
    return new ShowBigImgeActivity_ViewBinding<>(target, finder, source);
  }
}
