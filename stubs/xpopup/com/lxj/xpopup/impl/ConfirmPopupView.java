// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup), which no registry here serves: a small working
// replacement written from this app's callers. A bound layout is used when it has tv_confirm (+ optional
// tv_title, tv_content, tv_cancel); otherwise a built-in dialog look is drawn in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Builds a dialog with a title, a message and cancel and confirm buttons on its first show:
 * initPopupContent inflates the bound layout and looks up tv_title, tv_content, tv_cancel and
 * tv_confirm by resource name. It falls back to a body built in code when inflating throws or
 * tv_confirm is missing. Either button calls its listener, if one is set, and then dismisses, and
 * empty button text keeps the view's own label. The body is sized to 80% of the screen width when
 * it has no layout params or asks for match_parent.
 */
public class ConfirmPopupView extends BasePopupView {
    private int bindLayoutId;
    private final String title;
    private final String content;
    private final String cancelText;
    private final String confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(Context context, String title, String content, String cancelText, String confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    public ConfirmPopupView bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        View body = null;
        TextView tvTitle = null, tvContent = null, tvCancel = null, tvConfirm = null;
        if (bindLayoutId != 0) {
            try {
                body = LayoutInflater.from(getContext()).inflate(bindLayoutId, this, false);
                tvTitle = findText(body, "tv_title");
                tvContent = findText(body, "tv_content");
                tvCancel = findText(body, "tv_cancel");
                tvConfirm = findText(body, "tv_confirm");
            } catch (RuntimeException e) {
                body = null;
            }
        }
        if (body == null || tvConfirm == null) {
            LinearLayout box = buildDefaultBody();
            body = box;
            tvTitle = (TextView) box.getChildAt(0);
            tvContent = (TextView) box.getChildAt(1);
            LinearLayout buttons = (LinearLayout) box.getChildAt(2);
            tvCancel = (TextView) buttons.getChildAt(0);
            tvConfirm = (TextView) buttons.getChildAt(1);
        }
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (tvContent != null) {
            tvContent.setText(content);
        }
        if (tvCancel != null) {
            if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
            tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
            tvCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) cancelListener.onCancel();
                    dismiss();
                }
            });
        }
        if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
            }
        });
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        ViewGroup.LayoutParams lp = body.getLayoutParams();
        if (lp == null) {
            body.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        } else if (lp.width == LayoutParams.MATCH_PARENT) {
            lp.width = width;
        }
        setPopupContent(body);
    }

    private TextView findText(View body, String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id == 0) return null;
        View v = body.findViewById(id);
        return v instanceof TextView ? (TextView) v : null;
    }

    private LinearLayout buildDefaultBody() {
        Context context = getContext();
        int pad = dp(20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);

        TextView tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(0, 0, 0, dp(12));
        box.addView(tvTitle);

        TextView tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvContent.setTextColor(0xFF666666);
        tvContent.setGravity(Gravity.CENTER);
        box.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, dp(12), 0, 0);
        TextView tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setTextColor(0xFF666666);
        TextView tvConfirm = new TextView(context);
        tvConfirm.setText("确定");
        tvConfirm.setTextColor(0xFF57ADF8);
        for (TextView button : new TextView[]{tvCancel, tvConfirm}) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, dp(10), 0, dp(10));
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        box.addView(buttons);
        return box;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
