// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves:
// a small working replacement written from this app's callers.
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.View;

/**
 * The load-more footer. A subclass builds the footer view in code (createView) and shows one of
 * the states on it (showStatus); the adapter keeps the state here.
 */
public abstract class LoadMoreView {

    /** Idle: nothing shown; the next bind of the footer asks for more. */
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    /** Failed: a tap on the footer asks again. */
    public static final int STATUS_FAIL = 3;
    /** No more pages. */
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;
    private boolean endGone;

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    /** Whether the footer is hidden altogether in the end state. */
    public boolean isLoadEndGone() {
        return endGone;
    }

    public void setLoadEndGone(boolean endGone) {
        this.endGone = endGone;
    }

    /** Builds a new footer view. */
    public abstract View createView(Context context);

    /** Shows the given STATUS_* on a footer made by createView. */
    public abstract void showStatus(View footer, int status);
}
