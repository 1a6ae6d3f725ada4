/*
 * Draws a pill-shaped horizontal progress bar: a full-width rounded track with a rounded fill on
 * top whose length is progress divided by progressMax. The colors, initial progress and maximum
 * are read from XML attributes once, in init. setProgress clamps the value into 0..progressMax and
 * redraws. start animates from 0 up to a clamped target over 500 ms by calling setProgress on each
 * frame, so onDraw always reads the current progress field.
 */
package com.zalverix.baselib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zalverix.baselib.R;
import com.zalverix.baselib.util.UIKitUtils;

public class HorizontalProgressBar extends View{

    /**
     * Paints the filled part of the bar, using progressBackground.
     */
    private Paint progressPaint;
    /**
     * Paints the full-width track behind the fill, using progressBarBackground.
     */
    private Paint progressBarPaint;
    /**
     * Kept as a float so animated fractional values draw smoothly; start and setProgress hold it
     * within 0..progressMax.
     */
    private float progress;
    private int progressMax;
    private int progressBackground;
    private int progressBarBackground;
    private int radius;

    public HorizontalProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {

        // When the view is built from code, attrs is null and every attribute below falls back to
        // its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBar);
        progress = typedArray.getInteger(R.styleable.HorizontalProgressBar_progress, 0);
        progressMax = typedArray.getInteger(R.styleable.HorizontalProgressBar_progress_max, 100);
        progressBackground = typedArray.getColor(R.styleable.HorizontalProgressBar_progress_background, Color.WHITE);
        // Without the attribute, the track uses the library's color_primary.
        progressBarBackground = typedArray.getColor(R.styleable.HorizontalProgressBar_progress_bar_background, UIKitUtils.getColor(context, R.color.color_primary));
        radius = typedArray.getDimensionPixelSize(R.styleable.HorizontalProgressBar_bar_radius, 10);
        typedArray.recycle();

        progressPaint = new Paint();
        progressPaint.setColor(progressBackground);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        progressBarPaint = new Paint();
        progressBarPaint.setColor(progressBarBackground);
        progressBarPaint.setStyle(Paint.Style.FILL);
        progressBarPaint.setAntiAlias(true);

    }

    public HorizontalProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Even sizes keep height/2 an exact integer radius; for example, a 201x31 view is drawn as
        // 200x30 with end caps of radius 15.
        int viewHeight = getHeight();
        if (viewHeight % 2 != 0){
            viewHeight = viewHeight - 1;
        }
        int viewWidth = getWidth();
        if (viewWidth % 2 != 0){
            viewWidth = viewWidth - 1;
        }
        drawBackground(canvas, viewWidth, viewHeight);

        float progressPercentage = 0;
        // A zero maximum would divide by zero, so the fill is treated as empty.
        if (progressMax != 0){
            progressPercentage = 1.0f * progress / progressMax;
        }
        // At zero progress both fill caps would sit at the left edge and show a dot, so the fill
        // is skipped entirely.
        if (progressPercentage > 0){
            drawProgress(canvas, progressPercentage, viewWidth);
        }
    }

    private void drawBackground(Canvas canvas, int viewWidth, int viewHeight) {

        // draw left circle
        int circleRadius = viewHeight / 2;
        // The track is two circles of radius height/2 at the ends, joined by a rectangle between
        // their centres, giving a capsule as wide as the view.
        int offsetX = circleRadius;
        int offsetY = circleRadius;
        canvas.drawCircle(offsetX, offsetY, circleRadius, progressBarPaint);
        // draw right circle
        offsetX = viewWidth - circleRadius;
        canvas.drawCircle(offsetX, offsetY, circleRadius, progressBarPaint);
        // draw middle rect
        RectF backgroundRect = new RectF(circleRadius, 0, viewWidth - circleRadius, viewHeight);
        canvas.drawRect(backgroundRect, progressBarPaint);

    }

    private void drawProgress(Canvas canvas, float progressPercentage, int viewWidth) {

        int viewHeight = getHeight();
        if (viewHeight % 2 != 0){
            viewHeight = viewHeight - 1;
        }

        // The fill's right cap centre travels only between the two cap centres, a distance of
        // width minus height. For width 200, height 30 and 50%: 170*0.5 = 85, the cap centre lands
        // at 100, and the fill reaches x=115. At 100% it reaches 200.
        int totalProgressDx = viewWidth - viewHeight;
        float offsetDx = totalProgressDx * progressPercentage;

        // The color is reapplied on each draw, but it is only ever set from init.
        progressPaint.setColor(progressBackground);
        // draw left circle
        int offsetX = viewHeight / 2;
        canvas.drawCircle(offsetX, offsetX, offsetX, progressPaint);
        // draw right circle
        float progressEndX = offsetDx + offsetX;
        canvas.drawCircle(progressEndX, offsetX, offsetX, progressPaint);
        // draw middle rect
        RectF progressRect = new RectF(offsetX, 0, progressEndX, viewHeight);
        canvas.drawRect(progressRect, progressPaint);

    }

    /**
     * Clamps the target as setProgress does, then animates linearly from 0 to it. Each frame
     * overwrites the field, so the bar restarts from empty whatever it showed before.
     */
    public void start(int progress){

        if (progress < 0){
            this.progress = 0;
        }else {
            if (progress > progressMax){
                this.progress = progressMax;
            }else {
                this.progress = progress;
            }
        }
        ValueAnimator valueAnim = ValueAnimator.ofFloat(0, this.progress);
        valueAnim.addUpdateListener(animation -> setProgress((float) animation.getAnimatedValue()));
        valueAnim.setInterpolator(new LinearInterpolator());
        valueAnim.setDuration(500).start();

    }

    /**
     * Clamps into 0..progressMax, then invalidate schedules onDraw. With max 100, a value of 150
     * becomes 100 and -5 becomes 0.
     */
    public void setProgress(float progress) {
        if (progress < 0){
            this.progress = 0;
        }else {
            if (progress > progressMax){
                this.progress = progressMax;
            }else {
                this.progress = progress;
            }
        }
        invalidate();
    }
}
