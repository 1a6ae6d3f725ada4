/*
 * Looks up the WebView and title bar by id from the source and writes them into the activity's
 * fields at construction. unbind clears both fields and the held target, so it may be called only
 * once.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class ToolAssistantWebviewActivity_ViewBinding<T extends ToolAssistantWebviewActivity> implements Unbinder {
  protected T target;

  public ToolAssistantWebviewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.jbtitlebar = finder.findRequiredViewAsType(source, R.id.jbtitlebar, "field 'jbtitlebar'", JDTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.jbtitlebar = null;

    this.target = null;
  }
}
