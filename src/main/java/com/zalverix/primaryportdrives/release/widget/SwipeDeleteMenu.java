/*
 * The row's state is the view's own horizontal scroll offset, kept between 0 (closed) and the
 * second child's measured width (open). onInterceptTouchEvent watches a gesture until it moves
 * sideways beyond the touch slop, then takes it over. onTouchEvent follows the finger with a
 * clamped offset, and on release starts a 200 ms Scroller animation that computeScroll plays back
 * frame by frame. Measure and layout give the content the full width and the menu the content's
 * height, placed just past the right edge so it appears only as the row scrolls.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Swipe-to-delete row. The first child is the row's content and fills the width; the second child
 * (the delete button) sits to its right and is revealed by dragging the row to the left. On release
 * the row snaps open when dragged past half the button's width, else closed. With delete disabled
 * the row stays closed and passes every touch to its content.
 */
public class SwipeDeleteMenu extends ViewGroup {

    private final Scroller mScroller;
    /**
     * The system touch slop in pixels. Sideways movement up to this much is left to the children,
     * for example as a tap.
     */
    private final int mTouchSlop;
    private boolean mDeleteEnabled = true;
    /**
     * Where the gesture started. It is used only for the slop test, never for the scroll amount.
     */
    private float mDownX;
    /**
     * Position of the previous event. Each move scrolls by the distance since this point, not
     * since the down point.
     */
    private float mLastX;
    private boolean mDragging;

    public SwipeDeleteMenu(Context context) {
        this(context, null);
    }

    public SwipeDeleteMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDeleteEnabled(boolean enabled) {
        mDeleteEnabled = enabled;
        if (!enabled) {
            // Stops a running snap animation first; otherwise computeScroll would keep moving the
            // row after it was reset to 0.
            mScroller.forceFinished(true);
            scrollTo(0, 0);
        }
    }

    private int menuWidth() {
        // Zero without a second child. That pins the scroll at 0 and makes every release snap
        // closed.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content is forced to exactly the row width but keeps the parent's height rule.
            // Its measured height becomes the row height.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // A fixed layout width is used as is, while match_parent or wrap_content are limited
            // to the row width. The height is forced to the content's height.
            int menuWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0,
                    menu.getLayoutParams().width);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // The width is the spec size whatever its mode. The height follows the parent's spec
        // through resolveSize.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, width, height);
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // Laid out starting at x = width, outside the visible area. For example, a 200 px menu
            // on a 1080 px row spans 1080 to 1280 and shows fully at scroll 200.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mDeleteEnabled) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts fresh here, so a drag never carries over from an earlier
                // touch.
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is tested, so a mostly vertical move is not taken over
                // unless it also drifts sideways past the slop.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    mLastX = ev.getX();
                    // Keeps a scrolling parent from taking the gesture back once the row is being
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDeleteEnabled) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event. Returning true keeps the rest of the
                // gesture coming here.
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive change. For example, from offset 50 a move
                // from x 300 to 280 asks for 70, which is then clamped to between 0 and menuWidth.
                int target = getScrollX() + (int) (mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(target, menuWidth())), 0);
                mLastX = ev.getX();
                mDragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // The threshold is half the menu width. With a 200 px menu, releasing at 101
                    // opens fully and releasing at 100 closes.
                    smoothTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                }
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothTo(int x) {
        // Animates from the current offset by the remaining distance over 200 ms. invalidate leads
        // to the first computeScroll call.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame applies the Scroller's current position and asks for another frame, until
            // computeScrollOffset reports that the animation has ended.
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
