// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves:
// a small working replacement written from this app's callers.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as seen by listeners and the default header creator. */
public interface RefreshLayout {
    /** Height of the header in dp. */
    RefreshLayout setHeaderHeight(float heightDp);

    RefreshLayout setEnableLoadMore(boolean enabled);
}
