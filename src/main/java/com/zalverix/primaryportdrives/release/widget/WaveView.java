package com.zalverix.primaryportdrives.release.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Wave gauge: a round (or square) vessel filled up to a percentage with two moving sine waves,
 * a border around it, the percentage in its middle and a small caption under it.
 * setPrecent takes a fraction (0.4 fills 40 percent); start() sets the waves moving, one period
 * every setTime seconds, and stop() halts them.
 */
public class WaveView extends View {

    public enum ShowShape {
        CIRCLE, SQUARE
    }

    private static final String CAPTION = "运输进度";

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final Path wavePath = new Path();

    private ShowShape shape = ShowShape.CIRCLE;
    private int borderColor = Color.parseColor("#B357ADF8");
    private int borderWidth;
    private int waveColor1 = Color.parseColor("#8057ADF8");
    private int waveColor2 = Color.parseColor("#8057ADF8");
    private int textColor = Color.parseColor("#333333");
    private int textColor2 = Color.parseColor("#666666");
    private float textSize;
    private float mTextSize2;
    private float precent;
    private int time = 2;
    /** 0..1: how far the waves have moved along one period. */
    private float phase;
    private ValueAnimator animator;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        borderWidth = (int) (4 * density);
        textSize = 20 * scaled;
        mTextSize2 = 11 * scaled;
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
        this.waveColor2 = waveColor2;
        invalidate();
    }

    /** Colour of the percentage. */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    /** Colour of the caption. */
    public void setTextColor2(int textColor2) {
        this.textColor2 = textColor2;
        invalidate();
    }

    /** Size of the percentage, in px. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    /** Size of the caption, in px. */
    public void setmTextSize2(float textSize2) {
        this.mTextSize2 = textSize2;
        invalidate();
    }

    /** Fill level as a fraction, clamped to 0..1. */
    public void setPrecent(float precent) {
        this.precent = Math.max(0f, Math.min(1f, precent));
        invalidate();
    }

    /** Seconds the waves take to move one period; at least 1. */
    public void setTime(int time) {
        this.time = Math.max(1, time);
        if (animator != null) {
            animator.setDuration(this.time * 1000L);
        }
    }

    public void start() {
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(time * 1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int def = (int) (120 * getResources().getDisplayMetrics().density);
        int w = resolveSize(def, widthMeasureSpec);
        int h = resolveSize(def, heightMeasureSpec);
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float half = borderWidth / 2f;
        float inner = size - borderWidth;

        clipPath.reset();
        if (shape == ShowShape.CIRCLE) {
            clipPath.addCircle(size / 2f, size / 2f, inner / 2f, Path.Direction.CW);
        } else {
            clipPath.addRect(half, half, size - half, size - half, Path.Direction.CW);
        }

        canvas.save();
        canvas.clipPath(clipPath);
        float level = half + inner * (1f - precent);
        float amplitude = precent <= 0f || precent >= 1f ? 0f : inner * 0.05f;
        drawWave(canvas, size, level, amplitude, phase, waveColor2);
        drawWave(canvas, size, level, amplitude, phase + 0.5f, waveColor1);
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
        String percentText = Math.round(precent * 100) + "%";
        float cy = size / 2f;
        canvas.drawText(percentText, size / 2f, cy, textPaint);
        textPaint.setColor(textColor2);
        textPaint.setTextSize(mTextSize2);
        canvas.drawText(CAPTION, size / 2f, cy + mTextSize2 * 1.6f, textPaint);
    }

    private void drawWave(Canvas canvas, int size, float level, float amplitude, float shift, int color) {
        wavePath.reset();
        wavePath.moveTo(0, size);
        double offset = shift * 2 * Math.PI;
        for (int x = 0; x <= size; x += 2) {
            float y = (float) (level + amplitude * Math.sin(2 * Math.PI * x / size + offset));
            wavePath.lineTo(x, y);
        }
        wavePath.lineTo(size, size);
        wavePath.close();
        wavePaint.setColor(color);
        canvas.drawPath(wavePath, wavePaint);
    }
}
