/*
 * An EditText used as a search box, with a search icon on the left and a clear icon on the right.
 * The clear icon appears only while the field has focus and holds text. The view listens to its
 * own focus and text changes to toggle it, and a release near the right edge empties the text.
 * Only the two-argument constructor installs the icons and listeners.
 */
package com.zalverix.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zalverix.baselib.R;

@SuppressLint("AppCompatCustomView")
public class SearchLayout extends EditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private Drawable mSearchDrawable;
    /**
     * True hides the left search icon; only hasLeftIcon sets it.
     */
    private boolean mHideLeftIcon;

    public SearchLayout(Context context) {
        super(context);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initEditText();
    }

    private void initEditText() {

        // A right drawable set in XML takes precedence over the built-in clear icon.
        mClearDrawable = getCompoundDrawables()[2];// 左0 上1 右2 下3
        if (mClearDrawable == null){
            mClearDrawable = getResources().getDrawable(R.mipmap.ic_edit_clear);
        }
        if (mSearchDrawable == null){
            mSearchDrawable = getResources().getDrawable(R.mipmap.ic_search);
        }
        // setCompoundDrawables uses each drawable's existing bounds, so both icons are given
        // explicit 15dp bounds here.
        mClearDrawable.setBounds(0, 0, DensityUtil.dp2px(15), DensityUtil.dp2px(15));
        mSearchDrawable.setBounds(0, 0, DensityUtil.dp2px(15), DensityUtil.dp2px(15));
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点变化的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);

    }

    private void setClearIconVisible(boolean clearIconVisible) {

        Drawable right = clearIconVisible ? mClearDrawable : null;
        // Keeps the left icon as chosen through hasLeftIcon whenever the clear icon toggles.
        Drawable left = mHideLeftIcon ? null : mSearchDrawable;
        // The top and bottom drawables are read back, so only the left and right ones change.
        setCompoundDrawables(left, getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
    public void hasLeftIcon(boolean leftIconVisible){
        mHideLeftIcon = !leftIconVisible;
        Drawable left = leftIconVisible ? mSearchDrawable : null;
        // The current right drawable is kept, so toggling the left icon does not show or hide the
        // clear icon.
        setCompoundDrawables(left,getCompoundDrawables()[1],getCompoundDrawables()[2],getCompoundDrawables()[3]);
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Gaining focus shows the clear icon only for non-empty text and left-aligns the text.
        // Losing focus hides the icon but does not restore the gravity.
        if (hasFocus){
            setClearIconVisible(getText().length() > 0);
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }else {
            setClearIconVisible(false);
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The null check makes this a no-op when initEditText has not run, as with the
        // one-argument constructor.
        if (mClearDrawable != null) {
            setClearIconVisible(s.length() > 0 );
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP){

            // 判断点击位置，如果是删除frawable的位置就把文本置空
            Drawable drawable = getCompoundDrawables()[2];
            float x = event.getX();
            float rightEdgeX = getWidth();
            float clearDrawableWidth = (drawable != null ? drawable.getBounds().width() : 0);
            // The hit area is twice the icon width from the right edge; a 300px-wide field with a
            // 45px icon clears on release at x >= 210. While the icon is hidden, the right
            // drawable is null and nothing is cleared.
            if (drawable != null && x >= (rightEdgeX - clearDrawableWidth * 2) && isEnabled()){
                setText("");
            }
        }

        // The event still goes to EditText afterwards, so cursor placement and focus handling
        // proceed as usual.
        return super.onTouchEvent(event);
    }
}
