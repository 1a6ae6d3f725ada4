/*
 * Lets the binding framework create a ToolAssistantActivity_ViewBinding for the given activity and
 * view source; the returned Unbinder later releases those views.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolAssistantActivity_ViewBinder implements ViewBinder<ToolAssistantActivity> {
  @Override public Unbinder bind(Finder finder, ToolAssistantActivity target, Object source) {
    return new ToolAssistantActivity_ViewBinding<>(target, finder, source);
  }
}
