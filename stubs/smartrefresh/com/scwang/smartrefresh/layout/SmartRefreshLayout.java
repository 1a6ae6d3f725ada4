// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves:
// a small working replacement written from this app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view with a header above it. Pulling the content down past the header's
 * height (while the content is at its top) and releasing starts a refresh: the header stays
 * shown and the OnRefreshListener is called until finishRefresh().
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;

    private final RefreshHeader header;
    private final int touchSlop;
    private float headerHeightDp = 60;
    private float dragRate = 0.5f;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private boolean refreshing;

    private float downX, downY;
    private boolean dragging;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // None of the library's srl* XML attributes, such as header height, drag rate or the
        // load-more flag, are read here; only ViewGroup's own attributes apply.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header always comes from the creator or is a ClassicsHeader; unlike in the library,
        // a RefreshHeader placed in XML is not picked up, and content() would treat it as the
        // content.
        header = headerCreator != null ? headerCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    // ---- settings ----

    @Override
    public RefreshLayout setHeaderHeight(float heightDp) {
        headerHeightDp = heightDp;
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        // The flag is only stored: this stub has no footer and no pull-up load more, which the
        // library provides.
        enableLoadMore = enabled;
        return this;
    }

    /** How far the content moves per pixel the finger moves. */
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    // ---- refresh ----

    /**
     * Starts a refresh: as in the library (whose header slides in first), the header shows and the listener is
     * called afterwards, from the main thread's message queue, not from inside this call.
     */
    public boolean autoRefresh() {
        if (refreshing || refreshListener == null) return false;
        refreshing = true;
        new Handler(Looper.getMainLooper()).post(this::startRefresh);
        return true;
    }

    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            header.onStateChanged(RefreshHeader.STATE_FINISHED);
        }
        // Hides the header at once, so the finished title is barely seen; the library keeps the
        // header shown briefly and then scrolls it away with an animation.
        setOffset(0);
        return this;
    }

    private void startRefresh() {
        refreshing = true;
        setOffset(headerHeightPx());
        header.onStateChanged(RefreshHeader.STATE_REFRESHING);
        refreshListener.onRefresh(this);
    }

    private int headerHeightPx() {
        return (int) (headerHeightDp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) content.setTranslationY(value);
        header.getView().setTranslationY(value);
    }

    // ---- pull gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean pulling = track(ev);
        return pulling || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled() && !refreshing && refreshListener != null);
    }

    /** Returns true once the touch has become a pull of the content. */
    private boolean track(MotionEvent ev) {
        if (!isEnabled() || refreshing || refreshListener == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging) {
                    View content = content();
                    boolean atTop = content == null || !content.canScrollVertically(-1);
                    if (dy > touchSlop && dy > Math.abs(ev.getX() - downX) && atTop) {
                        dragging = true;
                        downY = ev.getY();
                        dy = 0;
                    }
                }
                if (dragging) {
                    int max = headerHeightPx() * 3;
                    setOffset(Math.max(0, Math.min(max, dy * dragRate)));
                    header.onStateChanged(offset >= headerHeightPx()
                            ? RefreshHeader.STATE_RELEASE_TO_REFRESH : RefreshHeader.STATE_PULL_DOWN);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= headerHeightPx()) startRefresh();
                    else setOffset(0);
                    return true;
                }
                break;
        }
        return dragging;
    }

    // ---- layout ----

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header.getView()) return child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int contentWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + getPaddingLeft() + getPaddingRight();
            int contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + getPaddingTop() + getPaddingBottom();
            width = resolveSize(contentWidth, widthMeasureSpec);
            height = resolveSize(contentHeight, heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
        header.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeightPx(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        View headerView = header.getView();
        headerView.layout(0, -headerView.getMeasuredHeight(), r - l, 0);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
