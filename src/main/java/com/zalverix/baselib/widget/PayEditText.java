/*
 * A six-cell numeric PIN field that draws its own divider lines and one dot per typed digit, with
 * input capped at six characters. Each text change recounts the digits. Once six are entered, six
 * identical digits or a straight run such as 123456 or 654321 is rejected with a toast, which
 * clears isAdmitModify. Otherwise the result goes to the status listener: in checked mode it
 * signals completion, and in compare mode, with a password set, it signals whether the entry
 * matches.
 */
package com.zalverix.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import com.zalverix.baselib.R;

import java.util.regex.Pattern;

@SuppressLint("AppCompatCustomView")
public class PayEditText extends EditText {

    private int mScreenWidth;
    private int mPayInputHeight;

    private Paint mRectPaint;
    private int mRectAngle = 0;
    private RectF mRectF;

    private Paint mLinePaint;
    private int mLineStartX;

    private Paint mCirclePaint;
    private int mRadius;

    // 输入框的长度
    private int mLengthLimit = 6;
    private String mUserPayPwd = "";
    private int mPwdLength;

    /**
     * Stroke width of the divider lines in pixels, 2 by default, overridable by the divider_width
     * attribute.
     */
    private int divider_width = 2;

    /**
     * True selects first-entry mode, which sends the completion callback. False selects compare
     * mode against mComparedPwd.
     */
    private boolean isChecked;
    private boolean isMatched = true;
    /**
     * When false, validation still runs and isAdmitModify is still updated, but no listener
     * callback fires.
     */
    private boolean isAutoModify = true;
    /**
     * Holds the result of the last six-digit validation. It starts true and changes only when a
     * full-length entry is checked.
     */
    private boolean isAdmitModify = true;

    /**
     * The password to compare with in compare mode; while it is null, no comparison happens.
     */
    private String mComparedPwd;
    private OnPayStatusListener mStatusListener;

    public PayEditText(Context context) {
        this(context,null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayEditText);
        // The current field value is passed as the default, so without the attribute the width
        // stays 2px.
        divider_width = typedArray.getDimensionPixelSize(R.styleable.PayEditText_divider_width, divider_width);
        typedArray.recycle();

        initPaint();
        initView();
    }

    private void initPaint() {
        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//初始化画笔----方框
        mRectPaint.setAntiAlias(true);//消除锯齿
        mRectPaint.setStrokeWidth(3.0f);
        mRectPaint.setStyle(Paint.Style.STROKE);//设置方框的效果----镂空
        mRectPaint.setColor(Color.GRAY);//设置方框的颜色
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setAntiAlias(true);//消除锯齿
        mLinePaint.setStrokeWidth(divider_width);
        mLinePaint.setStyle(Paint.Style.STROKE);//设置方框的效果----镂空
        mLinePaint.setColor(Color.parseColor("#c8c8c8"));//设置方框的颜色
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStrokeWidth(5.0f);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(Color.BLACK);
        mCirclePaint.setAntiAlias(true);
    }

