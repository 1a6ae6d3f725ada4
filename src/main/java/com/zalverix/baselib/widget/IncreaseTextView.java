/*
 * A TextView that counts its displayed integer from a start value to an end value over 1.5
 * seconds. setOriginNumber and setEndNumber set the range and return this for chaining. start must
 * come after them, because it reads both fields when it builds the animator.
 */
package com.zalverix.baselib.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字滚动TextView
 */
@SuppressLint("AppCompatCustomView")
public class IncreaseTextView extends TextView {

    private int mNumberEnd;
    /**
     * Defaults to 0, so calling only setEndNumber counts up from zero.
     */
    private int mNumberStart = 0;

    private static final int SCROLL_DURATION = 1500;

    public IncreaseTextView(Context context) {
        super(context);
    }

    public IncreaseTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IncreaseTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置最初值
     * @param mNumberStart 最初值
     * @param mNumberEnd 结束值
     */
    public IncreaseTextView setOriginNumber(int mNumberStart, int mNumberEnd){
        this.mNumberStart = mNumberStart;
        this.mNumberEnd = mNumberEnd;
        return this;
    }

    public IncreaseTextView setEndNumber(int mNumberEnd){
        this.mNumberEnd = mNumberEnd;
        return this;
    }

    public void start(){
        // ofInt also runs downward when the start value exceeds the end value. Each frame replaces
        // the text with the current integer, so counting 0 to 100 ends showing "100".
        ValueAnimator animator = ValueAnimator.ofInt(mNumberStart,mNumberEnd);
        animator.setDuration(SCROLL_DURATION);
        animator.addUpdateListener(valueAnimator -> {
            String animatedValue = valueAnimator.getAnimatedValue().toString();
            setText(animatedValue);
        });
        animator.start();
    }
}
