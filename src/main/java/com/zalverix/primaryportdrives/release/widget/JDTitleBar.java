/*
 * A title bar view that inflates a shared layout into itself and reads its texts, images, back
 * flag, right text color and bold flag from XML attributes. It then shows only the parts that were
 * set. Construction runs in a fixed order: inflate, read attributes, look up child views, then
 * bind data and click handlers, because binding needs both the attribute values and the child
 * views. Every click handler passes the clicked view to one shared OnClickTitleBarListener, and it
 * reads that field at click time, so the listener can be set after construction. Public setters
 * change the title, right text, right icon, visibility and background later.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;

import skin.support.widget.SkinCompatLinearLayout;

/**
 * 通用的标题栏
 */
@Deprecated
public class JDTitleBar extends SkinCompatLinearLayout {

    /**
     * These values are read from XML in initAttr and are only applied once, in initDataAndEvent,
     * so changing them afterwards does not touch the views.
     */
    private Context mContext;
    private boolean mIsBack;
    private boolean titleIsBold;
    private String mTitleStr;
    private String mLeftStr;
    private String mRightStr;
    private int mRightTVColor;
    private Drawable mLeftImg;
    private Drawable mRightImg;
    private Drawable mAddressIcon;

    /**
     * These are child views of layout_title, found in initUI; they stay null in edit mode because
     * the constructor returns before inflating.
     */
    private TextView mTitleTV;
    private TextView mLeftTV;
    private TextView mRightTV;
    private LinearLayout mBackLL;
    private ImageButton mLeftIBtn;
    private ImageView mRightIV;
    private ImageView mAddressIV;
    private LinearLayout mAddressLL;
    private LinearLayout parent_ll;
    private LinearLayout mRightMenuLL;

    /**
     * This is the shared click target, and it is null until setOnClickTitleBarListener runs; every
     * handler skips the callback while it is null.
     */
    private OnClickTitleBarListener mOnClickTitleBarListener = null;

    public JDTitleBar(Context context) {
        this(context,null);
        if (isInEditMode()) {
            return;
        }
    }

    public JDTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor nothing is inflated, read or bound, so the child view fields stay
        // null there.
        if (isInEditMode()) {
            return;
        }

