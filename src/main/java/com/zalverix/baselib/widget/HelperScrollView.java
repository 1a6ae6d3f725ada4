/*
 * A ScrollView that reports every scroll-position change to one optional listener, after the base
 * class has handled it. The listener can be set through the public field or the setter. Null means
 * changes are not reported.
 */
package com.zalverix.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class HelperScrollView extends ScrollView{

    public ScrollChangeListener scrollChangeListener;

    public HelperScrollView(Context context) {
        super(context);
    }

    public HelperScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelperScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The new and old horizontal and vertical offsets are passed to the listener unchanged, in
        // pixels.
        if (scrollChangeListener != null){
            scrollChangeListener.onScrollChanged(l,t,oldl,oldt);
        }
    }

    public void setScrollChangeListener(ScrollChangeListener listener){

        this.scrollChangeListener = listener;

    }

    public interface ScrollChangeListener {

        void onScrollChanged(int l, int t, int oldl, int oldt);

    }
}
