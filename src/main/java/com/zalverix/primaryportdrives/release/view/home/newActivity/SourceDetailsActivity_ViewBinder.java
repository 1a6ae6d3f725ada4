/*
 * Implements ButterKnife's ViewBinder for SourceDetailsActivity by creating a
 * SourceDetailsActivity_ViewBinding, whose constructor does all lookups and listener wiring.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SourceDetailsActivity_ViewBinder implements ViewBinder<SourceDetailsActivity> {
  @Override public Unbinder bind(Finder finder, SourceDetailsActivity target, Object source) {
    return new SourceDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
