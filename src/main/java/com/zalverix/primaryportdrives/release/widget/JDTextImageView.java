/*
 * Builds a configurable single-row widget whose children are chosen and styled from XML
 * attributes. The constructor copies defaults, reads every styled attribute into fields, then lets
 * initView decide which of the left icon, left text, middle text, right icon, right text, edit box
 * and bottom line to create. In the default mode children sit directly in this RelativeLayout and
 * are positioned by rules that refer to each other's ids. In linear mode they go into one
 * horizontal LinearLayout child instead. Public setters and getters work on whichever children
 * were created; some check for a missing child and some assume it exists.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.listener.OnTextChangeListener;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;

public class JDTextImageView extends RelativeLayout {
    /**
     * Chooses between the two layout modes; read from is_linear with false as fallback and
     * consulted by every init method.
     */
    private boolean mIsLinear;
    private LinearLayout mLinear;
    private int mBackground;
    private int mDefBackground = -1;
    private int mLeft_icon_gravity;
    /**
     * Fallback for left_icon_gravity; in initLeftIcon's switch, 1 means aligned to the parent's
     * left edge and vertically centred.
     */
    private int mDefLeft_icon_gravity = 1;
    private int mRight_icon_gravity;
    /**
     * Fallback for right_icon_gravity; in initRightIcon's switch, 2 means aligned to the parent's
     * right edge and vertically centred.
     */
    private int mDefRight_icon_gravity = 2;
    private Drawable mLeft_icon;
    private int mLeft_icon_width;
    private int mLeft_icon_height;
    private int mLeft_icon_padding;
    private int mLeft_icon_padding_left;
    private int mLeft_icon_padding_top;
    private int mLeft_icon_padding_right;
    private int mLeft_icon_padding_bottom;
    private int mLeft_icon_margin;
    private int mLeft_icon_margin_left;
    private int mLeft_icon_margin_top;
    private int mLeft_icon_margin_right;
    private int mLeft_icon_margin_bottom;
    private Drawable mRight_icon;
    private int mRight_icon_width;
    private int mRight_icon_height;
    private int mRight_icon_padding;
    private int mRight_icon_padding_left;
    private int mRight_icon_padding_top;
    private int mRight_icon_padding_right;
    private int mRight_icon_padding_bottom;
    private int mRight_icon_margin;
    private int mRight_icon_margin_left;
    private int mRight_icon_margin_top;
    private int mRight_icon_margin_right;
    private int mRight_icon_margin_bottom;
    private Drawable mRight_tv_background;
    private String mMiddle_tv_text;
    private int mMiddle_tv_color;
    private boolean mMiddle_tv_is_bold;
    private float mMiddle_tv_text_size;
    private int mMiddle_tv_gravity;
    private int mDefMiddle_tv_gravity = 1;
    private int mMiddle_tv_text_gravity;
    private int mMiddle_tv_margin;
    private int mMiddle_tv_margin_left;
    private int mMiddle_tv_margin_top;
    private int mMiddle_tv_margin_right;
    private int mMiddle_tv_margin_bottom;
    private int mMiddle_tv_padding;
    private int mMiddle_tv_padding_left;
    private int mMiddle_tv_padding_top;
    private int mMiddle_tv_padding_right;
    private int mMiddle_tv_padding_bottom;
    private String mLeft_tv_text;
    private int mLeft_tv_color;
    private String mLeft_tv_hint;
    private int mLeft_tv_hint_color;
    private boolean mLeft_tv_is_bold;
    private float mLeft_tv_text_size;
    private int mLeft_tv_gravity;
    private int mLeft_tv_text_gravity;
    private int mLeft_tv_margin;
    // lefttv左边距
    private int mLeft_tv_margin_left;
    private int mLeft_tv_margin_top;
    private int mLeft_tv_margin_right;
    private int mLeft_tv_margin_bottom;
    private int mLeft_tv_padding;
    private int mLeft_tv_padding_left;
    private int mLeft_tv_padding_top;
    private int mLeft_tv_padding_right;
    private int mLeft_tv_padding_bottom;
    private String mRight_tv_text;
    private int mRight_tv_color;
    private boolean mRight_tv_is_bold;
    private boolean mRight_tv_is_visible;
    private float mRight_tv_text_size;
    private int mRight_tv_gravity;
    private int mRight_tv_text_gravity;
    private int mRight_tv_margin;
    private int mRight_tv_margin_left;
    private int mRight_tv_margin_top;
    private int mRight_tv_margin_right;
    private int mRight_tv_margin_bottom;
    private int mRight_tv_padding;
    private int mRight_tv_padding_left;
    private int mRight_tv_padding_top;
    private int mRight_tv_padding_right;
    private int mRight_tv_padding_bottom;
    private String mHintET;
    private int mIdET;
    private int mGravityET;
    private int mHintColorET;
    private int mTextColorET;
    private int mLeft_tv_width;
    private int mTextSizeET;
    private int mInputType;
    private String mTextET;
    private int mBottom_line_color;
    /**
     * Middle-text fallbacks; a text gravity of 0 maps to Gravity.CENTER in the switch of
     * initMiddleTextView.
     */
    private int mDefMiddle_text_color = Color.GRAY;
    private float mDefMiddle_text_size = 15f;
    private int mDefMiddle_text_gravity = 0;
    private int mDefLeft_text_color = Color.GRAY;
    private float mDefLeft_text_size = 15f;
    private int mDefLeft_text_gravity = 0;
    private int mDefLeft_tv_gravity = 1;
    /**
     * Shared hint colour fallback; initAttrs reuses the same literal for the edit box's hint and
     * text colours.
     */
    private int mDefLeft_tv_hint_color = Color.parseColor("#999999");
    private int mDefRight_text_color = Color.GRAY;
    private float mDefRight_text_size = 15f;
    private int mDefRight_text_gravity = 0;
    private int mDefRight_tv_gravity = 1;
    private boolean mDefRight_tv_visible = true;
    private Context mContext;
    private boolean mDefBottomLineIsVisible = true;
    private boolean mBottom_line_is_visible;
    /**
     * Fallback bottom-line height, used directly as a pixel count in the line's LayoutParams, so
     * it is not scaled by density.
     */
    private int mDefBottom_line_height = 2;
    private int mBottom_line_height;
    private int mBottom_line_margin_left;
    private int mDefBottomLineColor = Color.parseColor("#d2d2d2");
    /**
     * Child views and their params are created lazily by the init methods, so each stays null when
     * initView skips that part.
     */
    private ImageView mRightIV;
    private RelativeLayout.LayoutParams mRightLP_IV;
    private TextView mRightTV;
    private RelativeLayout.LayoutParams mRightLP_TV;
    private ImageView mLeftIV;
    private RelativeLayout.LayoutParams mLeftLP_IV;
    private TextView mLeftTV;
    private RelativeLayout.LayoutParams mLeftLP_TV;
    private EditText mEditText;
    private TextView mMiddleTV;
    private RelativeLayout.LayoutParams mMiddleLP;
    private View mBottomLine;
    private RelativeLayout.LayoutParams mBottomLineLP;
    /**
     * Called from the edit box's TextWatcher; stays null until setOnTextChangeListener is called.
     */
    private OnTextChangeListener onTextChangeListener;
    /**
     * Only stored by setOnChildViewClickListener; nothing in this class calls it.
     */
    private OnChildViewClickListener mOnChildViewClickListener;

    /**
     * Passes null attributes, so initAttrs reads no XML values and each field takes its fallback
     * unless the theme supplies one.
     */
    public JDTextImageView(Context context) {
        this(context, null);
    }

    public JDTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Order matters: initDefValues converts the middle-text default before initAttrs uses it
        // as a fallback, and initView reads the fields initAttrs fills.
        initDefValues();
        initAttrs(attrs);
        initView();
    }

    private void initDefValues() {
        // 设置默认中间文字大小,sp转化为px
        mDefMiddle_text_size = (float) sp2px(mContext, mDefMiddle_text_size);
        // initAttrs reassigns each of these five fields, using the same defaults as fallbacks, so
        // these values only matter until it runs.
        mBottom_line_color = mDefBottomLineColor;
        mBottom_line_height = mDefBottom_line_height;
        mBottom_line_is_visible = mDefBottomLineIsVisible;
        mLeft_tv_hint_color = mDefLeft_tv_hint_color;
        mRight_tv_is_visible = mDefRight_tv_visible;
    }

    private void initAttrs(AttributeSet attrs) {
        // Every read must happen before recycle() below.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.JDTextImageView);
        // The colour is always read, but setBackgroundColor is called only when the hasValue check
        // passes; otherwise the layout keeps the background the superclass set.
        mBackground = typedArray.getColor(R.styleable.JDTextImageView_view_background, mDefBackground);
        if (typedArray.hasValue(94)) {
            setBackgroundColor(mBackground);
        }
        mLeft_icon = typedArray.getDrawable(R.styleable.JDTextImageView_left_icon);
        // A width or height of 0 means unset; the icon init methods override their size only when
        // both are nonzero.
        mLeft_icon_width = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_icon_width, 0);
        mLeft_icon_height = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_icon_height, 0);
        // Each child has a combined margin and padding plus four per-side values; the init methods
        // use the combined one when it is nonzero and the per-side ones otherwise.
        mLeft_icon_padding = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_icon_padding, 0);
        mLeft_icon_padding_left = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_icon_padding_left, 0);
        mLeft_icon_padding_top = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_icon_padding_top, 0);
        mLeft_icon_padding_right = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_icon_padding_right, 0);
        mLeft_icon_padding_bottom = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_icon_padding_bottom, 0);
        mLeft_icon_margin = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_icon_margin, 0);
        mLeft_icon_margin_left = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_icon_margin_left, 0);
        mLeft_icon_margin_top = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_icon_margin_top, 0);
        mLeft_icon_margin_right = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_icon_margin_right, 0);
        mLeft_icon_margin_bottom = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_icon_margin_bottom, 0);
        // Gravity values are small ints consumed by switch statements: 0 centre in parent, 1 left
        // and vertically centred, 2 right and vertically centred; other values add no rule.
        mLeft_icon_gravity = typedArray.getInt(R.styleable.JDTextImageView_left_icon_gravity, mDefLeft_icon_gravity);
        mRight_icon = typedArray.getDrawable(R.styleable.JDTextImageView_right_icon);
        mRight_icon_width = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_icon_width, 0);
        mRight_icon_height = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_icon_height, 0);
        mRight_icon_padding = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_icon_padding, 0);
        mRight_icon_padding_left = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_icon_padding_left, 0);
        mRight_icon_padding_top = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_icon_padding_top, 0);
        mRight_icon_padding_right = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_icon_padding_right, 0);
        mRight_icon_padding_bottom = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_icon_padding_bottom, 0);
        mRight_icon_margin = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_icon_margin, 0);
        mRight_icon_margin_left = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_icon_margin_left, 0);
        mRight_icon_margin_top = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_icon_margin_top, 0);
        mRight_icon_margin_right = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_icon_margin_right, 0);
        mRight_icon_margin_bottom = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_icon_margin_bottom, 0);
        mRight_icon_gravity = typedArray.getInt(R.styleable.JDTextImageView_right_icon_gravity, mDefRight_icon_gravity);
        mMiddle_tv_text = typedArray.getString(R.styleable.JDTextImageView_middle_tv_text);
        mMiddle_tv_color = typedArray.getColor(R.styleable.JDTextImageView_middle_tv_color, mDefMiddle_text_color);
        mMiddle_tv_is_bold = typedArray.getBoolean(R.styleable.JDTextImageView_middle_tv_is_bold, false);
        // getDimension returns pixels, so an XML size such as 14sp arrives already scaled; the
        // fallback was converted in initDefValues.
        mMiddle_tv_text_size = typedArray.getDimension(R.styleable.JDTextImageView_middle_tv_text_size, mDefMiddle_text_size);
        mMiddle_tv_gravity = typedArray.getInt(R.styleable.JDTextImageView_middle_tv_gravity, mDefMiddle_tv_gravity);
        mMiddle_tv_text_gravity = typedArray.getInt(R.styleable.JDTextImageView_middle_tv_text_gravity, mDefMiddle_text_gravity);
        mMiddle_tv_margin = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_middle_tv_margin, 0);
        mMiddle_tv_margin_left = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_middle_tv_margin_left, 0);
        mMiddle_tv_margin_top = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_middle_tv_margin_top, 0);
        mMiddle_tv_margin_right = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_middle_tv_margin_right, 0);
        mMiddle_tv_margin_bottom = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_middle_tv_margin_bottom, 0);
        mMiddle_tv_padding = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_middle_tv_padding, 0);
        mMiddle_tv_padding_left = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_middle_tv_padding_left, 0);
        mMiddle_tv_padding_top = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_middle_tv_padding_top, 0);
        mMiddle_tv_padding_right = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_middle_tv_padding_right, 0);
        mMiddle_tv_padding_bottom = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_middle_tv_padding_bottom, 0);
        mLeft_tv_text = typedArray.getString(R.styleable.JDTextImageView_left_tv_text);
        mLeft_tv_color = typedArray.getColor(R.styleable.JDTextImageView_left_tv_color, mDefLeft_text_color);
        mLeft_tv_hint = typedArray.getString(R.styleable.JDTextImageView_left_tv_hint);
        mLeft_tv_hint_color = typedArray.getColor(R.styleable.JDTextImageView_left_tv_hint_color, mDefLeft_tv_hint_color);
        mLeft_tv_is_bold = typedArray.getBoolean(R.styleable.JDTextImageView_left_tv_is_bold, false);
        mLeft_tv_text_size = typedArray.getDimension(R.styleable.JDTextImageView_left_tv_text_size, mDefLeft_text_size);
        mLeft_tv_gravity = typedArray.getInt(R.styleable.JDTextImageView_left_tv_gravity, mDefLeft_tv_gravity);
        mLeft_tv_text_gravity = typedArray.getInt(R.styleable.JDTextImageView_left_tv_text_gravity, mDefLeft_text_gravity);
        mLeft_tv_margin = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_tv_margin, 0);
        mLeft_tv_margin_left = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_tv_margin_left, 0); // lefttv左边距
        mLeft_tv_margin_top = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_tv_margin_top, 0);
        mLeft_tv_margin_right = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_tv_margin_right, 0);
        mLeft_tv_margin_bottom = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_tv_margin_bottom, 0);
        mLeft_tv_padding = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_tv_padding, 0);
        mLeft_tv_padding_left = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_tv_padding_left, 0);
        mLeft_tv_padding_top = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_tv_padding_top, 0);
        mLeft_tv_padding_right = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_tv_padding_right, 0);
        mLeft_tv_padding_bottom = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_tv_padding_bottom, 0);
        mRight_tv_text = typedArray.getString(R.styleable.JDTextImageView_right_tv_text);
        mRight_tv_color = typedArray.getColor(R.styleable.JDTextImageView_right_tv_color, mDefRight_text_color);
        mRight_tv_is_bold = typedArray.getBoolean(R.styleable.JDTextImageView_right_tv_is_bold, false);
        mRight_tv_is_visible = typedArray.getBoolean(R.styleable.JDTextImageView_right_tv_is_visible, mDefRight_tv_visible);
        mRight_tv_text_size = typedArray.getDimension(R.styleable.JDTextImageView_right_tv_text_size, mDefRight_text_size);
        mRight_tv_background = typedArray.getDrawable(R.styleable.JDTextImageView_right_tv_background);
        mRight_tv_gravity = typedArray.getInt(R.styleable.JDTextImageView_right_tv_gravity, mDefRight_tv_gravity);
        mRight_tv_text_gravity = typedArray.getInt(R.styleable.JDTextImageView_right_tv_text_gravity, mDefRight_text_gravity);
        mRight_tv_margin = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_tv_margin, 0);
        mRight_tv_margin_left = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_tv_margin_left, 0);
        mRight_tv_margin_top = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_tv_margin_top, 0);
        mRight_tv_margin_right = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_tv_margin_right, 0);
        mRight_tv_margin_bottom = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_tv_margin_bottom, 0);
        mRight_tv_padding = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_tv_padding, 0);
        mRight_tv_padding_left = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_tv_padding_left, 0);
        mRight_tv_padding_top = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_tv_padding_top, 0);
        mRight_tv_padding_right = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_tv_padding_right, 0);
        mRight_tv_padding_bottom = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_right_tv_padding_bottom, 0);
        mBottom_line_height = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_bottom_line_height, mDefBottom_line_height);
        // The colour is read with getInt and used unchanged as an ARGB value by initBottomLine.
        mBottom_line_color = typedArray.getInt(R.styleable.JDTextImageView_bottom_line_color, mDefBottomLineColor);
        mBottom_line_margin_left = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_bottom_line_margin_left, 0);
        mBottom_line_is_visible = typedArray.getBoolean(R.styleable.JDTextImageView_bottom_line_is_visible, mDefBottomLineIsVisible);
        mIsLinear = typedArray.getBoolean(R.styleable.JDTextImageView_is_linear, false);
        mHintET = typedArray.getString(R.styleable.JDTextImageView_et_hint);
        mTextET = typedArray.getString(R.styleable.JDTextImageView_et_text);
        // Edit text gravity fallback 1 maps to centre-vertical plus left in initEditText's switch.
        mGravityET = typedArray.getInt(R.styleable.JDTextImageView_et_text_gravity, 1);
        mHintColorET = typedArray.getColor(R.styleable.JDTextImageView_et_hint_color, Color.parseColor("#999999"));
        mTextColorET = typedArray.getColor(R.styleable.JDTextImageView_et_text_color, Color.parseColor("#999999"));
        // Fixed pixel width of the left text, used only in linear mode, where the middle view or
        // edit box takes the remaining width.
        mLeft_tv_width = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_left_tv_width, 120);
        // Fallback edit text size is 16sp in pixels; at a scaledDensity of 2.0 that is (int)(32 +
        // 0.5) = 32.
        mTextSizeET = typedArray.getDimensionPixelSize(R.styleable.JDTextImageView_et_text_size, sp2px(mContext, 16));
        // Input type code 0..3 is mapped in initEditText; 0 gives plain text.
        mInputType = typedArray.getInt(R.styleable.JDTextImageView_et_input_type, 0);
        // Stored as a plain int and returned by getEtId; it is not applied to the EditText and is
        // separate from the tag used by getEditId and setEditId.
        mIdET = typedArray.getInt(R.styleable.JDTextImageView_et_id, 0);
        typedArray.recycle();
    }

    public void setmBackground(int mBackground) {
        // Keeps the field in sync and repaints at once, since initAttrs applies the background
        // only once.
        this.mBackground = mBackground;
        setBackgroundColor(mBackground);
    }

    public void setmLeft_tv_color(int mLeft_tv_color) {
        // initView calls initLeftTextView on every path, so mLeftTV exists once construction
        // finishes.
        this.mLeft_tv_color = mLeft_tv_color;

        mLeftTV.setTextColor(mLeft_tv_color);
    }

    public void setmRight_icon(Drawable mRight_icon) {
        // Requires mRightIV, which initView creates only when a right_icon attribute was given.
        this.mRight_icon = mRight_icon;
        mRightIV.setImageDrawable(mRight_icon);
    }

    public void setLeft_icon(Drawable left_icon) {
        this.mLeft_icon = left_icon;
        mLeftIV.setImageDrawable(this.mLeft_icon);
    }

    public void setmMiddle_tv_color(int mMiddle_tv_color) {
        // Requires mMiddleTV; compare setMiddleTextColor, which checks for null but does not
        // update the field.
        this.mMiddle_tv_color = mMiddle_tv_color;
        mMiddleTV.setTextColor(mMiddle_tv_color);
    }

    public void setmRight_tv_color(int mRight_tv_color) {
        // Requires mRightTV, which is created only in relative mode when no left icon, right icon
        // or middle text is set.
        this.mRight_tv_color = mRight_tv_color;
        mRightTV.setTextColor(mRight_tv_color);
    }

    public void setmHintColorET(int mHintColorET) {
        // The edit box exists only in linear mode with no right icon and a non-null et_hint; the
        // same precondition holds for the edit setters and getters below.
        this.mHintColorET = mHintColorET;
        mEditText.setHintTextColor(mHintColorET);
    }

    public void setmTextColorET(int mTextColorET) {
        this.mTextColorET = mTextColorET;
        mEditText.setTextColor(mTextColorET);
    }

    public void setmBottom_line_color(int mBottom_line_color) {
        // When the line was not created, the colour is neither applied nor stored.
        if (mBottomLine != null) {
            this.mBottom_line_color = mBottom_line_color;
            mBottomLine.setBackgroundColor(mBottom_line_color);
        }
    }

    private void initView() {
        // Makes the whole row take clicks; setGravity here positions only children that have no
        // position rules of their own.
        setClickable(true);
        setGravity(Gravity.CENTER);
        // Linear mode: the left text is always first; with a right icon the middle text and the
        // icon follow, otherwise an edit box (only when et_hint is set) and a middle text (only
        // when its text is set).
        if (mIsLinear) { // 线性布局
            initLinearLayout();
            initLeftTextView();
            if (mRight_icon != null) {// 是否有右边图
                initMiddleTextView();
                initRightIcon();
            } else {
                if (mHintET != null) {// 添加编辑框
                    initEditText();
                }
                if (mMiddle_tv_text != null) {// 添加内容
                    initMiddleTextView();
                }
            }
        } else {
            // Relative mode: with a left icon, the left text and middle text always appear.
            // Without one, a right icon brings the left text and an optional middle text. With
            // neither icon, the right text appears only when there is no middle text.
            if (mLeft_icon != null) { // 是否有左边图
                initLeftIcon();
                initLeftTextView();
                initMiddleTextView();
                if (mRight_icon != null) {// 是否有右边图
                    initRightIcon();
                }
            } else {
                if (mRight_icon != null) { // 是否有右边图
                    // Add order does not matter for RelativeLayout rules because ids are resolved
                    // during layout, so the middle text can refer to rightIV after it is added.
                    initLeftTextView();
                    initRightIcon();
                    if (mMiddle_tv_text != null) {
                        initMiddleTextView();
                    }
                } else {
                    initLeftTextView();
                    if (mMiddle_tv_text != null) {
                        initMiddleTextView();
                    } else {
                        initRightTextView();
                    }
                }
            }
        }
        // Added last so it sits above the other children where they overlap at the bottom edge.
        if (mBottom_line_is_visible) {
            initBottomLine();
        }
    }

    // 根据手机的分辨率从SP的单位转成为PX(像素)
    private int sp2px(Context context, float spVal) {
        // Uses scaledDensity, so the result follows the user's font scale; adding 0.5 before
        // truncating rounds to the nearest pixel, e.g. 16sp at 2.625 gives (int)(42.5) = 42.
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    private void initLinearLayout() {
        // Only called in linear mode; every linear-mode child is added to this container instead
        // of to the RelativeLayout.
        mLinear = new LinearLayout(mContext);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Fills this view and centres its children vertically, so the left text, middle view and
        // icon share one baseline row.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        mLinear.setLayoutParams(layoutParams);
        mLinear.setOrientation(LinearLayout.HORIZONTAL);
        mLinear.setGravity(Gravity.CENTER_VERTICAL);

        addView(mLinear);
    }

    /**
     * 初始化左边内容,文本
     */
    private void initLeftTextView() {
        // Reuses an existing instance, so a repeated call restyles the same view instead of
        // creating a second one.
        if (mLeftTV == null) {
            mLeftTV = new TextView(mContext);
        }

        // layoutParams is non-null only in linear mode and mLeftLP_TV is set only in relative
        // mode, so each later branch must test mIsLinear the same way.
        LinearLayout.LayoutParams layoutParams = null;
        if (mIsLinear) {
            layoutParams = new LinearLayout.LayoutParams(mLeft_tv_width, LayoutParams.WRAP_CONTENT);
        } else {
            // -2 is RelativeLayout.LayoutParams.WRAP_CONTENT for both width and height.
            mLeftLP_TV = new RelativeLayout.LayoutParams(-2, -2);
        }
        if (!mIsLinear) {
            if (mLeft_icon != null) {
                // Depends on initLeftIcon having given the icon the leftIV id; initView creates
                // the icon before this text when one is set.
                mLeftLP_TV.addRule(RelativeLayout.RIGHT_OF, R.id.leftIV);
                mLeftLP_TV.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            } else {
                mLeftLP_TV.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                mLeftLP_TV.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            }
            mLeftTV.setLayoutParams(mLeftLP_TV);
        } else {
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            mLeftTV.setLayoutParams(layoutParams);
        }

        // The params object is already attached, so changing its margins here still takes effect
        // at the next layout pass. Example: left_tv_margin 8 gives 8 on all sides and ignores
        // left_tv_margin_left.
        if (mIsLinear) {
            if (mLeft_tv_margin != 0) {
                layoutParams.setMargins(mLeft_tv_margin, mLeft_tv_margin, mLeft_tv_margin, mLeft_tv_margin);
            } else {
                layoutParams.setMargins(mLeft_tv_margin_left, mLeft_tv_margin_top, mLeft_tv_margin_right, mLeft_tv_margin_bottom);
            }
        } else {
            if (mLeft_tv_margin != 0) {
                mLeftLP_TV.setMargins(mLeft_tv_margin, mLeft_tv_margin, mLeft_tv_margin, mLeft_tv_margin);
            } else {
                mLeftLP_TV.setMargins(mLeft_tv_margin_left, mLeft_tv_margin_top, mLeft_tv_margin_right, mLeft_tv_margin_bottom);
            }

        }
        // A nonzero combined padding wins; with padding 0 and padding_left 12, only the left side
        // gets 12.
        if (mLeft_tv_padding != 0) {
            mLeftTV.setPadding(mLeft_tv_padding, mLeft_tv_padding, mLeft_tv_padding, mLeft_tv_padding);
        } else {
            mLeftTV.setPadding(mLeft_tv_padding_left, mLeft_tv_padding_top, mLeft_tv_padding_right, mLeft_tv_padding_bottom);
        }

        // The hint colour is applied only together with a hint, so left_tv_hint_color alone has no
        // effect.
        if (mLeft_tv_hint != null) {
            mLeftTV.setHint(mLeft_tv_hint);
            mLeftTV.setHintTextColor(mLeft_tv_hint_color);
        }
        if (mLeft_tv_text != null) {
            mLeftTV.setText(mLeft_tv_text);
        }
        mLeftTV.setTextColor(mLeft_tv_color);
        if (mLeft_tv_is_bold) {
            mLeftTV.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Codes outside 0..2 leave the TextView's own default gravity.
        switch (mLeft_tv_text_gravity) {
            case 0:
                mLeftTV.setGravity(Gravity.CENTER);
                break;
            case 1:
                mLeftTV.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 2:
                mLeftTV.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
        }

        // This id anchors the middle text's RIGHT_OF rule.
        mLeftTV.setId(R.id.leftTV);
        // The first call treats the number as sp; the second writes the same number straight onto
        // the TextPaint as a pixel size.
        mLeftTV.setTextSize(mLeft_tv_text_size); // 默认是sp
        mLeftTV.getPaint().setTextSize(mLeft_tv_text_size);
        // 判断是否是横向布局
        if (mIsLinear) {
            // Clears the row so the left text becomes its first child; when called from initView
            // it runs right after initLinearLayout, while the row is still empty.
            mLinear.removeAllViews();
            mLinear.addView(mLeftTV);
        } else {
            addView(mLeftTV);
        }
    }

    /**
     * 初始化中间文字
     */
    private void initMiddleTextView() {
        // Same lazy reuse as the left text; mMiddleTV is non-null from here on, which is what the
        // getters below test for.
        if (mMiddleTV == null) {
            mMiddleTV = new TextView(mContext);
        }

        LinearLayout.LayoutParams layoutParams = null;
        if (mIsLinear) {
            // Weight 1 lets the middle text take whatever width the fixed-width left text and the
            // right icon leave.
            layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1f;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
        } else {
            mMiddleLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mMiddleLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        }
        if (!mIsLinear) {
            // The middle text stays left of the right icon; it is also kept right of the left text
            // only when there is no left icon, since that text is then its left neighbour.
            if (mRight_icon != null) {
                mMiddleLP.addRule(RelativeLayout.LEFT_OF, R.id.rightIV);
                if (mLeft_icon == null) {
                    mMiddleLP.addRule(RelativeLayout.RIGHT_OF, R.id.leftTV);
                }
            } else {
                if (mMiddleTV != null) {
                    mMiddleLP.addRule(RelativeLayout.RIGHT_OF, R.id.leftTV);
                }
            }
        }
        // Margins follow the same rule as the left text: a nonzero combined margin overrides the
        // four per-side values.
        if (mIsLinear) {
            if (mMiddle_tv_margin != 0) {
                layoutParams.setMargins(mMiddle_tv_margin, mMiddle_tv_margin, mMiddle_tv_margin, mMiddle_tv_margin);
            } else {
                layoutParams.setMargins(mMiddle_tv_margin_left, mMiddle_tv_margin_top, mMiddle_tv_margin_right, mMiddle_tv_margin_bottom);
            }
            mMiddleTV.setLayoutParams(layoutParams);
        } else {
            if (mMiddle_tv_margin != 0) {
                mMiddleLP.setMargins(mMiddle_tv_margin, mMiddle_tv_margin, mMiddle_tv_margin, mMiddle_tv_margin);
            } else {
                mMiddleLP.setMargins(mMiddle_tv_margin_left, mMiddle_tv_margin_top, mMiddle_tv_margin_right, mMiddle_tv_margin_bottom);
            }
            mMiddleTV.setLayoutParams(mMiddleLP);
        }
        if (mMiddle_tv_padding != 0) {
            mMiddleTV.setPadding(mMiddle_tv_padding, mMiddle_tv_padding, mMiddle_tv_padding, mMiddle_tv_padding);
        } else {
            mMiddleTV.setPadding(mMiddle_tv_padding_left, mMiddle_tv_padding_top, mMiddle_tv_padding_right, mMiddle_tv_padding_bottom);
        }
        if (mMiddle_tv_text != null) {
            mMiddleTV.setText(mMiddle_tv_text);
        }

        mMiddleTV.setTextColor(mMiddle_tv_color);
        if (mMiddle_tv_is_bold) {
            mMiddleTV.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Same 0..2 code as the left text: centre, left-aligned or right-aligned, each vertically
        // centred.
        switch (mMiddle_tv_text_gravity) {
            case 0:
                mMiddleTV.setGravity(Gravity.CENTER);
                break;
            case 1:
                mMiddleTV.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 2:
                mMiddleTV.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
        }

        // Gives the middle text a fixed id; no rule in this class refers to it.
        mMiddleTV.setId(R.id.middleTV);
        // Same two-step sizing as the left text: sp for the view, raw pixels for the paint.
        mMiddleTV.setTextSize(mMiddle_tv_text_size); // 默认是sp
        mMiddleTV.getPaint().setTextSize(mMiddle_tv_text_size);
        // 判断是否是横向布局
        if (mIsLinear) {
            mLinear.addView(mMiddleTV);
        } else {
            addView(mMiddleTV);
        }
    }

    /**
     * 初始化右边图标
     */
    private void initRightIcon() {
        // The icon's id rightIV is what the middle text's LEFT_OF rule refers to.
        if (mRightIV == null) {
            mRightIV = new ImageView(mContext);
        }

        LinearLayout.LayoutParams layoutParams = null;
        if (!mIsLinear) {
            // Starts at a fixed 15 by 15 pixels; the size is replaced only when both width and
            // height are nonzero, so width 0 with height 40 still gives 15 by 15.
            mRightLP_IV = new RelativeLayout.LayoutParams(15, 15);

            // The fallback gravity 2 puts the icon at the right edge, vertically centred.
            switch (mRight_icon_gravity) {
                case 0:
                    mRightLP_IV.addRule(RelativeLayout.CENTER_IN_PARENT);
                    break;
                case 1:
                    mRightLP_IV.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    mRightLP_IV.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    break;
                case 2:
                    mRightLP_IV.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    mRightLP_IV.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    break;
            }
            if (mRight_icon_width != 0 && mRight_icon_height != 0) {
                mRightLP_IV.width = mRight_icon_width;
                mRightLP_IV.height = mRight_icon_height;
            }
        } else {
            // Linear mode uses no position rules; the icon's place is set by its order in the row,
            // after the middle text.
            layoutParams = new LinearLayout.LayoutParams(15, 15);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            if (mRight_icon_width != 0 && mRight_icon_height != 0) {
                layoutParams.width = mRight_icon_width;
                layoutParams.height = mRight_icon_height;
            }
        }
        // FIT_CENTER scales the drawable to fit the box without distorting its aspect ratio.
        mRightIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mRightIV.setId(R.id.rightIV);
        // 布局
        if (!mIsLinear) {
            mRightIV.setLayoutParams(mRightLP_IV);
            // initView only calls this method when the right icon is set, so this check is always
            // true there and the margins are always applied.
            if (mRight_icon != null) {
                if (mRight_icon_margin != 0) {
                    mRightLP_IV.setMargins(mRight_icon_margin, mRight_icon_margin, mRight_icon_margin, mRight_icon_margin);
                } else {
                    mRightLP_IV.setMargins(mRight_icon_margin_left, mRight_icon_margin_top, mRight_icon_margin_right, mRight_icon_margin_bottom);
                }
                // 添加图片资源
                mRightIV.setImageDrawable(mRight_icon);
            }
        } else {
            mRightIV.setLayoutParams(layoutParams);
            if (mRight_icon != null) {
                if (mRight_icon_margin != 0) {
                    layoutParams.setMargins(mRight_icon_margin, mRight_icon_margin, mRight_icon_margin, mRight_icon_margin);
                } else {
                    layoutParams.setMargins(mRight_icon_margin_left, mRight_icon_margin_top, mRight_icon_margin_right, mRight_icon_margin_bottom);
                }
                // 添加图片资源
                mRightIV.setImageDrawable(mRight_icon);
            }
        }
        // 判断是否是横向布局
        if (mIsLinear) {
            mLinear.addView(mRightIV);
        } else {
            addView(mRightIV);
        }
    }

    private void initEditText() {
        // Only reached in linear mode, because it adds the box to mLinear below.
        if (mEditText == null) {
            mEditText = new EditText(mContext);
        }

        // Weight 1 shares the leftover row width, in the same way as the middle text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1f;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        mEditText.setLayoutParams(layoutParams);
        // Replaced by the gravity switch below when et_text_gravity is 0..2.
        mEditText.setGravity(Gravity.CENTER_VERTICAL);
        if (mHintET != null) {
            mEditText.setHint(mHintET);
            mEditText.setHintTextColor(mHintColorET);
        }
        if (mTextET != null) {
            mEditText.setText(mTextET);
        }
        mEditText.setTextColor(mTextColorET);
        // Same two-step sizing as the text views; mTextSizeET is already in pixels from initAttrs.
        mEditText.setTextSize(mTextSizeET);
        mEditText.getPaint().setTextSize(mTextSizeET);
        switch (mGravityET) {
            case 0:
                mEditText.setGravity(Gravity.CENTER);
                break;
            case 1:
                mEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 2:
                mEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
        }
        // 0文本,1电话,2数字,3小数
        switch (mInputType) {
            // Codes outside 0..3 leave the EditText's default input type.
            case 0:
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1:
                mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 2:
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 3:
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
        // A transparent background removes the EditText's default background so the box blends
        // into the row.
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        // Added after the initial et_text has been set, so that text does not reach the listener;
        // later edits and setEditValue calls do.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged forwards, passing this whole widget and the full current
                // text; nothing is sent while no listener is set.
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChanged(JDTextImageView.this, s.toString());
                }
            }
        });
        mLinear.addView(mEditText);
    }

    /**
     * 初始化左边图标
     */
    private void initLeftIcon() {
        // The leftIV id set below is what the left text's RIGHT_OF rule needs.
        if (mLeftIV == null) {
            mLeftIV = new ImageView(mContext);
        }

        // Wraps the drawable's own size unless both left_icon_width and left_icon_height are
        // nonzero.
        mLeftLP_IV = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The fallback code 1 puts the icon at the parent's left edge, vertically centred.
        switch (mLeft_icon_gravity) {
            case 0:
                mLeftLP_IV.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            case 1:
                mLeftLP_IV.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                mLeftLP_IV.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                break;
            case 2:
                mLeftLP_IV.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                mLeftLP_IV.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                break;
        }

        if (mLeft_icon_width != 0 && mLeft_icon_height != 0) {
            mLeftLP_IV.width = mLeft_icon_width;
            mLeftLP_IV.height = mLeft_icon_height;
        }
        mLeftIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mLeftIV.setId(R.id.leftIV);
        mLeftIV.setLayoutParams(mLeftLP_IV);

        // initView calls this only when a left icon is set, so the margins and the drawable are
        // always applied here.
        if (mLeft_icon != null) {
            if (mLeft_icon_margin != 0) {
                mLeftLP_IV.setMargins(mLeft_icon_margin, mLeft_icon_margin, mLeft_icon_margin, mLeft_icon_margin);
            } else {
                mLeftLP_IV.setMargins(mLeft_icon_margin_left, mLeft_icon_margin_top, mLeft_icon_margin_right, mLeft_icon_margin_bottom);
            }
            // 添加资源
            mLeftIV.setImageDrawable(mLeft_icon);
        }

        addView(mLeftIV);
    }

    /**
     * 初始化右边文字
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initRightTextView() {

        // Built only in relative mode with no icons and no middle text, so it is the sole
        // right-hand child in that layout.
        if (mRightTV == null) {
            mRightTV = new TextView(mContext);
        }

        // Pinned to the parent's right edge and vertically centred, opposite the left text.
        mRightLP_TV = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mRightLP_TV.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        mRightLP_TV.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        // A nonzero right_tv_margin overrides the four per-side margins, as for the other
        // children.
        if (mRight_tv_margin != 0) {
            mRightLP_TV.setMargins(mRight_tv_margin, mRight_tv_margin, mRight_tv_margin, mRight_tv_margin);
        } else {
            mRightLP_TV.setMargins(mRight_tv_margin_left, mRight_tv_margin_top, mRight_tv_margin_right, mRight_tv_margin_bottom);
        }
        mRightTV.setLayoutParams(mRightLP_TV);
        if (mRight_tv_padding != 0) {
            mRightTV.setPadding(mRight_tv_padding, mRight_tv_padding, mRight_tv_padding, mRight_tv_padding);
        } else {
            mRightTV.setPadding(mRight_tv_padding_left, mRight_tv_padding_top, mRight_tv_padding_right, mRight_tv_padding_bottom);
        }
        if (mRight_tv_text != null) {
            mRightTV.setText(mRight_tv_text);
        }
        mRightTV.setTextColor(mRight_tv_color);
        if (mRight_tv_is_bold) {
            mRightTV.setTypeface(Typeface.DEFAULT_BOLD);
        }
        switch (mRight_tv_text_gravity) {
            case 0:
                mRightTV.setGravity(Gravity.CENTER);
                break;
            case 1:
                mRightTV.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 2:
                mRightTV.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
        }
        mRightTV.setId(R.id.rightTV);

        if (mRight_tv_background != null) {
            // View.setBackground(Drawable) needs API level 16, which the TargetApi annotation on
            // this method declares.
            mRightTV.setBackground(mRight_tv_background);
        }

        mRightTV.setTextSize(mRight_tv_text_size); // 默认是sp
        mRightTV.getPaint().setTextSize(mRight_tv_text_size);

        // right_tv_is_visible defaults to true; GONE also removes the text from layout, not just
        // from view.
        if (mRight_tv_is_visible) {
            mRightTV.setVisibility(View.VISIBLE);
        } else {
            mRightTV.setVisibility(View.GONE);
        }
        addView(mRightTV);
    }

    /**
     * 初始化分割线,底部
     */
    private void initBottomLine() {
        if (mBottomLine == null) {
            mBottomLine = new View(mContext);
        }

        // Full width, with the height taken from bottom_line_height in pixels (2 unless set).
        mBottomLineLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                mBottom_line_height);
        mBottomLineLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        // Only the left margin is set, so an indent shortens the line from the left while it still
        // reaches the right edge.
        mBottomLineLP.setMargins(mBottom_line_margin_left, 0, 0, 0);

        mBottomLine.setLayoutParams(mBottomLineLP);

        mBottomLine.setBackgroundColor(mBottom_line_color);

        addView(mBottomLine);
    }

    /**
     * 设置文本变化监听
     *
     * @param onTextChangeListener 编辑框文本变化监听
     */
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        // Replaces any earlier listener; passing null stops forwarding.
        this.onTextChangeListener = onTextChangeListener;
    }

    public int getEtId() {
        // Returns the raw et_id attribute (0 when absent), not the EditText's view id or tag.
        return mIdET;
    }

    private int dip2px(Context context, float dpValue) {
        // density ignores font scale, unlike sp2px; e.g. 10dp at 2.0 gives (int)(20.5) = 20.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnChildViewClickListener(OnChildViewClickListener listener) {
        // The listener is only stored; no child view in this class calls it.
        this.mOnChildViewClickListener = listener;
    }

    /**
     * Callback type for the stored child-click listener, receiving the child view.
     */
    public interface OnChildViewClickListener {
        void onChildViewClick(View childView);
    }

    public String getLeftValue() {
        // Safe after construction because every initView path creates the left text.
        return mLeftTV.getText().toString();
    }

    /**
     * 获取右边文本
     */
    public String getRightTextValue() {
        // Returns an empty string instead of null when the right text was never created.
        if (null != mRightTV) {
            return mRightTV.getText().toString();
        }
        return "";
    }

    /**
     * 设置右边文本
     */
    public void setRightTextValue(String text) {
        // Silently does nothing when the right text does not exist in this layout.
        if (null != mRightTV) {
            mRightTV.setText(text);
        }
    }

    public void setRightTVVisibility(boolean visibility) {
        // Same true/false to VISIBLE/GONE mapping that initRightTextView applies from
        // right_tv_is_visible.
        if (null != mRightTV) {
            if (visibility) {
                mRightTV.setVisibility(VISIBLE);
            } else {
                mRightTV.setVisibility(GONE);
            }
        }
    }

    /**
     * 不可编辑状态
     */
    public void setEditEnabled() {
        //设置不可编辑状态
        mEditText.setEnabled(false);
        // Together with the line above, this turns the box read-only; nothing in this class makes
        // it editable again.
        mEditText.setFocusable(false);
        mEditText.setKeyListener(null);
    }

    /**
     * 获取编辑框的内容
     */
    public String getEditValue() {
        // Requires the edit box; see the precondition noted at setmHintColorET.
        return mEditText.getText().toString();
    }

    public void setEditValue(String value) {
        // Null is written as an empty string, and either value fires the TextWatcher, so the
        // listener sees this text.
        mEditText.setText(value == null ? "" : value);
    }

    /**
     * 获取中间文本
     */
    public String getMiddleTextValue() {
        // Returns an empty string when the middle text was not created.
        if (null != mMiddleTV) {
            return mMiddleTV.getText().toString();
        }
        return "";
    }

    /**
     * 设置中间文本
     */
    public void setMiddleTextValue(String text) {
        // No-op when the middle text does not exist.
        if (null != mMiddleTV) {
            mMiddleTV.setText(text);
        }
    }

    /**
     * 获取中间控件
     */
    public TextView getMiddleTextView() {
        // The returned view is null when initView skipped the middle text, so callers must check.
        if (null != mMiddleTV) {
            return mMiddleTV;
        }
        return null;
    }

    /**
     * 设置中间TextView的color
     */
    public void setMiddleTextColor(int color) {
        // Unlike setmMiddle_tv_color, this leaves mMiddle_tv_color unchanged and tolerates a
        // missing view.
        if (null != mMiddleTV) {
            mMiddleTV.setTextColor(color);
        }
    }

    /**
     * 设置左边的值
     */
    public void setLeftTextValue(String value) {
        // mLeftTV always exists after construction, so this check only matters before initView has
        // run.
        if (null != mLeftTV) {
            mLeftTV.setText(value);
        }
    }

    /**
     * 得到右边文本控件的对象
     */
    public TextView getRightTextView() {
        // Null whenever either icon or a middle text was set, since the right text is built only
        // without them.
        if (null != mRightTV) {
            return mRightTV;
        }
        return null;
    }

    /**
     * 得到右边编辑控件的对象
     */
    public EditText getRightEditView() {
        // Null unless linear mode, no right icon and a non-null et_hint.
        if (null != mEditText) {
            return mEditText;
        }
        return null;
    }

    public void setRightIcon(String imgUrl) {
        // Passes the URL, a placeholder mipmap and the right ImageView to ImageLoader.loadBitmap;
        // mRightIV exists only when a right_icon attribute was given.
        ImageLoader.loadBitmap(mContext, imgUrl, R.mipmap.ic_head_portrait, mRightIV);
    }

    public int getEditId() {
        if (mEditText != null) {
            // Unboxes the Integer stored as a tag by setEditId, so setEditId must be called before
            // this.
            return (Integer) mEditText.getTag();
        }
        return 0;
    }

    public void setEditId(int id) {
        if (mEditText != null) {
            // The id is boxed into the view tag; the EditText's view id is not changed.
            mEditText.setTag(id);
        }
    }

}
