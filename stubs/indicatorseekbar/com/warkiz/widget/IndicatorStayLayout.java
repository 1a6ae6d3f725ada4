// Stand-in for IndicatorSeekBar's IndicatorStayLayout (com.warkiz.widget), which no registry here serves:
// a vertical LinearLayout that keeps the seek bar's indicator content visible above its thumb.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class IndicatorStayLayout extends LinearLayout {
    private IndicatorSeekBar seekBar;
    private View bubble;

    public IndicatorStayLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void attachTo(IndicatorSeekBar seekBar) {
        removeAllViews();
        this.seekBar = seekBar;
        bubble = null;
        View content = seekBar.getIndicatorContentView();
        if (content != null) {
            if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            FrameLayout holder = new FrameLayout(getContext());
            FrameLayout box = new FrameLayout(getContext());
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(seekBar.getIndicatorColor());
            bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
            box.setBackground(bg);
            box.addView(content);
            holder.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            addView(holder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            bubble = box;
        }
        if (seekBar.getParent() != null) {
            ((ViewGroup) seekBar.getParent()).removeView(seekBar);
        }
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The bubble is placed only when this layout is laid out: it is centred over the thumb,
        // then clamped to the holder's width. This is unlike the library, whose indicator moves
        // with the thumb as the bar is dragged.
        if (bubble != null && seekBar != null) {
            View holder = (View) bubble.getParent();
            float x = seekBar.getLeft() + seekBar.getThumbCenterX() - bubble.getWidth() / 2f;
            x = Math.max(0, Math.min(x, holder.getWidth() - bubble.getWidth()));
            bubble.setTranslationX(x);
        }
    }
}
