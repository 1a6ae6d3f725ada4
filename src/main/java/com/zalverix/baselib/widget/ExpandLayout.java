/*
 * Animates its own height by writing it into its layout params on each frame of a ValueAnimator.
 * When collapsing, the animation runs from the current height down to 0. When expanding, it runs
 * up to a height found by measuring the content at the current width with no height limit. Each
 * toggle first ends any running animation, so only one animator writes the height at a time.
 */
package com.zalverix.baselib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical section that folds away and opens again with a height animation (GSDetailsAty's lading
 * and goods sections). initExpand sets the starting state without animating; toggleExpand flips
 * it.
 */
public class ExpandLayout extends LinearLayout {

    private static final long DURATION = 300;

    private boolean isExpand = true;
    private ValueAnimator animator;

    public ExpandLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Before the view has a parent its layout params are null, and then only the flag is
        // recorded.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = isExpand ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            setLayoutParams(lp);
        }
    }

    public void toggleExpand() {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        int from = getHeight();
        int to;
        if (isExpand) {
            to = 0;
        } else {
            // Measuring with the exact width and an unspecified height yields the full content
            // height even while the section is folded to 0; children totalling 240px give an
            // animation from 0 to 240.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            measure(widthSpec, heightSpec);
            to = getMeasuredHeight();
        }
        // The flag flips when the animation starts, so a second toggle during the animation
        // reverses toward the opposite state.
        isExpand = !isExpand;
        // The lambda needs an effectively final copy of the direction.
        final boolean expanding = isExpand;
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = (int) animation.getAnimatedValue();
            // Once fully open the section follows its content again.
            if (expanding && animation.getAnimatedFraction() >= 1f) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            setLayoutParams(lp);
        });
        animator.start();
    }
}
