/*
 * At construction, fills ToolAssistantActivity.mRefreshView with the view of id R.id.recyclerView,
 * which must be a RecyclerView. findRequiredViewAsType throws if that view is missing or of
 * another type. unbind clears the field and the target, and calling it twice throws.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class ToolAssistantActivity_ViewBinding<T extends ToolAssistantActivity> implements Unbinder {
  protected T target;

  public ToolAssistantActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRefreshView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRefreshView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshView = null;

    this.target = null;
  }
}
