// Shared part of the FlycoTabLayout stand-ins (com.flyco.tablayout), which no registry here serves:
// a row of equal-width TextView tabs with an indicator line under the current one.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class TabStrip extends LinearLayout {
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textSelectColor = 0xFF333333;
    private int textUnselectColor = 0xFF999999;
    private final float indicatorHeight;
    int currentTab;
    /** Indicator position in tabs, may be fractional while a pager scrolls. */
    float indicatorOffset;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        indicatorPaint.setColor(0xFF57ADF8);
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    /** Called when tab {@code position} is tapped. */
    abstract void onTabClicked(int position);

    void buildTabs(CharSequence[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setSingleLine(true);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(position);
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        selectTab(currentTab);
    }

    void selectTab(int position) {
        currentTab = position;
        indicatorOffset = position;
        updateTabColors();
        invalidate();
    }

    private void updateTabColors() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setIndicatorColor(int indicatorColor) {
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    void setTextColors(Integer select, Integer unselect) {
        if (select != null) textSelectColor = select;
        if (unselect != null) textUnselectColor = unselect;
        updateTabColors();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0) return;
        int left = (int) Math.floor(indicatorOffset);
        if (left < 0 || left >= count) return;
        float fraction = indicatorOffset - left;
        TextView tab = (TextView) getChildAt(left);
        float center = tab.getLeft() + tab.getWidth() / 2f;
        float width = indicatorWidth(tab);
        if (fraction > 0 && left + 1 < count) {
            TextView next = (TextView) getChildAt(left + 1);
            center += ((next.getLeft() + next.getWidth() / 2f) - center) * fraction;
            width += (indicatorWidth(next) - width) * fraction;
        }
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - width / 2f, bottom - indicatorHeight, center + width / 2f, bottom, indicatorPaint);
    }

    private float indicatorWidth(TextView tab) {
        float text = tab.getPaint().measureText(tab.getText().toString());
        return Math.max(indicatorHeight * 5, Math.min(text, tab.getWidth()));
    }
}