        this.mContext = context;
        // Attaching the layout's views as children of this bar is what lets the findViewById calls
        // in initUI find them.
        LayoutInflater.from(context).inflate(R.layout.layout_title, this, true);
        initAttr(attrs);
        initUI();
        initDataAndEvent();
    }

    private void initAttr(AttributeSet attrs) {
        // When an attribute is absent: isBack is false, rightTextColor is white, titleBold is
        // true, and strings and drawables come back null.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.JDTitleBar, 0, 0);
        mLeftStr = ta.getString(R.styleable.JDTitleBar_leftText);
        mRightStr = ta.getString(R.styleable.JDTitleBar_rightText);
        mTitleStr = ta.getString(R.styleable.JDTitleBar_titleText);
        mIsBack = ta.getBoolean(R.styleable.JDTitleBar_isBack, false);
        mLeftImg = ta.getDrawable(R.styleable.JDTitleBar_leftImg);
        mRightImg = ta.getDrawable(R.styleable.JDTitleBar_rightImg);
        mRightTVColor = ta.getColor(R.styleable.JDTitleBar_rightTextColor, Color.WHITE);
        titleIsBold = ta.getBoolean(R.styleable.JDTitleBar_titleBold, true);
        mAddressIcon = ta.getDrawable(R.styleable.JDTitleBar_locationImg);
        if(ta!=null){
            ta.recycle();
        }
    }

    private void initUI() {
        mLeftTV = (TextView) findViewById(R.id.leftTV);
        mRightTV = (TextView) findViewById(R.id.rightTV);
        mTitleTV = (TextView) findViewById(R.id.titleTV);
        mBackLL = (LinearLayout) findViewById(R.id.backLL);
        mLeftIBtn = (ImageButton) findViewById(R.id.leftIBtn);
        mRightIV = (ImageView) findViewById(R.id.rightIV);
        mRightMenuLL = (LinearLayout) findViewById(R.id.rightMenuLL);
        mAddressLL = (LinearLayout) findViewById(R.id.addressLL);
        mAddressIV = (ImageView) findViewById(R.id.addressIV);
        parent_ll = (LinearLayout) findViewById(R.id.parent_ll);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initDataAndEvent() {
        // 左侧文字
        if (mLeftStr != null && !"".equals(mLeftStr)) {
            // The left text and its click handler are set only for a non-empty leftText; otherwise
            // the view is left as the layout defines it.
            mLeftTV.setText(mLeftStr);
            mLeftTV.setVisibility(VISIBLE);
            // Each handler calls the listener only when one is set.
            mLeftTV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickTitleBarListener != null)
                        mOnClickTitleBarListener.onTitleBarClick(v);
                }
            });
        }

        // 右侧
        if (mRightStr != null && !"".equals(mRightStr)) {
            mRightTV.setText(mRightStr);
            // The color is the rightTextColor attribute, or white when it is absent.
            mRightTV.setTextColor(mRightTVColor);
            mRightTV.setVisibility(VISIBLE);
            mRightTV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickTitleBarListener != null)
                        mOnClickTitleBarListener.onTitleBarClick(v);
                }
            });
        }

        // 中间名称
        if (mTitleStr != null && !"".equals(mTitleStr)) {
            // Bold is applied as fake bold on the paint, following titleBold, and only when a
            // title text was given.
            mTitleTV.setText(mTitleStr);
            if (titleIsBold) {
                mTitleTV.getPaint().setFakeBoldText(true);
            } else {
                mTitleTV.getPaint().setFakeBoldText(false);
            }
        }

        // 是否使用返回键
        if (mIsBack) {
            // Tapping back first notifies the listener and then finishes the host, so with isBack
            // true the context must be an AppCompatActivity for the cast to hold.
            mBackLL.setVisibility(VISIBLE);
            mBackLL.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickTitleBarListener != null)
                        mOnClickTitleBarListener.onTitleBarClick(v);
                    ((AppCompatActivity) (mContext)).finish();
                }
            });
        }

        if (mLeftImg != null) {
            mLeftIBtn.setVisibility(VISIBLE);
            mLeftIBtn.setImageDrawable(mLeftImg);
            mLeftIBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickTitleBarListener != null)
                        mOnClickTitleBarListener.onTitleBarClick(v);
                }
            });
        }

        if (mRightImg != null) {
            // The click is registered on the right menu container rather than the image, so the
            // listener receives the container view.
            mRightMenuLL.setVisibility(VISIBLE);
            mRightIV.setImageDrawable(mRightImg);
            mRightMenuLL.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickTitleBarListener != null)
                        mOnClickTitleBarListener.onTitleBarClick(v);
                }
            });
        }

        // The address area gets its handler even when hidden; its visibility is only changed by
        // setAIconVisibility.
        mAddressLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickTitleBarListener != null)
                    mOnClickTitleBarListener.onTitleBarClick(view);
            }
        });
    }

    public void setOnClickTitleBarListener(OnClickTitleBarListener listener) {
        this.mOnClickTitleBarListener = listener;
    }

    /**
     * If the field is null, as in edit mode, the title view is looked up again before the text is
     * set.
     */
    public void setTitle(String tvTitle) {
        if (mTitleTV == null)
            mTitleTV = (TextView) findViewById(R.id.titleTV);
        mTitleTV.setText(tvTitle);
    }

    /**
     * This returns the text currently shown, whether it came from the titleText attribute or from
     * setTitle.
     */
    public String getTitle() {
        return mTitleTV.getText().toString();
    }

    /**
     * This shows the right text if it was GONE but adds no click handler. Clicks reach the
     * listener only if a handler came from the rightText attribute or from the two-argument
     * version.
     */
    public void setRightStr(String rightStr) {
        if (mRightTV == null)
            mRightTV = (TextView) findViewById(R.id.rightTV);
        if (mRightTV.getVisibility() == GONE)
            mRightTV.setVisibility(VISIBLE);
        mRightTV.setText(rightStr);
    }

    /**
     * This matches setRightStr(String), but also sets the color and attaches the forwarding click
     * handler, replacing any earlier one.
     */
    public void setRightStr(String rightStr, int rightColor) {
        if (mRightTV == null)
            mRightTV = (TextView) findViewById(R.id.rightTV);
        if (mRightTV.getVisibility() == GONE)
            mRightTV.setVisibility(VISIBLE);
        mRightTV.setTextColor(rightColor);
        mRightTV.setText(rightStr);
        mRightTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickTitleBarListener != null)
                    mOnClickTitleBarListener.onTitleBarClick(v);
            }
        });
    }

    public void setVisibilityForRightTV(boolean isVisible) {
        if (isVisible == true)
            mRightTV.setVisibility(VISIBLE);
        else
            mRightTV.setVisibility(GONE);
    }

    @SuppressLint("ResourceType")
    @Override
    public void setBackgroundColor(@ColorRes int color) {
        // The argument is a color resource id, not a color value. It is resolved through the
        // application context and applied to parent_ll, not to this view itself.
        parent_ll.setBackgroundColor(MainApplication.Companion.getContext().getResources().getColor(color));
    }

    public void setRightIcon(int resId) {
        mRightMenuLL.setVisibility(VISIBLE);
        // This has the same effect as the rightImg attribute path, but takes an image resource id
        // instead of a drawable.
        mRightIV.setImageResource(resId);
        mRightMenuLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickTitleBarListener != null)
                    mOnClickTitleBarListener.onTitleBarClick(v);
            }
        });
    }

    public void setAIconVisibility(boolean isShow){
        // The right menu and the address area are shown or hidden together.
        if (isShow) {
            mRightMenuLL.setVisibility(View.VISIBLE);
            mAddressLL.setVisibility(View.VISIBLE);
        }else {
            mRightMenuLL.setVisibility(View.GONE);
            mAddressLL.setVisibility(View.GONE);
        }
    }

    public void setBackground(int resid){
        // resid is treated as a color resource and routed through setBackgroundColor, so it colors
        // parent_ll rather than setting a background drawable.
        setBackgroundColor(resid);
    }

    public void setRightIconVisibility(boolean isShow) {
        if (isShow)
            mRightMenuLL.setVisibility(VISIBLE);
        else
            mRightMenuLL.setVisibility(GONE);
    }

    /**
     * The view passed in is the clicked child (for the right image, its container), so one
     * listener can tell the parts apart by its id.
     */
    public interface OnClickTitleBarListener {
        void onTitleBarClick(View v);
    }

}
