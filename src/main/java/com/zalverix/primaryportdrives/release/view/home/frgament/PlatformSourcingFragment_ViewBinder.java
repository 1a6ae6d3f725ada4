/*
 * Butter Knife entry point for PlatformSourcingFragment: bind creates a
 * PlatformSourcingFragment_ViewBinding that fills the fragment's view fields from the given
 * source.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlatformSourcingFragment_ViewBinder implements ViewBinder<PlatformSourcingFragment> {
  @Override public Unbinder bind(Finder finder, PlatformSourcingFragment target, Object source) {
    return new PlatformSourcingFragment_ViewBinding<>(target, finder, source);
  }
}
