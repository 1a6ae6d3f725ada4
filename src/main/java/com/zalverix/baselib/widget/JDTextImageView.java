/*
 * A configurable row widget that builds its children in code from XML attributes: a left icon, a
 * left label, a middle label, a right icon, a right label, an edit field and a bottom divider. The
 * constructor runs initDefValues, then initAttrs, which copies each styled attribute into a field,
 * then initView, which decides from those fields which children to create and calls one init
 * method for each. Each init method builds layout params from the stored fields and gives its
 * child a fixed id (leftIV, leftTV, middleTV, rightIV, rightTV), and the relative-position rules
 * of the other children point at those ids. In linear mode the children go into a horizontal
 * LinearLayout nested inside this RelativeLayout instead of into the RelativeLayout itself. The
 * public accessors can only reach children that the chosen layout created, so many of them check
 * for null before using a child.
 */
package com.zalverix.baselib.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import com.zalverix.baselib.R;

/**
 * The child set is fixed in the constructor; the public setters afterwards only change text,
 * color, visibility or the tag of children that already exist.
 */
public class JDTextImageView extends RelativeLayout {
    /**
     * Context from the constructor. It is used to read the styled attributes and the display
     * metrics and to create every child view.
     */
    private Context mContext;
    /**
     * mLeftTV is created in every branch of initView. mMiddleTV and mRightTV stay null when the
     * chosen layout leaves them out.
     */
    private TextView mLeftTV, mMiddleTV, mRightTV;
    private Drawable mLeft_icon, mRight_icon, mRight_tv_background;
    /**
     * Dimension fields hold pixels from getDimensionPixelSize, and color fields hold packed ARGB
     * ints. The gravity and input-type fields hold small codes that the init methods map through
     * switch statements: for gravity, 0 means centered, 1 left and 2 right. For each margin and
     * padding group, a non-zero shared value replaces all four per-side values.
     */
    private int mLeft_icon_width, mLeft_icon_height, mLeft_icon_padding,
            mLeft_icon_padding_left, mLeft_icon_padding_top,
            mLeft_icon_padding_right, mLeft_icon_padding_bottom,
            mLeft_icon_margin, mLeft_icon_margin_left, mLeft_icon_margin_top,
            mLeft_icon_margin_right, mLeft_icon_margin_bottom, mLeft_icon_gravity,
            mRight_icon_width, mRight_icon_height, mRight_icon_padding,
            mRight_icon_padding_left, mRight_icon_padding_top,
            mRight_icon_padding_right, mRight_icon_padding_bottom,
            mRight_icon_margin, mRight_icon_margin_left, mRight_icon_margin_top,
            mRight_icon_margin_right, mRight_icon_margin_bottom, mRight_icon_gravity,
            mMiddle_tv_padding, mMiddle_tv_padding_left, mMiddle_tv_padding_top,
            mMiddle_tv_padding_right, mMiddle_tv_padding_bottom, mMiddle_tv_margin,
            mMiddle_tv_margin_left, mMiddle_tv_margin_top, mMiddle_tv_margin_right,
            mMiddle_tv_margin_bottom, mMiddle_tv_color, mMiddle_tv_gravity, mMiddle_tv_text_gravity,
            mLeft_tv_padding, mLeft_tv_padding_left, mLeft_tv_padding_top,
            mLeft_tv_padding_right, mLeft_tv_padding_bottom, mLeft_tv_margin,
            mLeft_tv_margin_left, mLeft_tv_margin_top, mLeft_tv_margin_right,
            mLeft_tv_margin_bottom, mLeft_tv_width, mLeft_tv_color, mLeft_tv_hint_color, mLeft_tv_gravity,
            mLeft_tv_text_gravity, mRight_tv_padding, mRight_tv_padding_left, mRight_tv_padding_top,
            mRight_tv_padding_right, mRight_tv_padding_bottom, mRight_tv_margin,
            mRight_tv_margin_left, mRight_tv_margin_top, mRight_tv_margin_right,
            mRight_tv_margin_bottom, mRight_tv_color, mRight_tv_gravity, mRight_tv_text_gravity,
            mBottom_line_height, mBottom_line_color,
            mBottom_line_margin_left, mTextSizeET, mInputType,mTextColorET,mIdET,
            mHintColorET, mGravityET;//编辑框
    /**
     * Text sizes come from getDimension. Only the middle default has been scaled by sp2px
     * beforehand.
     */
    private float mMiddle_tv_text_size, mLeft_tv_text_size, mRight_tv_text_size;
    /**
     * mIsLinear decides whether the children are added to mLinear or directly to this
     * RelativeLayout, and it changes which children initView builds.
     */
    private boolean mMiddle_tv_is_bold, mLeft_tv_is_bold, mRight_tv_is_bold,
                    mBottom_line_is_visible, mRight_tv_is_visible, mIsLinear;//编辑框
    /**
     * These are null when the attribute is absent. initView tests mMiddle_tv_text and mHintET for
     * null to decide whether the middle label and the edit field are created at all.
     */
    private String mMiddle_tv_text, mLeft_tv_hint, mLeft_tv_text, mRight_tv_text,mHintET,mTextET;//编辑框
    /**
     * Each init method creates new params and keeps them in these fields. The same objects are
     * attached to the views, so margins set after setLayoutParams still take effect at the next
     * layout pass.
     */
    private RelativeLayout.LayoutParams mLeftLP_IV, mLeftLP_TV, mMiddleLP,
                                        mRightLP_IV, mRightLP_TV, mBottomLineLP;
    private View mBottomLine;
    private LinearLayout mLinear;
    /**
     * Exists only in linear mode when there is no right icon and et_hint_text is set. Otherwise it
     * stays null.
     */
    private EditText mEditText;
    private ImageView mLeftIV, mRightIV;
    private OnChildViewClickListener mOnChildViewClickListener;
    private OnTextChangeListener onTextChangeListener;
    /**
     * Fallbacks passed to the TypedArray getters. The icon gravity defaults use the same 0/1/2
     * codes, so 1 puts the left icon at the left edge and 2 puts the right icon at the right edge.
     * The bottom line height default of 2 is in raw pixels.
     */
    private int mBackground, mDefBackground = Color.WHITE,
            mDefLeft_icon_gravity = 1, mDefRight_icon_gravity = 2,
            mDefMiddle_text_color = Color.GRAY,
            mDefMiddle_text_gravity = 0,
            mDefMiddle_tv_gravity = Gravity.CENTER_HORIZONTAL,
            mDefLeft_text_color = Color.GRAY,
            mDefLeft_text_gravity = 0,
            mDefLeft_tv_gravity = Gravity.CENTER_HORIZONTAL,
            mDefLeft_tv_hint_color = Color.parseColor("#999999"),
            mDefRight_text_color = Color.GRAY,
            mDefRight_text_gravity = 0,
            mDefRight_tv_gravity = Gravity.CENTER_HORIZONTAL,
            mDefBottom_line_height = 2,
            mDefBottomLineColor = Color.parseColor("#d2d2d2");
    /**
     * Only mDefMiddle_text_size is rescaled by initDefValues. The left and right defaults are used
     * as 15 unchanged.
     */
    private float mDefMiddle_text_size = 15, mDefLeft_text_size = 15,
            mDefRight_text_size = 15;
    private boolean mDefRight_tv_visible = true, mDefBottomLineIsVisible = true;