    private void initView(){
        mRectF = new RectF();
        setCursorVisible(true);
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};//限制输入数量为6
        setFilters(filters);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mScreenWidth = w;//获取输入框宽度
        mPayInputHeight = h;//获取输入框高度
        // 根据输入框宽度计算每格输入框的宽度
        mLineStartX = (mScreenWidth/6);
        mRadius = (mScreenWidth/6)/2;
    }

    /**
     * super.onDraw is not called, so the typed characters and cursor are not painted; only the
     * dividers and dots appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //画内部的分隔竖线
        for (int i=0;i<mLengthLimit-1;i++){
            // Five lines separate six cells; in the 600px example they fall at x = 100, 200, 300,
            // 400 and 500.
            int lineStartX = mLineStartX*(i+1);
            canvas.drawLine(lineStartX, 0, lineStartX, mPayInputHeight, mLinePaint);
        }
        //画密码圆点
        drawCircle(canvas);
    }

    private void drawCircle(Canvas canvas) {
        for (int i=0;i<mPwdLength;i++){
            // Centres each dot in its cell: with mRadius 50, digit 0 sits at x=51 and digit 1 at
            // x=151. The dot itself has a fixed 10px radius, not mRadius.
            int cx = i*2*mRadius +1 +mRadius;
            int cy = mPayInputHeight/2;
            canvas.drawCircle(cx,cy,10,mCirclePaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The dot count follows the text length, so deleting a digit removes a dot on the next
        // draw.
        mPwdLength = text.toString().length();
        if (!isChecked){
            // Validation runs only when all six digits are present; shorter text just redraws.
            if (mComparedPwd != null && mPwdLength == mLengthLimit){
                if (!isStandard(getText().toString())){
                    if (!isRepeated(getText().toString())){
                        isAdmitModify = true;
                        if (isAutoModify){
                            // trim applies to the entry but not to mComparedPwd, so the stored
                            // password must match exactly.
                            if (mComparedPwd.equals(getText().toString().trim())){
                                mStatusListener.onPwdEqual();
                            } else {
                                mStatusListener.onPwdDifference();
                            }
                        }
                    } else {
                        isAdmitModify = false;
                        Toast.makeText(getContext(), "您输入的密码过于简单，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    isAdmitModify = false;
                    Toast.makeText(getContext(), "您输入的密码过于简单，请重新输入", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Checked mode ignores mComparedPwd; a valid six-digit entry only signals completion.
            if (mPwdLength == 6){
                if (!isStandard(getText().toString())){
                    if (!isRepeated(getText().toString())){
                        isAdmitModify = true;
                        if (isAutoModify) mStatusListener.onPwdCompleted();
                    } else {
                        isAdmitModify = false;
                        Toast.makeText(getContext(), "您输入的密码过于简单，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    isAdmitModify = false;
                    Toast.makeText(getContext(), "您输入的密码过于简单，请重新输入", Toast.LENGTH_SHORT).show();
                }
            }
        }
        invalidate();
    }

    public boolean isStandard(String s) {
        //连续升降位检测
        String regex="(?:"+
                "(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){5}"+
                "|(?:9(?=8)|8(?=7)|7(?=6)|6(?=5)|5(?=4)|4(?=3)|3(?=2)|2(?=1)|1(?=0)){5}"+
                ")\\d";
        // Each group matches a digit followed by its successor or predecessor, five times, and the
        // final \d takes the sixth digit. matches() needs the whole string, so 123456 and 987654
        // match, but 123457 and 1234567 do not.
        return Pattern.compile(regex).matcher(s).matches();
    }
    /**
     * The backreference requires the first digit to repeat five more times, so only whole strings
     * like 000000 or 888888 match.
     */
    public boolean isRepeated(String s) {
        //六位相同数字检测
        return Pattern.compile("([0-9])\\1{5}").matcher(s).matches();
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setAutoModify(boolean isAutoSubmited) {
        this.isAutoModify = isAutoSubmited;
    }

    public void setOnPayStatusListener(OnPayStatusListener listener){
        this.mStatusListener = listener;
    }

    public void setUserPayPassword(String pwd){
        mComparedPwd = pwd;
    }

    /**
     * Sets the compare-mode inputs together. isChecked is left unchanged and must be false for
     * comparison to happen.
     */
    public void setCompared(boolean isAutoModify, String pwd, OnPayStatusListener statusListener) {
        this.isAutoModify = isAutoModify;
        mComparedPwd = pwd;
        mStatusListener = statusListener;
    }

    /**
     * Tells callers whether the latest six-digit entry passed the simplicity checks.
     */
    public boolean isAdmitModify() {
        return isAdmitModify;
    }

    public interface OnPayStatusListener{

        void onPwdCompleted();

        void onPwdDifference();

        void onPwdEqual();
    }
}
