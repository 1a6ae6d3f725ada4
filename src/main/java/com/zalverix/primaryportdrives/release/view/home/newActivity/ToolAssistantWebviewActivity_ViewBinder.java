/*
 * Lets the binding framework create a ToolAssistantWebviewActivity_ViewBinding, which fills the
 * activity's webView and title bar fields from the given source.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ToolAssistantWebviewActivity_ViewBinder implements ViewBinder<ToolAssistantWebviewActivity> {
  @Override public Unbinder bind(Finder finder, ToolAssistantWebviewActivity target, Object source) {
    return new ToolAssistantWebviewActivity_ViewBinding<>(target, finder, source);
  }
}
