/*
 * Item gaps are applied only to the right and bottom edges, so each gap belongs to the item before
 * it. getItemOffsets and onDraw both ask rightGap and bottomGap, so the reserved space and the
 * painted strips always match. The layout manager picks the rule: grid, horizontal list, or
 * anything else treated as a vertical list.
 */
package com.zalverix.primaryportdrives.release.widget.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between RecyclerView items, painted in one colour: leftRight px between columns (grid)
 * or items of a horizontal list, topBottom px between rows. No gap after the last column or row.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;
    private final Paint paint = new Paint();

    public SpacesItemDecoration(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left and top stay 0, so the first column and first row sit flush with the list edge.
        outRect.set(0, 0, rightGap(view, parent, state), bottomGap(view, parent, state));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children now attached are painted, each in the strips reserved for it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int right = rightGap(child, parent, state);
            int bottom = bottomGap(child, parent, state);
            if (right > 0) {
                // The right strip runs down through the bottom gap as well, so the corner where
                // the two strips meet is filled.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + right, child.getBottom() + bottom, paint);
            }
            if (bottom > 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + bottom, paint);
            }
        }
    }

    private int rightGap(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // A child with no adapter position gets no gap.
        if (position == RecyclerView.NO_POSITION) {
            return 0;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int span = ((GridLayoutManager) lm).getSpanCount();
            // Columns are taken from the position, so each item counts as one span wide; with span
            // 3 and 7 items, positions 2 and 5 end a row and 6 is the last item, so those three
            // get 0.
            return (position % span == span - 1 || position == count - 1) ? 0 : leftRight;
        }
        // A vertical linear list falls through to 0: its gaps are only below items.
        if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            return position == count - 1 ? 0 : leftRight;
        }
        return 0;
    }

    private int bottomGap(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) {
            return 0;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int span = ((GridLayoutManager) lm).getSpanCount();
            // With span 3 and 7 items, (6 / 3) × 3 = 6, so only position 6 is in the last row;
            // with 6 items it is 3, so positions 3 to 5 get no bottom gap.
            int lastRowStart = ((count - 1) / span) * span;
            return position >= lastRowStart ? 0 : topBottom;
        }
        if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            return 0;
        }
        // Vertical lists and any other layout manager get a gap below every item but the last.
        return position == count - 1 ? 0 : topBottom;
    }
}
