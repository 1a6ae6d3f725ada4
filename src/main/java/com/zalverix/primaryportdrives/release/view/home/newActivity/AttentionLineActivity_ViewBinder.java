/*
 * Gives ButterKnife a binder for AttentionLineActivity by constructing
 * AttentionLineActivity_ViewBinding for the given target and source.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttentionLineActivity_ViewBinder implements ViewBinder<AttentionLineActivity> {
  @Override
  public Unbinder bind(Finder finder, AttentionLineActivity target, Object source) {
    return new AttentionLineActivity_ViewBinding<>(target, finder, source);
  }
}
