// Stand-in for StickyDecoration's PowerfulStickyDecoration (com.gavin.com.library), which no registry here
// serves: a small working replacement written from this app's callers. Each group's view is drawn above its
// first item; the top visible group's view sticks to the top and is pushed up by the next one.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends BaseDecoration {
    private final PowerGroupListener groupListener;
    private boolean cacheEnable;
    private final SparseArray<View> viewCache = new SparseArray<>();
    private final SparseArray<String> cachedNames = new SparseArray<>();
    private int drawWidth;

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        this.groupListener = groupListener;
    }

    /** Replaces the header view of the group starting at {@code position} and redraws. */
    public void notifyRedraw(RecyclerView recyclerView, View viewGroup, int position) {
        if (viewGroup != null) {
            layoutHeader(viewGroup);
            viewCache.put(position, viewGroup);
            cachedNames.put(position, getGroupName(position));
        }
        recyclerView.invalidateItemDecorations();
        recyclerView.invalidate();
    }

    @Override
    String getGroupName(int position) {
        return position < 0 ? null : groupListener.getGroupName(position);
    }

    @Override
    View headerView(int position) {
        String name = getGroupName(position);
        View view = null;
        if (cacheEnable && name != null && name.equals(cachedNames.get(position))) {
            view = viewCache.get(position);
        }
        if (view == null) {
            view = groupListener.getGroupView(position);
            if (view == null) return null;
            viewCache.put(position, view);
            cachedNames.put(position, name);
            layoutHeader(view);
        } else if (view.getWidth() != drawWidth || view.isLayoutRequested()) {
            layoutHeader(view);
        }
        return view;
    }

    private void layoutHeader(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(drawWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, drawWidth, groupHeight);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawnHeaders.clear();
        int left = parent.getPaddingLeft();
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        drawWidth = width;
        boolean stickyDrawn = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child) - headerCount;
            if (position < 0 || getGroupName(position) == null) continue;
            int top;
            int groupStart;
            if (!stickyDrawn) {
                stickyDrawn = true;
                groupStart = firstOfGroup(position);
                top = Math.max(parent.getPaddingTop(), child.getTop() - groupHeight);
                if (isFirstInGroup(position + 1) && child.getBottom() - groupHeight < top) {
                    top = child.getBottom() - groupHeight;
                }
            } else if (isFirstInGroup(position)) {
                groupStart = position;
                top = child.getTop() - groupHeight;
            } else {
                continue;
            }
            View header = headerView(groupStart);
            if (header == null) continue;
            c.save();
            c.translate(left, top);
            header.draw(c);
            c.restore();
            drawnHeaders.put(groupStart, new Rect(left, top, left + width, top + groupHeight));
        }
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        /** Keep each group's view once made (true) or ask getGroupView on every draw (false). */
        public Builder setCacheEnable(boolean cacheEnable) {
            decoration.cacheEnable = cacheEnable;
            return this;
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.onGroupClickListener = listener;
            return this;
        }

        /** Number of list header rows (adapter positions before data position 0). */
        public Builder setHeaderCount(int headerCount) {
            decoration.headerCount = headerCount;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
