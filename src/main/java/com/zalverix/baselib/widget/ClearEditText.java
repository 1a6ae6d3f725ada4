/*
 * The clear icon lives in the right-hand compound drawable slot. The focus listener and the text
 * watcher both register on this view itself, and both decide whether the icon shows through
 * setClearIconVisible. onTouchEvent acts only while that slot holds a drawable, so a hidden icon
 * lets taps behave normally.
 */
package com.zalverix.baselib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalverix.baselib.R;

/**
 * 带清除按钮的输入框：获得焦点且有内容时在右侧显示清除图标，点击图标清空内容并通知 OnTextClearListener。
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean mHasFocus;
    private OnTextClearListener mOnTextClearListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the compound drawables is the right one, so an icon set from XML is reused
        // and the library mipmap is only the default.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_edit_clear);
        }
        // The bounds have to be set by hand because setCompoundDrawables uses a drawable's
        // existing bounds; text size 40px gives a 48px square icon.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setOnTextClearListener(OnTextClearListener listener) {
        mOnTextClearListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that ends on the icon clears the text instead of moving the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon's region runs from width - totalPaddingRight to width - paddingRight; for
            // width 600, padding 20 and total padding 88, taps with x between 512 and 580 count.
            boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (onIcon) {
                // This setText call reaches onTextChanged, which hides the icon while the field
                // has focus.
                setText("");
                if (mOnTextClearListener != null) {
                    mOnTextClearListener.onTextClear();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mHasFocus = hasFocus;
        // Gaining focus on an empty field keeps the icon hidden; losing focus always hides it.
        setClearIconVisible(hasFocus && length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Text set while the field has no focus leaves the icon hidden.
        if (mHasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the other three drawables are passed back as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    /**
     * 点击清除图标、内容被清空后回调
     */
    public interface OnTextClearListener {
        void onTextClear();
    }
}
