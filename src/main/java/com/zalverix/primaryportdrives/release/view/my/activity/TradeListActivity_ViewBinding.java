/*
 * Assigns a TradeListActivity's RecyclerView and SmartRefreshLayout fields from the views with ids
 * rvlist and sflist, requiring each to exist and have that type. unbind nulls both fields and
 * drops the target, so it works only once.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;

public class TradeListActivity_ViewBinding<T extends TradeListActivity> implements
        Unbinder {
    protected T target;

    public TradeListActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mRefreshView = finder.findRequiredViewAsType(source, R.id.rvlist,
                "field 'mRefreshView'", RecyclerView.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.sflist,
                "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind cleared target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshView = null;
        target.mRefreshLayout = null;

        this.target = null;
    }
}
