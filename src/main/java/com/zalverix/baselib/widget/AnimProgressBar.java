package com.zalverix.baselib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

/**
 * HorizontalProgressBar taking a float share (0..100 with the default max), optionally animated
 * from 0 (VMFragment's own/partner vehicle shares).
 */
public class AnimProgressBar extends HorizontalProgressBar {

    public AnimProgressBar(Context context) {
        super(context);
    }

    public AnimProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress, boolean animate) {
        if (!animate) {
            setProgress(progress);
            return;
        }
        ValueAnimator valueAnim = ValueAnimator.ofFloat(0, progress);
        valueAnim.addUpdateListener(animation -> setProgress((float) animation.getAnimatedValue()));
        valueAnim.setInterpolator(new LinearInterpolator());
        valueAnim.setDuration(500).start();
    }
}
