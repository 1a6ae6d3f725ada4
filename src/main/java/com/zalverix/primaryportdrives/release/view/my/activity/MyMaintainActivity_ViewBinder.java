/*
 * bind builds a MyMaintainActivity_ViewBinding, which fills the activity's view fields and its
 * click handler from source, and returns it as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMaintainActivity_ViewBinder implements ViewBinder<MyMaintainActivity> {
  @Override public Unbinder bind(Finder finder, MyMaintainActivity target, Object source) {
    return new MyMaintainActivity_ViewBinding<>(target, finder, source);
  }
}
