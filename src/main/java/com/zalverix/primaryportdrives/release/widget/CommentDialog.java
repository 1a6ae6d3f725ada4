/*
 * Title-less dialog with a transparent background whose window is set to the full height of its
 * parent. Three constructors share initView, which also centres the window and turns off back-key
 * and outside-touch cancelling. The constructor with a cancelable flag then turns both back on
 * when that flag is true. The alpha/gravity constructor repeats the window setup with the given
 * gravity and leaves cancelling at the Dialog default. The window attributes are exposed through
 * getLayoutParams, and skipTools adds the full-screen flag.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.zalverix.primaryportdrives.release.R;

import java.util.Objects;

public class CommentDialog extends Dialog {

    protected Context mContext;

    /**
     * Returns the window attributes object captured in the constructor.
     */
    public WindowManager.LayoutParams getLayoutParams() {
        return mLayoutParams;
    }

    private WindowManager.LayoutParams mLayoutParams;



    public CommentDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    public CommentDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
        // Runs after initView, so the flag passed in overrides the false that initView sets for
        // both settings.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        EditText et=new EditText(context);
        //禁止emoji
        et.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
    }

    public CommentDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // requestWindowFeature must run before any content view is set, which is why it comes
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(R.mipmap.transparent_bg);
        this.mContext = context;
        Window dialogWindow= getWindow();
        mLayoutParams = dialogWindow.getAttributes();
        mLayoutParams.alpha=1f;
        dialogWindow.setAttributes(mLayoutParams);
        if (mLayoutParams != null) {
            mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            mLayoutParams.gravity= Gravity.CENTER;
        }
        //会阻断自带返回键逻辑
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 全屏高度、指定 gravity 的透明背景对话框
     *
     * @param context
     * @param alpha   未使用，透明度固定为 1
     * @param gravity 窗口的 gravity
     */
    public CommentDialog(Context context, float alpha, int gravity) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(R.mipmap.transparent_bg);
        this.mContext = context;
        Window dialogWindow= getWindow();
        mLayoutParams = dialogWindow.getAttributes();
        mLayoutParams.alpha=1f;
        dialogWindow.setAttributes(mLayoutParams);
        if (mLayoutParams != null) {
            mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            mLayoutParams.gravity= gravity;
        }
    }

    private class EmojiExcludeFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {
                // Any surrogate half or OTHER_SYMBOL character makes the filter return "", which
                // drops the whole inserted text. Returning null keeps the text unchanged. Pasting
                // two letters followed by an emoji drops all of it, because the emoji arrives as a
                // surrogate pair.
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }

    }

    public void skipTools() {
        if (Build.VERSION.SDK_INT < 19) { // 19表示4.4
            return;
        }
        // Passing the same value and mask sets only FLAG_FULLSCREEN and leaves the other window
        // flags as they were.
        Objects.requireNonNull(getWindow()).setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
