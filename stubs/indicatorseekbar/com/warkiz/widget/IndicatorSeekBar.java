// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry here serves: a small working replacement
// written from this app's callers: a bar drawn in code (track, progress 0-100, thumb); the indicator content
// view is shown by IndicatorStayLayout above the thumb. Display only (the app disables it).
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

public class IndicatorSeekBar extends View {
    private float progress;
    private int indicatorColor = 0xFF57ADF8;
    private View indicatorContentView;
    private int indicatorType;
    private Drawable thumbDrawable;
    private int thumbSizePx;
    private int trackProgressColor = 0xFF57ADF8;
    private int trackProgressSizePx;
    private int trackBackgroundColor = 0xFFD7D7D7;
    private int trackBackgroundSizePx;
    private boolean trackRoundedCorners;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private IndicatorSeekBar(Context context) {
        super(context);
        thumbSizePx = dp(14);
        trackProgressSizePx = dp(2);
        trackBackgroundSizePx = dp(2);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    View getIndicatorContentView() {
        return indicatorContentView;
    }

    int getIndicatorColor() {
        return indicatorColor;
    }

    /** X of the thumb centre in this view. */
    float getThumbCenterX() {
        float radius = thumbSizePx / 2f;
        float start = getPaddingLeft() + radius;
        float end = getWidth() - getPaddingRight() - radius;
        return start + (end - start) * Math.max(0f, Math.min(100f, progress)) / 100f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int track = Math.max(trackProgressSizePx, trackBackgroundSizePx);
        int height = Math.max(thumbSizePx, track) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(dp(200), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = thumbSizePx / 2f;
        float start = getPaddingLeft() + radius;
        float end = getWidth() - getPaddingRight() - radius;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = getThumbCenterX();
        drawTrack(canvas, start, end, centerY, trackBackgroundSizePx, trackBackgroundColor);
        drawTrack(canvas, start, thumbX, centerY, trackProgressSizePx, trackProgressColor);
        if (thumbDrawable != null) {
            thumbDrawable.setBounds((int) (thumbX - radius), (int) (centerY - radius),
                    (int) (thumbX + radius), (int) (centerY + radius));
            thumbDrawable.draw(canvas);
        } else {
            // With no thumb drawable the thumb is filled with the track progress colour, because
            // this stub has no thumb colour setting; the library draws a plain thumb in its own
            // thumb colour.
            paint.setColor(trackProgressColor);
            canvas.drawCircle(thumbX, centerY, radius, paint);
        }
    }

    private void drawTrack(Canvas canvas, float from, float to, float centerY, int size, int color) {
        if (to <= from) return;
        paint.setColor(color);
        rect.set(from, centerY - size / 2f, to, centerY + size / 2f);
        float corner = trackRoundedCorners ? size / 2f : 0f;
        canvas.drawRoundRect(rect, corner, corner, paint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final IndicatorSeekBar seekBar;

        Builder(Context context) {
            seekBar = new IndicatorSeekBar(context);
        }

        /** 0 to 100. */
        public Builder progress(float progress) {
            seekBar.progress = progress;
            return this;
        }

        public Builder indicatorColor(int indicatorColor) {
            seekBar.indicatorColor = indicatorColor;
            return this;
        }

        public Builder indicatorTopContentView(View view) {
            seekBar.indicatorContentView = view;
            return this;
        }

        /** Stored only: the indicator is the content view on a rounded box. */
        public Builder showIndicatorType(int type) {
            seekBar.indicatorType = type;
            return this;
        }

        public Builder thumbDrawable(Drawable drawable) {
            seekBar.thumbDrawable = drawable;
            return this;
        }

        /** In dp. */
        public Builder thumbSize(int thumbSize) {
            seekBar.thumbSizePx = seekBar.dp(thumbSize);
            return this;
        }

        public Builder trackProgressColor(int color) {
            seekBar.trackProgressColor = color;
            return this;
        }

        /** In dp. */
        public Builder trackProgressSize(int size) {
            seekBar.trackProgressSizePx = seekBar.dp(size);
            return this;
        }

        public Builder trackBackgroundColor(int color) {
            seekBar.trackBackgroundColor = color;
            return this;
        }

        /** In dp. */
        public Builder trackBackgroundSize(int size) {
            seekBar.trackBackgroundSizePx = seekBar.dp(size);
            return this;
        }

        public Builder trackRoundedCorners(boolean rounded) {
            seekBar.trackRoundedCorners = rounded;
            return this;
        }

        public IndicatorSeekBar build() {
            return seekBar;
        }
    }
}
