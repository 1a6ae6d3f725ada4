// Stand-in for StickyDecoration's BaseDecoration (com.gavin.com.library), which no registry here serves:
// a small working replacement written from this app's callers: group header space, drawn headers, tap dispatch.
package com.gavin.com.library;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gavin.com.library.listener.OnGroupClickListener;

public abstract class BaseDecoration extends RecyclerView.ItemDecoration {
    int groupHeight;
    int headerCount;
    OnGroupClickListener onGroupClickListener;
    /** Where each group header (keyed by its first data position) was drawn last. */
    final SparseArray<Rect> drawnHeaders = new SparseArray<>();
    private int downPosition = -1;

    /** The group name of data position {@code position}; null when it has no group. */
    abstract String getGroupName(int position);

    /** The laid-out header view of the group starting at {@code position}, or null. */
    abstract View headerView(int position);

    boolean isFirstInGroup(int position) {
        if (position < 0) return false;
        String name = getGroupName(position);
        if (name == null) return false;
        return position == 0 || !name.equals(getGroupName(position - 1));
    }

    int firstOfGroup(int position) {
        String name = getGroupName(position);
        while (position > 0 && name != null && name.equals(getGroupName(position - 1))) position--;
        return position;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    /** Records which drawn header the finger went down on. */
    public void onEventDown(MotionEvent event) {
        downPosition = headerAt(event.getX(), event.getY());
    }

    /** Returns true (event consumed) when the finger went down and up on the same drawn header. */
    public boolean onEventUp(MotionEvent event) {
        int position = headerAt(event.getX(), event.getY());
        boolean clicked = position >= 0 && position == downPosition;
        downPosition = -1;
        if (!clicked) return false;
        if (onGroupClickListener != null) {
            Rect rect = drawnHeaders.get(position);
            View header = headerView(position);
            int id = View.NO_ID;
            if (header != null) {
                id = childIdAt(header, (int) event.getX() - rect.left, (int) event.getY() - rect.top);
            }
            onGroupClickListener.onClick(position, id);
        }
        return true;
    }

    private int headerAt(float x, float y) {
        for (int i = 0; i < drawnHeaders.size(); i++) {
            if (drawnHeaders.valueAt(i).contains((int) x, (int) y)) {
                return drawnHeaders.keyAt(i);
            }
        }
        return -1;
    }

    private static int childIdAt(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    int id = childIdAt(child, x - child.getLeft(), y - child.getTop());
                    if (id != View.NO_ID) return id;
                }
            }
        }
        return view.getId();
    }
}
