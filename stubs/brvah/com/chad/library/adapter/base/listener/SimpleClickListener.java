// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves:
// a small working replacement written from this app's callers.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Added with RecyclerView.addOnItemTouchListener: turns taps on data rows into onItemClick, taps
 * on a child registered with BaseViewHolder.addOnClickListener into onItemChildClick, and long
 * presses into onItemLongClick.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector detector;
    private RecyclerView recyclerView;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * Unlike the library's class, which also declares onItemChildLongClick, this stub has no child
     * long-press callback: a long press on a registered child is reported as onItemLongClick of
     * the whole row.
     */
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (detector == null || recyclerView != rv) {
            recyclerView = rv;
            // Only tap-up and long press are handled, so no row or child is set pressed while the
            // finger is down, where the library's listener marks the touched view pressed so its
            // selector shows.
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    return dispatch(ev, false);
                }

                @Override
                public void onLongPress(MotionEvent ev) {
                    dispatch(ev, true);
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (detector != null) detector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean dispatch(MotionEvent ev, boolean longPress) {
        RecyclerView rv = recyclerView;
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) return false;
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        View row = rv.findChildViewUnder(ev.getX(), ev.getY());
        if (row == null) return false;
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(row);
        int adapterPosition = holder.getAdapterPosition();
        int position = adapterPosition - adapter.getHeaderLayoutCount();
        // Only data rows: not the header, the empty view or the load-more footer.
        if (adapterPosition == RecyclerView.NO_POSITION || position < 0 || position >= adapter.getData().size()) return false;
        if (longPress) {
            onItemLongClick(adapter, row, position);
            return true;
        }
        if (holder instanceof BaseViewHolder) {
            int[] rvAt = new int[2];
            rv.getLocationOnScreen(rvAt);
            int x = rvAt[0] + Math.round(ev.getX());
            int y = rvAt[1] + Math.round(ev.getY());
            for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View child = row.findViewById(id);
                if (child != null && child.isShown() && contains(child, x, y)) {
                    onItemChildClick(adapter, child, position);
                    return true;
                }
            }
        }
        onItemClick(adapter, row, position);
        return true;
    }

    private static boolean contains(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        Rect r = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        return r.contains(x, y);
    }
}