    /**
     * Passes a null attribute set, so every attribute falls back to its default value.
     */
    public JDTextImageView(Context context) {
        this(context, null);
    }

    /**
     * The order matters. initDefValues must run first because initAttrs uses the scaled middle
     * default as a fallback, and initView must run last because it branches on the fields that
     * initAttrs fills.
     */
    public JDTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        initDefValues();
        initAttrs(attrs);
        initView();
    }

    /**
     * Scales the middle text-size default from sp to pixels and seeds a few fields with their
     * defaults. For example, 15 sp at a scaledDensity of 2.0 gives (int)(30 + 0.5) = 30. initAttrs
     * later overwrites the seeded fields, falling back to the same defaults when an attribute is
     * missing.
     */
    private void initDefValues() {
        mDefMiddle_text_size = sp2px(mContext, mDefMiddle_text_size);
        mBottom_line_color = mDefBottomLineColor;
        mBottom_line_height = mDefBottom_line_height;
        mBottom_line_is_visible = mDefBottomLineIsVisible;
        mLeft_tv_hint_color = mDefLeft_tv_hint_color;
        mRight_tv_is_visible = mDefRight_tv_visible;
    }

    /**
     * Copies every attribute into a field, using a fallback where one is given. The array is
     * recycled at the end and must not be read after that, which is why each value is stored in a
     * field here rather than read later.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.JDTextImageView);
        mBackground = array.getColor(R.styleable.JDTextImageView_view_background, mDefBackground);
        // left_icon
        mLeft_icon = array.getDrawable(R.styleable.JDTextImageView_left_icon);
        mLeft_icon_width = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_icon_width, 0);
        mLeft_icon_height = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_icon_height, 0);
        mLeft_icon_padding = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_icon_padding, 0);
        mLeft_icon_padding_left = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_icon_padding_left, 0);
        mLeft_icon_padding_top = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_icon_padding_top, 0);
        mLeft_icon_padding_right = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_icon_padding_right, 0);
        mLeft_icon_padding_bottom = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_icon_padding_bottom, 0);
        mLeft_icon_margin = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_icon_margin, 0);
        mLeft_icon_margin_left = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_icon_margin_left, 0);
        mLeft_icon_margin_top = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_icon_margin_top, 0);
        mLeft_icon_margin_right = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_icon_margin_right, 0);
        mLeft_icon_margin_bottom = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_icon_margin_bottom, 0);
        // The default is 1, which the switch in initLeftIcon maps to ALIGN_PARENT_LEFT plus
        // CENTER_VERTICAL.
        mLeft_icon_gravity = array.getInt(
                R.styleable.JDTextImageView_left_icon_gravity, mDefLeft_icon_gravity);

        // right_icon
        mRight_icon = array.getDrawable(R.styleable.JDTextImageView_right_icon);
        mRight_icon_width = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_icon_width, 0);
        mRight_icon_height = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_icon_height, 0);
        mRight_icon_padding = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_icon_padding, 0);
        mRight_icon_padding_left = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_icon_padding_left, 0);
        mRight_icon_padding_top = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_icon_padding_top, 0);
        mRight_icon_padding_right = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_icon_padding_right, 0);
        mRight_icon_padding_bottom = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_icon_padding_bottom, 0);
        mRight_icon_margin = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_icon_margin, 0);
        mRight_icon_margin_left = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_icon_margin_left, 0);
        mRight_icon_margin_top = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_icon_margin_top, 0);
        mRight_icon_margin_right = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_icon_margin_right, 0);
        mRight_icon_margin_bottom = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_icon_margin_bottom, 0);
        // The default is 2, which maps to ALIGN_PARENT_RIGHT plus CENTER_VERTICAL in
        // initRightIcon.
        mRight_icon_gravity = array.getInt(
                R.styleable.JDTextImageView_right_icon_gravity, mDefRight_icon_gravity);

        mMiddle_tv_text = array.getString(R.styleable.JDTextImageView_middle_tv_text);
        mMiddle_tv_color = array.getColor(
                R.styleable.JDTextImageView_middle_tv_color, mDefMiddle_text_color);
        mMiddle_tv_is_bold = array.getBoolean(
                R.styleable.JDTextImageView_middle_tv_is_bold, false);
        // The fallback is the pixel value from initDefValues, so an absent attribute gives the
        // scaled 15 sp size rather than a raw 15.
        mMiddle_tv_text_size = array.getDimension(
                R.styleable.JDTextImageView_middle_tv_text_size,
                mDefMiddle_text_size);
        mMiddle_tv_gravity = array.getInt(
                R.styleable.JDTextImageView_middle_tv_gravity, mDefMiddle_tv_gravity);
        mMiddle_tv_text_gravity = array
                .getInt(R.styleable.JDTextImageView_middle_tv_text_gravity, mDefMiddle_text_gravity);
        mMiddle_tv_margin = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_middle_tv_margin, 0);
        mMiddle_tv_margin_left = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_middle_tv_margin_left, 0);
        mMiddle_tv_margin_top = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_middle_tv_margin_top, 0);
        mMiddle_tv_margin_right = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_middle_tv_margin_right, 0);
        mMiddle_tv_margin_bottom = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_middle_tv_margin_bottom, 0);
        mMiddle_tv_padding = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_middle_tv_padding, 0);
        mMiddle_tv_padding_left = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_middle_tv_padding_left, 0);
        mMiddle_tv_padding_top = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_middle_tv_padding_top, 0);
        mMiddle_tv_padding_right = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_middle_tv_padding_right, 0);
        mMiddle_tv_padding_bottom = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_middle_tv_padding_bottom, 0);

        mLeft_tv_text = array.getString(R.styleable.JDTextImageView_left_tv_text);
        mLeft_tv_color = array.getColor(
                R.styleable.JDTextImageView_left_tv_color, mDefLeft_text_color);
        mLeft_tv_hint = array.getString(R.styleable.JDTextImageView_left_tv_hint);
        mLeft_tv_hint_color = array.getColor(
                R.styleable.JDTextImageView_left_tv_hint_color, mDefLeft_tv_hint_color);

        mLeft_tv_is_bold = array.getBoolean(
                R.styleable.JDTextImageView_left_tv_is_bold, false);
        mLeft_tv_text_size = array.getDimension(
                R.styleable.JDTextImageView_left_tv_text_size, mDefLeft_text_size);
        mLeft_tv_gravity = array.getInt(
                R.styleable.JDTextImageView_left_tv_gravity, mDefLeft_tv_gravity);
        mLeft_tv_text_gravity = array.getInt(
                R.styleable.JDTextImageView_left_tv_text_gravity, mDefLeft_text_gravity);
        mLeft_tv_margin = array
                .getDimensionPixelSize(R.styleable.JDTextImageView_left_tv_margin, 0);
        mLeft_tv_margin_left = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_tv_margin_left, 0);
        mLeft_tv_margin_top = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_tv_margin_top, 0);
        mLeft_tv_margin_right = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_tv_margin_right, 0);
        mLeft_tv_margin_bottom = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_tv_margin_bottom, 0);
        mLeft_tv_padding = array
                .getDimensionPixelSize(R.styleable.JDTextImageView_left_tv_padding, 0);
        mLeft_tv_padding_left = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_tv_padding_left, 0);
        mLeft_tv_padding_top = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_tv_padding_top, 0);
        mLeft_tv_padding_right = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_tv_padding_right, 0);
        mLeft_tv_padding_bottom = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_left_tv_padding_bottom, 0);

        mRight_tv_text = array
                .getString(R.styleable.JDTextImageView_right_tv_text);
        mRight_tv_color = array.getColor(
                R.styleable.JDTextImageView_right_tv_color_value, mDefRight_text_color);
        mRight_tv_is_bold = array.getBoolean(
                R.styleable.JDTextImageView_right_tv_is_bold, false);
        // Read here, but applied only if initRightTextView runs, which happens only in the
        // no-icon, no-middle-text case of initView.
        mRight_tv_is_visible = array.getBoolean(
                R.styleable.JDTextImageView_right_tv_is_visible, mDefRight_tv_visible);
        mRight_tv_text_size = array.getDimension(
                R.styleable.JDTextImageView_right_tv_text_size,
                mDefRight_text_size);
        mRight_tv_background = array
                .getDrawable(R.styleable.JDTextImageView_right_tv_background);
        mRight_tv_gravity = array.getInt(
                R.styleable.JDTextImageView_right_tv_gravity, mDefRight_tv_gravity);
        mRight_tv_text_gravity = array.getInt(
                R.styleable.JDTextImageView_right_tv_text_gravity, mDefRight_text_gravity);
        mRight_tv_margin = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_tv_margin, 0);
        mRight_tv_margin_left = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_tv_margin_left, 0);
        mRight_tv_margin_top = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_tv_margin_top, 0);
        mRight_tv_margin_right = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_tv_margin_right, 0);
        mRight_tv_margin_bottom = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_tv_margin_bottom, 0);
        mRight_tv_padding = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_tv_padding, 0);
        mRight_tv_padding_left = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_tv_padding_left, 0);
        mRight_tv_padding_top = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_tv_padding_top, 0);
        mRight_tv_padding_right = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_tv_padding_right, 0);
        mRight_tv_padding_bottom = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_right_tv_padding_bottom, 0);

        // 底部线
        mBottom_line_height = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_bottom_line_height, mDefBottom_line_height);
        // The color is read with getInt, so a color literal yields its packed ARGB value and an
        // absent attribute falls back to mDefBottomLineColor.
        mBottom_line_color = array.getInt(
                R.styleable.JDTextImageView_bottom_line_color, mDefBottomLineColor);
        mBottom_line_margin_left = array.getDimensionPixelSize(
                R.styleable.JDTextImageView_bottom_line_margin_left, 0);
        mBottom_line_is_visible = array.getBoolean(
                R.styleable.JDTextImageView_bottom_line_is_visible,
                mDefBottomLineIsVisible);

        // 编辑框
        mIsLinear = array.getBoolean(R.styleable.JDTextImageView_is_linear, false);

        // A non-null hint is what makes initView create the edit field in linear mode. A text with
        // no hint does not create it.
        mHintET = array.getString(R.styleable.JDTextImageView_et_hint_text);
        mTextET = array.getString(R.styleable.JDTextImageView_et_text);
        // The default code 1 maps to CENTER_VERTICAL | LEFT in initEditText.
        mGravityET = array.getInt(R.styleable.JDTextImageView_et_text_gravity,
                1);
        mHintColorET = array.getColor(R.styleable.JDTextImageView_et_hint_tv_color,
                Color.parseColor("#999999"));
        mTextColorET = array.getColor(R.styleable.JDTextImageView_et_text_color,
                Color.parseColor("#999999"));
        // The default of 120 is raw pixels. It is used only in linear mode, where it fixes the
        // left label's width so the column width does not depend on the text.
        mLeft_tv_width = array.getDimensionPixelSize(R.styleable.JDTextImageView_left_tv_width, 120);
        // The default is 16 sp converted by sp2px. For example, at a scaledDensity of 3.0 that is
        // (int)(48 + 0.5) = 48.
        mTextSizeET = array.getDimensionPixelSize(R.styleable.JDTextImageView_et_text_size, sp2px(mContext, 16));
        // Input-type code: 0 text, 1 phone, 2 number, 3 decimal number. Any other value keeps the
        // EditText's own input type.
        mInputType = array.getInt(R.styleable.JDTextImageView_et_input_type, 0);
        // A plain integer from the attribute, returned by getEtId. It is separate from the tag
        // used by getEditId and setEditId.
        mIdET = array.getInt(R.styleable.JDTextImageView_et_id,0);
        array.recycle();
    }

    /**
     * Chooses and builds the children. In linear mode: the left label, then either the middle
     * label and the right icon, or the edit field (if there is a hint) and the middle label (if
     * there is text). In relative mode, the icons present decide the layout, and the right label
     * appears only when there are no icons and no middle text.
     */
    private void initView() {
        // The selector drawable replaces any background. setClickable lets the whole row take
        // touches so the selector can show its pressed state.
        setBackgroundResource(R.drawable.view_selector);
        setClickable(true);
        setGravity(Gravity.CENTER);
        if (mIsLinear) {
            // Must come before initLeftTextView, which clears and fills mLinear and would
            // otherwise find it null.
            initLinearLayout();//初始化LinearLayout
            initLeftTextView();
            // With a right icon in linear mode, the edit field is never built, so getEditValue and
            // setEditValue need the no-icon path.
            if(mRight_icon != null){
                initMiddleTextView();
                initRightIcon();
            }else {
                // The edit field is added before the middle label, so it sits left of the label in
                // the horizontal row.
                if(mHintET != null)
                    initEditText();
                if(mMiddle_tv_text != null)
                    initMiddleTextView();
            }
        } else {
            // With a left icon, the middle label is always created, even without text, and the
            // right label is never created.
            if (mLeft_icon != null) {
                initLeftIcon(); //初始化左边的图标
                initLeftTextView(); //跟在初始化左边的图标的后面
                initMiddleTextView();//跟在初始化左边文本内容的后面
                if (mRight_icon != null) {
                    initRightIcon();
                }
            } else {
                // Right icon but no left icon: the middle label appears only when middle text is
                // set, and then it is anchored between leftTV and rightIV.
                if (mRight_icon != null) {
                    initLeftTextView();
                    initRightIcon();  //初始化右边的图标
                    if(mMiddle_tv_text != null){
                        initMiddleTextView();
                    }
                } else {
                    // No icons at all: middle text takes precedence. For example, if both
                    // middle_tv_text and right_tv_text are set, only the middle label is shown.
                    initLeftTextView();
                    if(mMiddle_tv_text != null){
                        initMiddleTextView();
                    }else
                        initRightTextView();
                }
            }
        }
        // Added last, so the divider is drawn above the other children where they overlap at the
        // bottom edge.
        if (mBottom_line_is_visible) {
            initBottomLine();//初始化底部线
        }
    }

    /**
     * Converts sp to pixels with round-half-up. For example, 16 sp at a scaledDensity of 2.625
     * gives 42.0 + 0.5, which truncates to 42.
     */
    private int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * The horizontal container fills the whole row and centers its children vertically. The linear
     * branches of the other init methods add to it and assume it already exists.
     */
    private void initLinearLayout() {
        mLinear = new LinearLayout(mContext);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        mLinear.setLayoutParams(lp);
        mLinear.setOrientation(LinearLayout.HORIZONTAL);
        mLinear.setGravity(Gravity.CENTER_VERTICAL);
        addView(mLinear);
    }

    /**
     * Builds the left label, which is always present. Its id leftTV is what the middle label's
     * RIGHT_OF rules refer to.
     */
    private void initLeftTextView() {
        if (mLeftTV == null) {
            mLeftTV = new TextView(mContext);
        }
        // Stays null in relative mode; it is only touched inside mIsLinear branches.
        LinearLayout.LayoutParams lp = null;
        if (mIsLinear) {
            lp = new LinearLayout.LayoutParams(mLeft_tv_width, LayoutParams.WRAP_CONTENT);
        } else {
            mLeftLP_TV = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (mLeft_icon != null) {
                // The left label follows the icon by its id, so the icon must carry R.id.leftIV.
                mLeftLP_TV.addRule(RelativeLayout.RIGHT_OF, R.id.leftIV);
                mLeftLP_TV.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
            } else {
                // Without a left icon, the label sits against the parent's left edge, vertically
                // centered.
                mLeftLP_TV.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                mLeftLP_TV.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
            }
            mLeftTV.setLayoutParams(mLeftLP_TV);
        }
        if (mIsLinear) {
            lp.gravity = Gravity.CENTER_VERTICAL;
            mLeftTV.setLayoutParams(lp);
        }
        if (mIsLinear) {
            // A non-zero shared margin wins. For example, margin 8 with margin_left 20 gives 8 on
            // every side, and margin 0 with margin_left 20 gives 20, 0, 0, 0.
            if (mLeft_tv_margin != 0) {
                lp.setMargins(mLeft_tv_margin, mLeft_tv_margin, mLeft_tv_margin, mLeft_tv_margin);
            } else {
                lp.setMargins(mLeft_tv_margin_left, mLeft_tv_margin_top, mLeft_tv_margin_right, mLeft_tv_margin_bottom);
            }
        } else {
            if (mLeft_tv_margin != 0) {
                mLeftLP_TV.setMargins(mLeft_tv_margin, mLeft_tv_margin, mLeft_tv_margin, mLeft_tv_margin);
            } else {
                mLeftLP_TV.setMargins(mLeft_tv_margin_left, mLeft_tv_margin_top, mLeft_tv_margin_right, mLeft_tv_margin_bottom);
            }
        }
        // The same override rule as the margins applies to the padding.
        if (mLeft_tv_padding != 0) {
            mLeftTV.setPadding(mLeft_tv_padding, mLeft_tv_padding, mLeft_tv_padding, mLeft_tv_padding);
        } else {
            mLeftTV.setPadding(mLeft_tv_padding_left, mLeft_tv_padding_top, mLeft_tv_padding_right, mLeft_tv_padding_bottom);
        }
        // The hint color is applied only together with a hint, so left_tv_hint_color has no effect
        // on its own.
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
        // Text gravity codes match the other labels. A value outside 0–2 leaves the TextView's
        // default gravity.
        switch (mLeft_tv_text_gravity) {
            case 0:
                mLeftTV.setGravity(Gravity.CENTER);//文字默认居中
                break;
            case 1:
                mLeftTV.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);// 左
                break;
            case 2:
                mLeftTV.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);// 右
                break;
        }
        mLeftTV.setId(R.id.leftTV);
        // The same number goes to the TextView and directly to its Paint.
        mLeftTV.setTextSize(mLeft_tv_text_size);
        mLeftTV.getPaint().setTextSize(mLeft_tv_text_size);
        if (mIsLinear) {
            // Clears the container so the left label becomes its first child. Anything added to
            // mLinear before this call would be lost, which is why initView calls this before the
            // other linear children.
            mLinear.removeAllViews();
            mLinear.addView(mLeftTV);
        } else {
            addView(mLeftTV);
        }
    }

    /**
     * Builds the middle label. In linear mode it stretches between its neighbours; in relative
     * mode it is placed by id-based rules against leftTV and rightIV.
     */
    private void initMiddleTextView() {
        if (mMiddleTV == null) {
            mMiddleTV = new TextView(mContext);
        }
        LinearLayout.LayoutParams lp = null;
        if (mIsLinear) {
            // MATCH_PARENT with weight 1 makes it take the width left over after the fixed-width
            // left label and the right icon.
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            lp.gravity = Gravity.CENTER_VERTICAL;
        } else {
            mMiddleLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mMiddleLP.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        }
        if (!mIsLinear) {
            // Placed left of the right icon. When there is also no left icon, it is bounded on
            // both sides: right of leftTV and left of rightIV.
            if (mRight_icon != null) {
                mMiddleLP.addRule(RelativeLayout.LEFT_OF, R.id.rightIV);
                // With a left icon present, only the LEFT_OF rule applies, so the label is not
                // tied to leftTV horizontally.
                if (mLeft_icon == null)
                    mMiddleLP.addRule(RelativeLayout.RIGHT_OF, R.id.leftTV);
            }else if(mMiddleTV != null){
                mMiddleLP.addRule(RelativeLayout.RIGHT_OF, R.id.leftTV);
            }
            if (mMiddle_tv_margin != 0) {
                mMiddleLP.setMargins(mMiddle_tv_margin, mMiddle_tv_margin, mMiddle_tv_margin, mMiddle_tv_margin);
            } else {
                mMiddleLP.setMargins(mMiddle_tv_margin_left, mMiddle_tv_margin_top, mMiddle_tv_margin_right, mMiddle_tv_margin_bottom);
            }
            mMiddleTV.setLayoutParams(mMiddleLP);
        } else {
            if (mMiddle_tv_margin != 0) {
                lp.setMargins(mMiddle_tv_margin, mMiddle_tv_margin, mMiddle_tv_margin, mMiddle_tv_margin);
            } else {
                lp.setMargins(mMiddle_tv_margin_left, mMiddle_tv_margin_top, mMiddle_tv_margin_right, mMiddle_tv_margin_bottom);
            }
            mMiddleTV.setLayoutParams(lp);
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
        // The middleTV id is set here, but no rule in these methods refers to it.
        mMiddleTV.setId(R.id.middleTV);
        mMiddleTV.setTextSize(mMiddle_tv_text_size);
        mMiddleTV.getPaint().setTextSize(mMiddle_tv_text_size);
        if (mIsLinear) {
            mLinear.addView(mMiddleTV);
        } else {
            addView(mMiddleTV);
        }
    }

    /**
     * Builds the right icon with FIT_CENTER scaling. In relative mode its position comes from the
     * gravity code; in linear mode it is simply appended to the row.
     */
    private void initRightIcon() {
        if (mRightIV == null) {
            mRightIV = new ImageView(mContext);
        }
        LinearLayout.LayoutParams lp = null;
        if (!mIsLinear) {
            // Starts at 15×15 raw pixels. For example, width 24 with height 0 keeps 15×15, because
            // both must be non-zero to override.
            mRightLP_IV = new RelativeLayout.LayoutParams(15, 15);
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
            lp = new LinearLayout.LayoutParams(15, 15);
            lp.gravity = Gravity.CENTER_VERTICAL;
            if (mRight_icon_width != 0 && mRight_icon_height != 0) {
                lp.width = mRight_icon_width;
                lp.height = mRight_icon_height;
            }
        }

        mRightIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mRightIV.setId(R.id.rightIV);
        // Margins are set after setLayoutParams. This works because the view holds this same
        // params object, which is read at layout time.
        if (!mIsLinear) {
            mRightIV.setLayoutParams(mRightLP_IV);
            if (mRight_icon != null) {
                if (mRight_icon_margin != 0) {
                    mRightLP_IV.setMargins(mRight_icon_margin, mRight_icon_margin, mRight_icon_margin, mRight_icon_margin);
                } else {
                    mRightLP_IV.setMargins(mRight_icon_margin_left, mRight_icon_margin_top, mRight_icon_margin_right, mRight_icon_margin_bottom);
                }
                mRightIV.setImageDrawable(mRight_icon);
            }
        } else {
            mRightIV.setLayoutParams(lp);
            if (mRight_icon != null) {
                if (mRight_icon_margin != 0) {
                    lp.setMargins(mRight_icon_margin, mRight_icon_margin, mRight_icon_margin, mRight_icon_margin);
                } else {
                    lp.setMargins(mRight_icon_margin_left, mRight_icon_margin_top, mRight_icon_margin_right, mRight_icon_margin_bottom);
                }
                mRightIV.setImageDrawable(mRight_icon);
            }
        }
        // In linear mode the icon is appended after the middle label, so it ends up at the right
        // end of the row.
        if (mIsLinear) {
            mLinear.addView(mRightIV);
        } else {
            addView(mRightIV);
        }
    }

    /**
     * Builds the edit field and wires text changes to onTextChangeListener. It adds only to
     * mLinear, so it can only run in linear mode after initLinearLayout.
     */
    private void initEditText() {
        if (mEditText == null) {
            mEditText = new EditText(mContext);
        }
        // MATCH_PARENT with weight 1 lets the field fill the space between the left label and any
        // later children.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        lp.gravity = Gravity.CENTER_VERTICAL;
        mEditText.setLayoutParams(lp);
        // This gravity is overwritten by the switch below for codes 0–2, and kept for any other
        // code.
        mEditText.setGravity(Gravity.CENTER_VERTICAL);
        if (mHintET != null) {
            mEditText.setHint(mHintET);
            mEditText.setHintTextColor(mHintColorET);
        }
        if (mTextET != null) {
            mEditText.setText(mTextET);
        }
        mEditText.setTextColor(mTextColorET);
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
        switch (mInputType) {
            case 0:
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT);//普通文本
                break;
            case 1:
                mEditText.setInputType(InputType.TYPE_CLASS_PHONE);//手机号
                break;
            case 2:
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);//数字文本
                break;
            case 3:
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//带小数的数字文本
                break;
        }
        // A transparent color replaces the platform edit-field background, so the field takes on
        // the row's selector background.
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        // The watcher is attached after the initial setText, so the attribute text does not
        // trigger the listener. Later edits and setEditValue calls do.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is read at each event, so a listener set after construction still
                // receives changes. A null listener means changes are ignored.
                if(onTextChangeListener!=null){
                    onTextChangeListener.onTextChanged(JDTextImageView.this,s.toString());
                }
            }
        });
        // Appended after the left label and before any middle label that initView adds next.
        mLinear.addView(mEditText);
    }

    /**
     * Builds the left icon for relative mode only. Unlike the right icon, its default size is
     * WRAP_CONTENT, so the drawable's own size applies unless both dimensions are given.
     */
    private void initLeftIcon() {
        if (mLeftIV == null) {
            mLeftIV = new ImageView(mContext);
        }
        mLeftLP_IV = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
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
        // leftIV is the id that the left label's RIGHT_OF rule uses, so this id and that rule must
        // stay in sync.
        mLeftIV.setId(R.id.leftIV);
        mLeftIV.setLayoutParams(mLeftLP_IV);
        if (mLeft_icon != null) {
            if (mLeft_icon_margin != 0) {
                mLeftLP_IV.setMargins(mLeft_icon_margin, mLeft_icon_margin, mLeft_icon_margin, mLeft_icon_margin);
            } else {
                mLeftLP_IV.setMargins(mLeft_icon_margin_left, mLeft_icon_margin_top, mLeft_icon_margin_right, mLeft_icon_margin_bottom);
            }
            mLeftIV.setImageDrawable(mLeft_icon);
        }
        addView(mLeftIV);
    }

    /**
     * setBackground(Drawable) was added in API 16; the annotation marks this method as using it.
     */
    @TargetApi(16)
    private void initRightTextView() {
        if (mRightTV == null) {
            mRightTV = new TextView(mContext);
        }
        // Pinned to the parent's right edge and vertically centered, with no reference to the
        // other children's ids.
        mRightLP_TV = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mRightLP_TV.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        mRightLP_TV.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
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
            mRightTV.setBackground(mRight_tv_background);
        }
        mRightTV.setTextSize(mRight_tv_text_size);
        mRightTV.getPaint().setTextSize(mRight_tv_text_size);
        // Visibility is either VISIBLE or GONE; GONE also removes it from layout, not just from
        // drawing.
        if (mRight_tv_is_visible) {
            mRightTV.setVisibility(View.VISIBLE);
        } else {
            mRightTV.setVisibility(View.GONE);
        }
        addView(mRightTV);
    }

    /**
     * Builds a full-width divider of mBottom_line_height pixels pinned to the bottom edge.
     */
    private void initBottomLine() {
        if (mBottomLine == null) {
            mBottomLine = new View(mContext);
        }
        mBottomLineLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, mBottom_line_height);
        mBottomLineLP.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mBottomLineLP.setMargins(mBottom_line_margin_left, 0, 0, 0);
        mBottomLine.setLayoutParams(mBottomLineLP);
        mBottomLine.setBackgroundColor(mBottom_line_color);
        addView(mBottomLine);
    }

    /**
     * Stores the callback used by the edit field's watcher. Passing null stops notifications.
     */
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener){
        this.onTextChangeListener = onTextChangeListener;
    }

    /**
     * Returns the et_id attribute value, which defaults to 0.
     */
    public int getEtId(){
        return mIdET;
    }

    /**
     * Converts dp to pixels with round-half-up. For example, 10 dp at a density of 2.75 gives 27.5
     * + 0.5 = 28.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnChildViewClickListener(OnChildViewClickListener l) {
        mOnChildViewClickListener = l;
    }

    /**
     * mLeftTV is created in every initView branch, so after construction this always has a view to
     * read.
     */
    public String getLeftValue() {
        return mLeftTV.getText().toString();
    }

    /**
     * Returns an empty string when the right label was not created, which is the case whenever an
     * icon or middle text is set.
     */
    public String getRightTextValue() {
        if(mRightTV != null)
            return mRightTV.getText().toString();
        return "";
    }

    public void setRightTextValue(String content){
        if(mRightTV != null)
            mRightTV.setText(content);
    }

    /**
     * Does nothing when the right label does not exist. GONE also frees the label's space in the
     * layout.
     */
    public void setRightTVVisibility(boolean  isVisible){
        if(mRightTV != null){
            if(isVisible)
                mRightTV.setVisibility(VISIBLE);
            else
                mRightTV.setVisibility(GONE);
        }
    }

    /**
     * Requires the edit field, which exists only in linear mode with no right icon and with
     * et_hint_text set.
     */
    public String getEditValue(){return mEditText.getText().toString();}

    /**
     * Null is turned into an empty string. The call triggers the watcher, so onTextChangeListener
     * receives the new value.
     */
    public void setEditValue(String editValue){
        mEditText.setText(editValue==null?"":editValue);
    }

    /**
     * Returns an empty string without a middle label, for example with no icons and no middle
     * text.
     */
    public String getMiddleTextValue() {
        if(mMiddleTV != null)
            return mMiddleTV.getText().toString();
        return "";
    }

    public void setMiddleTextValue(String content){
        if(mMiddleTV != null)
            mMiddleTV.setText(content);
    }

    /**
     * Returns the live middle label, or null when the layout did not create one.
     */
    public TextView getMiddleTextView() {
        if(mMiddleTV != null)
            return mMiddleTV;
        return null;
    }

    public void setMiddleTextColor(int color){
        if(mMiddleTV != null){
            mMiddleTV.setTextColor(color);
        }
    }

    /**
     * Changes only the text; the hint, color and size set in initLeftTextView are unchanged.
     */
    public void setLeftTextValue(String content){
        if(mLeftTV != null)
            mLeftTV.setText(content);
    }

    public TextView getRightTextView() {
        if(mRightTV != null)
            return mRightTV;
        return null;
    }

    /**
     * Returns the edit field, or null when initView did not create it.
     */
    public EditText getRightEditView() {
        if(mEditText != null)
            return mEditText;
        return null;
    }

    /**
     * Returns 0 without an edit field. With one, it unboxes the tag, so setEditId must have been
     * called first.
     */
    public int getEditId() {
        if(mEditText != null)
            return (int) mEditText.getTag();
        return 0;
    }

    /**
     * Stores the id as a boxed Integer tag on the field. It is separate from the et_id value
     * returned by getEtId.
     */
    public void setEditId(int id){
        if(mEditText != null)
            mEditText.setTag(id);
    }

    /**
     * Callback type taking a child View. An instance is stored through
     * setOnChildViewClickListener.
     */
    public interface OnChildViewClickListener {
        void onChildViewClick(View childView);
    }

    /**
     * Receives this widget and the edit field's full text after each change, as delivered by the
     * watcher in initEditText.
     */
    public interface OnTextChangeListener {
        void onTextChanged(JDTextImageView jdTextImageView, String content);
    }
}
