/*
 * Every setter stores its value and calls invalidate(), so the next onDraw picks it up; no drawing
 * state outlives a frame except the reused clipPath. onMeasure keeps the view square, and onDraw
 * paints three layers in order: the fill clipped to the vessel shape, then the unclipped border
 * stroke, then the percentage text on top.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Level gauge: a round (or square) vessel filled up to a percentage with a flat level, a border
 * around it and the percentage in its middle. setPrecent takes a fraction (0.4 fills 40
 * percent). Nothing moves: start() and stop() do nothing, and setTime, setWaveColor2,
 * setTextColor2 and setmTextSize2 are kept for their callers but change nothing drawn.
 */
public class WaveView extends View {

    public enum ShowShape {
        CIRCLE, SQUARE
    }

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();

    private ShowShape shape = ShowShape.CIRCLE;
    private int borderColor = Color.parseColor("#B357ADF8");
    private int borderWidth;
    private int waveColor1 = Color.parseColor("#8057ADF8");
    private int textColor = Color.parseColor("#333333");
    private float textSize;
    /**
     * Starts at 0, so a new view shows an empty vessel and "0%".
     */
    private float precent;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        // Defaults in px: 4 dp of border and 20 sp of text, so at density 2 the border is 8 px.
        borderWidth = (int) (4 * density);
        textSize = 20 * scaled;
        borderPaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setShape(ShowShape shape) {
        this.shape = shape;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setWaveColor1(int waveColor1) {
        this.waveColor1 = waveColor1;
        invalidate();
    }

    public void setWaveColor2(int waveColor2) {
    }

    /** Colour of the percentage. */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextColor2(int textColor2) {
    }

    /** Size of the percentage, in px. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public void setmTextSize2(float textSize2) {
    }

    /** Fill level as a fraction, clamped to 0..1. */
    public void setPrecent(float precent) {
        // Clamped so the level never rises above the vessel top or falls below its bottom: 1.3
        // becomes 1 and -0.2 becomes 0.
        this.precent = Math.max(0f, Math.min(1f, precent));
        invalidate();
    }

    public void setTime(int time) {
    }

    public void start() {
    }

    public void stop() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize gives the spec size under EXACTLY, the smaller of 120 dp and the spec under
        // AT_MOST, and 120 dp when unspecified; the smaller side then wins, so the view is always
        // square.
        int def = (int) (120 * getResources().getDisplayMetrics().density);
        int w = resolveSize(def, widthMeasureSpec);
        int h = resolveSize(def, heightMeasureSpec);
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view laid out with no width or height draws nothing.
        int size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        // A stroke is centred on its path, so insetting the outline by half the border keeps the
        // whole stroke inside the view; with size 240 and border 8, half is 4, inner is 232 and
        // the circle radius is 116.
        float half = borderWidth / 2f;
        float inner = size - borderWidth;

        clipPath.reset();
        if (shape == ShowShape.CIRCLE) {
            clipPath.addCircle(size / 2f, size / 2f, inner / 2f, Path.Direction.CW);
        } else {
            clipPath.addRect(half, half, size - half, size - half, Path.Direction.CW);
        }

        // The clip is saved and restored around the fill only, so the border and text are not cut
        // by it.
        canvas.save();
        canvas.clipPath(clipPath);
        wavePaint.setColor(waveColor1);
        // The rect runs from the level line to the bottom and the clip trims it to the vessel;
        // size 240, border 8, precent 0.4 puts the line at 4 + 232 × 0.6 = 143.2, precent 1 at 4
        // and precent 0 at 236, the vessel's bottom edge.
        canvas.drawRect(0, half + inner * (1f - precent), size, size, wavePaint);
        canvas.restore();

        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        if (shape == ShowShape.CIRCLE) {
            canvas.drawCircle(size / 2f, size / 2f, inner / 2f, borderPaint);
        } else {
            canvas.drawRect(half, half, size - half, size - half, borderPaint);
        }

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // The text baseline sits on the centre, so the digits appear just above it; 0.376 is
        // rounded to "38%".
        canvas.drawText(Math.round(precent * 100) + "%", size / 2f, size / 2f, textPaint);
    }
}
