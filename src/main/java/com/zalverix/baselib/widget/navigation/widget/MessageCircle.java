/*
 * Draws an unread-count badge directly on the canvas: a filled circle fitted to the view, with the
 * count centered in white text. setText stores a count and invalidates the view, so onDraw
 * repaints from mCount; a string count is parsed first. When the parent gives no exact size, the
 * view measures as an 18dp square.
 */
package com.zalverix.baselib.widget.navigation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 未读数角标：红色圆底上画数字，超过 99 显示 "99+"。
 */
public class MessageCircle extends View {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Any int is stored as given; only values above 99 are shortened when drawn.
     */
    private int mCount;

    public MessageCircle(Context context) {
        this(context, null);
    }

    public MessageCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setColor(Color.parseColor("#F74A46"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public void setText(int count) {
        mCount = count;
        invalidate();
    }

    /**
     * A text that is not a number counts as 0.
     */
    public void setText(String count) {
        int value;
        try {
            // Null and any text that is not a whole number fail to parse and end up as 0;
            // surrounding spaces are trimmed first, so " 7 " gives 7.
            value = Integer.parseInt(count == null ? "" : count.trim());
        } catch (NumberFormatException e) {
            value = 0;
        }
        setText(value);
    }

    public int getText() {
        return mCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                getResources().getDisplayMetrics());
        // resolveSize keeps 18dp unless the parent's measure spec forces an exact size or a
        // smaller limit.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is the smaller half-dimension, so a view that is not square still gets a
        // circle that fits inside it.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), mCirclePaint);
        String text = mCount > 99 ? "99+" : String.valueOf(mCount);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their average moves the baseline
        // down to center the glyphs vertically; for example, ascent -10 and descent 3 put the
        // baseline 3.5px below the center.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }
}
