/*
 * Supplies the colour and tab-indicator helpers by forwarding each call unchanged to the app's
 * tools.UIKitUtils, and supplies list spacing through a private decoration. addItemDecoration
 * turns its dp arguments into pixels once, and GapDecoration then works only in pixels. Its
 * getItemOffsets reserves the gaps, and its onDraw paints the same rectangles, so the two must
 * stay in step.
 */
package com.zalverix.baselib.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * UI helpers. getColor and modifyTabIndicatorStyle are the app's tools.UIKitUtils ones.
 */
public class UIKitUtils {

    /** Colour of the gaps drawn by {@link #addItemDecoration}. */
    private static final int GAP_COLOR = Color.parseColor("#f4f4f4");

    public static int getColor(Context context, int colorId) {
        return com.zalverix.primaryportdrives.release.tools.UIKitUtils.getColor(context, colorId);
    }

    public static void modifyTabIndicatorStyle(Context context, TabLayout tabLayout,
                                               float marginStart, float marginEnd) {
        com.zalverix.primaryportdrives.release.tools.UIKitUtils.modifyTabIndicatorStyle(
                context, tabLayout, marginStart, marginEnd);
    }

    /**
     * Spaces the rows of a vertical list: {@code leftRightDp} on each side of every row and
     * {@code bottomDp} below it, the gaps painted light grey. (0, 10) gives 10dp bands between
     * cards; (0, 1) gives 1dp lines.
     */
    public static void addItemDecoration(Context context, RecyclerView recyclerView,
                                         int leftRightDp, int bottomDp) {
        // Converts with rounding: 10dp at density 3 gives 10 * 3 + 0.5 = 30.5, cut to 30px.
        recyclerView.addItemDecoration(new GapDecoration(
                AppUtils.dp2px(context, leftRightDp), AppUtils.dp2px(context, bottomDp)));
    }

    private static final class GapDecoration extends RecyclerView.ItemDecoration {
        private final int mSide;
        private final int mBottom;
        private final Paint mPaint = new Paint();

        GapDecoration(int side, int bottom) {
            mSide = side;
            mBottom = bottom;
            mPaint.setColor(GAP_COLOR);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Nothing is reserved above a row, so the first row touches the list's top edge and
            // each gap between rows comes from the upper row's bottom offset alone.
            outRect.set(mSide, 0, mSide, mBottom);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // With (0, 0) nothing is reserved, so there is nothing to paint.
            if (mBottom == 0 && mSide == 0) {
                return;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Margins are added so the painted bands begin outside the child's margin box,
                // exactly where the reserved offsets lie.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getLeft() - lp.leftMargin - mSide;
                int right = child.getRight() + lp.rightMargin + mSide;
                int top = child.getTop() - lp.topMargin;
                int bottom = child.getBottom() + lp.bottomMargin;
                if (mSide > 0) {
                    // The side strips run down to bottom + mBottom so they also cover the corners
                    // next to the bottom band.
                    c.drawRect(left, top, child.getLeft() - lp.leftMargin, bottom + mBottom, mPaint);
                    c.drawRect(child.getRight() + lp.rightMargin, top, right, bottom + mBottom, mPaint);
                }
                if (mBottom > 0) {
                    // Example: bottom 1dp at density 2 is 2px; a child whose bottom is at 100 gets
                    // a band from y=100 to y=102, across the full width including the side strips.
                    c.drawRect(left, bottom, right, bottom + mBottom, mPaint);
                }
            }
        }
    }
}
