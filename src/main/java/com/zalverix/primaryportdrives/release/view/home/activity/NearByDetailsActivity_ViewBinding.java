/*
 * Binds NearByDetailsActivity's WebView and retry view for ButterKnife and routes debounced
 * retry-view clicks to flushEvent. unbind clears both fields and the listener, and it throws if
 * called a second time.
 */
package com.zalverix.primaryportdrives.release.view.home.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.NetErrorView;

public class NearByDetailsActivity_ViewBinding<T extends NearByDetailsActivity> implements Unbinder {
  protected T target;

  private View netErrorViewClickable;

  public NearByDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The WebView has no click handler, so it is looked up and cast in one call and no view
    // reference is kept for it.
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = finder.findRequiredView(source, R.id.netErrorView, "field 'netErrorView' and method 'flushEvent'");
    target.netErrorView = finder.castView(view, R.id.netErrorView, "field 'netErrorView'", NetErrorView.class);
    netErrorViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flushEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.netErrorView = null;

    // Detaching the listener drops its reference to the activity before the stored view is
    // cleared.
    netErrorViewClickable.setOnClickListener(null);
    netErrorViewClickable = null;

    this.target = null;
  }
}
