/*
 * A support Toolbar that can host custom views at the left, right or centre, and can show its own
 * centred title TextView. The constructor reads the title text appearance and color from the
 * Toolbar styleable, so the centred title follows the theme's title styling. Every add method goes
 * through addCustomView, which turns whatever LayoutParams the view carries into Toolbar
 * LayoutParams with the requested gravity. setCenterTitle creates the title view lazily and
 * attaches or detaches it depending on whether the text is empty.
 */
package com.zalverix.baselib.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.appcompat.R;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 京东风格Toolbar
 */
public class JDToolbar extends Toolbar{

    private int mTitleAppearance;
    private int mTitleColor;

    private CharSequence mCenterTitle;
    private TextView mCenterTitleTV;
    private OnToolbarChildClickListener mListener;

    public JDToolbar(Context context) {
        this(context,null);
    }

    public JDToolbar(Context context, @Nullable AttributeSet attrs) {
        // Defaults to the toolbarStyle theme attribute, so the theme's toolbar style applies when
        // no style is given.
        this(context, attrs,R.attr.toolbarStyle);
    }

    public JDToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs,defStyleAttr);
    }

    @SuppressLint("RestrictedApi")
    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray
                .obtainStyledAttributes(getContext(), attrs,
                        com.zalverix.baselib.R.styleable.Toolbar, defStyleAttr, 0);
        // 0 means no appearance was given, and setCenterTitle checks for that before applying one.
        mTitleAppearance = a.getResourceId(com.zalverix.baselib.R.styleable.Toolbar_titleTextAppearance, 0);
        // Defaults to white. setCenterTitle applies only a non-zero color, so a color that
        // resolves to 0 leaves the TextView's own color.
        mTitleColor = a.getColor(com.zalverix.baselib.R.styleable.Toolbar_titleTextColor, Color.WHITE);

        a.recycle();
    }


    public void setCenterTitle(@StringRes int resId) {
        setCenterTitle(getContext().getString(resId));
    }
    public void addCenterSearchView(View centerView){
        // Forces a 265dp width with wrap-content height. Because these are plain ViewGroup params,
        // addCustomView converts them into centred Toolbar params.
        centerView.setLayoutParams(new ViewGroup.LayoutParams(dip2px(getContext(),265),ViewGroup.LayoutParams.WRAP_CONTENT));
        addCenterView(centerView);
    }
    public void setCenterTitle(CharSequence title) {
        // Non-empty text makes sure the view exists and is attached. Empty or null text detaches
        // it but keeps the instance for reuse.
        if (!TextUtils.isEmpty(title)) {
            if (mCenterTitleTV == null) {
                final Context context = getContext();
                mCenterTitleTV = new TextView(context);
                mCenterTitleTV.setSingleLine();
                mCenterTitleTV.setEllipsize(TextUtils.TruncateAt.END);
                if (mTitleAppearance != 0) {
                    mCenterTitleTV.setTextAppearance(context, mTitleAppearance);
                }
                if (mTitleColor != 0) {
                    mCenterTitleTV.setTextColor(mTitleColor);
                }
            }
            // The parent check stops repeated calls from adding the same view twice.
            if (mCenterTitleTV.getParent() != this) {
                addCenterView(mCenterTitleTV);
            }
        } else {
            if (mCenterTitleTV != null && mCenterTitleTV.getParent() == this) {
                removeView(mCenterTitleTV);
            }
        }
        // This also runs for empty titles, so a detached view still holds the cleared text. The
        // size 16 is in scaled pixels.
        if (mCenterTitleTV != null) {
            mCenterTitleTV.setText(title);
            mCenterTitleTV.setTextSize(16);
        }
        mCenterTitle = title;
    }

    /**
     * 左侧自定义
     * @param view 视图
     * @param finishOnClick 是否关闭当前界面
     */
    public void addLeftView(View view , final boolean finishOnClick, final Activity activity){

        // A null view is ignored. When finishOnClick is true, activity must be non-null, because
        // the click handler calls finish on it.
        if (view == null) return;
        if (finishOnClick){
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
        addCustomView(view,Gravity.LEFT);
    }

    /**
     * 右侧自定义
     * @param view 视图
     */
    public void addRightView(View view , final Activity activity){

        // A null view is ignored.
        if (view == null) return;
        addCustomView(view,Gravity.RIGHT);
    }

    /**
     * 中间自定义
     * @param view 视图
     */
    public void addCenterView(View view){

        addCustomView(view,Gravity.CENTER);
    }

    private void addCustomView(View view,int gravity){

        // Three cases: no params gets wrap-content params with the gravity; params Toolbar rejects
        // are copied into new Toolbar params with the gravity; params Toolbar already accepts are
        // added as they are, so their own gravity wins over the requested one.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        addView(view, layoutParams == null ? generateDefaultLayoutParams(gravity) :
                !checkLayoutParams(layoutParams) ? generateLayoutParams(layoutParams,gravity)
                        : (JDToolbar.LayoutParams) layoutParams);
    }

    private LayoutParams generateDefaultLayoutParams(int gravity) {
        return new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, gravity);
    }

    private LayoutParams generateLayoutParams(ViewGroup.LayoutParams p, int gravity) {
        LayoutParams result;
        // The most specific copy constructor is used, so margins and other fields carry over
        // before gravity is overwritten.
        if (p instanceof LayoutParams) {
            result = new LayoutParams((LayoutParams) p);
        } else if (p instanceof android.support.v7.app.ActionBar.LayoutParams) {
            result = new LayoutParams((android.support.v7.app.ActionBar.LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            result = new LayoutParams((MarginLayoutParams) p);
        } else {
            result = new LayoutParams(p);
        }
        result.gravity = gravity;

        return result;
    }

    public void setOnToolbarChildClickListener(OnToolbarChildClickListener listener){
        this.mListener = listener;
    }


    public interface OnToolbarChildClickListener{

        void onChildClick(View v);

    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. 265dp at density 2.0 gives
        // 530.5, so 530; at 2.75 it gives 729.25, so 729.
        return (int) (dpValue * scale + 0.5f);
    }

}
