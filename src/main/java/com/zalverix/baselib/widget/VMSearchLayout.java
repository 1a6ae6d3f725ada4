/*
 * An EditText that shows a search icon in its right drawable slot and passes its current text to a
 * registered callback when a tap is released near the right edge. Only the two-argument
 * constructor sets up the icon and the focus listener. Taps still reach the normal EditText touch
 * handling.
 */
package com.zalverix.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zalverix.baselib.R;

@SuppressLint("AppCompatCustomView")
public class VMSearchLayout extends EditText implements View.OnFocusChangeListener {

    private Drawable mSearchDrawable;
    private OnSearchCallback callback;

    public VMSearchLayout(Context context) {
        super(context);
    }

    public VMSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText();
    }

    private void initEditText() {
        if (mSearchDrawable == null) {
            mSearchDrawable = getResources().getDrawable(R.mipmap.ic_search);
        }
        // setCompoundDrawables uses the bounds as given, so the icon needs a 15dp square size set
        // first.
        mSearchDrawable.setBounds(0, 0, DensityUtil.dp2px(15f), DensityUtil.dp2px(15f));
        setSearchIcon();
        this.setOnFocusChangeListener(this);
    }

    private void setSearchIcon() {
        // Keeps the left, top and bottom drawables and replaces only the right one (index 2).
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mSearchDrawable, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gravity changes only when focus is gained; losing focus leaves it as it is.
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawable = getCompoundDrawables()[2];
            //如果右边没有图片，不再处理
            float x = event.getX();
            float right = getWidth();
            float width = drawable != null ? drawable.getBounds().width() : 0;

            // A tap counts as a search when its X lies within twice the icon width of the
            // view's right edge; a 45px icon gives a 90px zone.
            if (drawable != null && x >= (right - 2 * width) && isEnabled()) { // 判断触摸点是否在水平范围内
                if (callback != null) {
                    // The callback fires before super runs, and can receive an empty string.
                    callback.onSearch(getText().toString());
                }
                // Both paths return super's result, so a search tap still moves the cursor and
                // focus as usual.
                return super.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnSearchCallback {
        void onSearch(String content);
    }

    /**
     * Holds one callback; a new one replaces the old, and null turns searching off.
     */
    public void setOnSearchCallback(OnSearchCallback callback) {
        this.callback = callback;
    }

}
