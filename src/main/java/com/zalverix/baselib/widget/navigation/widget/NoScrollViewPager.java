/*
 * A ViewPager that ignores touch entirely, so pages change only through setCurrentItem calls made
 * from code.
 */
package com.zalverix.baselib.widget.navigation.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止手势滑动的 ViewPager：页面只随 setCurrentItem（如顶部标签点击）切换。
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because it never intercepts, touches are left to the child pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false consumes no drag, so a swipe never moves the pager.
        return false;
    }
}
