/*
 * Butter Knife binder factory: bind creates a ComPanyIdentifyActivity_ViewBinding, which wires the
 * activity's views and click handlers and is returned as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComPanyIdentifyActivity_ViewBinder implements ViewBinder<ComPanyIdentifyActivity> {
  @Override public Unbinder bind(Finder finder, ComPanyIdentifyActivity target, Object source) {
    return new ComPanyIdentifyActivity_ViewBinding<>(target, finder, source);
  }
}
