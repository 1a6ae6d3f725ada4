/*
 * Butter Knife factory for the fragment: each bind call builds a new binding over the target and
 * view source and returns it as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssignmentOfGoodsFragment_ViewBinder implements ViewBinder<AssignmentOfGoodsFragment> {
  @Override
  public Unbinder bind(Finder finder, AssignmentOfGoodsFragment target, Object source) {
    return new AssignmentOfGoodsFragment_ViewBinding<>(target, finder, source);
  }
}
