/*
 * Shows a booking confirmation dialog that can only be confirmed while an agreement checkbox is
 * ticked. The constructor inflates the layout and wires the clicks. showDialog rebuilds two
 * clickable agreement links, shows the dialog and sizes it. Tapping either link opens
 * WebViewActivity with a URL built from the stored token and the uuid given through setUuid, so
 * setUuid should be called before a link is tapped. Confirm passes the clicked view to the
 * listener set through setOnContactClickListener.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.listener.OnMorePopItemClickListener;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.find.WebViewActivity;

public class VMAppointDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private View mDialogView;

    private OnMorePopItemClickListener clickListener;

    private TextView mCancel;
    private TextView mConfirm;
    private TextView mAgreeTV;
    private TextView tAgreeTV;
    private ImageView mAgreeIV;
    private LinearLayout mAgreeLL;

    /**
     * Starts ticked, so Confirm works at once; agree() flips it on each tap of the agree row, and
     * the confirm branch reads it.
     */
    private boolean isAgree = true;
    private String orderNum;

    public void setOnContactClickListener(OnMorePopItemClickListener listener) {
        this.clickListener = listener;
    }

    public VMAppointDialog(@NonNull Context context) {
        // A theme id of 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public VMAppointDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_appoint, null);
        mCancel = mDialogView.findViewById(R.id.cancel);
        mConfirm = mDialogView.findViewById(R.id.confirm);
        mAgreeTV = mDialogView.findViewById(R.id.tvAgreement);
        tAgreeTV = mDialogView.findViewById(R.id.tvAgreement2);
        mAgreeIV = mDialogView.findViewById(R.id.ivCheck);
        mAgreeLL = mDialogView.findViewById(R.id.agreeLL);

        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        mAgreeTV.setOnClickListener(this);
        mAgreeLL.setOnClickListener(this);

        //设置下划线
        mAgreeTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        mAgreeTV.getPaint().setAntiAlias(true);
        // Touches outside the window do not close it, but the back key still cancels because
        // cancelable keeps its default.
        setCanceledOnTouchOutside(false);
        setContentView(mDialogView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // The dialog is dismissed before the listener is called. When the box is unticked
                // the dialog stays open and shows a short toast instead.
                if (isAgree) {
                    dismiss();
                    clickListener.onPopupItemClick(v);
                } else {
                    ToastUtils.showShort("请同意《《货物运输委托合同》");
                }
                break;
            case R.id.agreeLL:
                agree();
                break;
        }
    }

    private void agree() {
        if (isAgree) {
            isAgree = false;
        } else {
            isAgree = true;
        }
        // The icon is only set here, so it changes on each toggle: a ticked box that is tapped
        // gives isAgree false and the "no" image.
        mAgreeIV.setBackgroundResource(isAgree ? R.mipmap.ic_agreement_yes : R.mipmap.ic_agreement_no);
    }

    /**
     * The stored uuid is read when a link is tapped, not when the spans are built, so a later call
     * still changes the link target; returns this for chaining.
     */
    public VMAppointDialog setUuid(String uuid){
        orderNum = uuid;
        return this;
    }
    public void showDialog(Activity activity) {
        if (isShowing()) {
            dismiss();
        }
        // The spans are rebuilt and the text is reset on every show.
        setArgument();
        //展示对话框
        show();

        Display d = activity.getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Width is 80% of the display width, truncated to an int: a 1080 px display gives 864 px.
        // It is applied after show().
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        getWindow().setAttributes(p);     //设置生效
    }

    private void setArgument() {
        SpannableString spanString1 = new SpannableString("《货物运输委托合同》");

        SpannableString spanString2 = new SpannableString("《公路运输合同（车方）》");

        spanString1.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View textView) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The token and order number are read at tap time and appended as query
                // parameters.
                intent.putExtra("URL", "https://www.agreements.example/quartetAgreementHtml?token=" + SPUtils.getToken() + "&uuid=" + orderNum);
                mContext.startActivity(intent);
            }
        }, 0, "《货物运输委托合同》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("URL", "https://www.agreements.example/carAgreementHtml?token=" + SPUtils.getToken() + "&uuid=" + orderNum);
                mContext.startActivity(intent);
            }
        }, 0, "《公路运输合同（车方）》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgreeTV.setText(spanString1);
        // 必须添加，否则点击无反应
        mAgreeTV.setMovementMethod(LinkMovementMethod.getInstance());

        tAgreeTV.setText(spanString2);
        tAgreeTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
