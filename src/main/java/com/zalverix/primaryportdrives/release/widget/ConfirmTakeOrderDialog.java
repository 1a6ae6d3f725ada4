/*
 * Builds a modal dialog for accepting or refusing an order. The views are inflated once in the
 * constructor, and the dialog is then configured with chained setters before showDialog displays
 * it at 80% of the display width. Callers set the status with setStatusText and the order number
 * with setOrderType, then call showDialog, which builds the clickable agreement text through
 * setArgument. Tapping agreeLL toggles isAgree. Confirm dismisses the dialog and calls the
 * registered listener only while isAgree is true; otherwise it shows a toast asking the user to
 * agree.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.listener.OnMorePopItemClickListener;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.find.WebViewActivity;

public class ConfirmTakeOrderDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private View mDialogView;

    private TextView mCancel;

    private TextView mConfirm;

    private TextView mAgreeTV;

    private TextView tAgreeTV;

    private ImageView mAgreeIV;

    private LinearLayout mAgreeLL;

    private OnMorePopItemClickListener clickListener;

    /**
     * Starts true, so confirm works without touching the checkbox, and each tap on agreeLL flips
     * it.
     */
    private boolean isAgree = true;

    private TextView orderStatus;

    private LinearLayout agreementLL;

    /**
     * Stays zero until setStatusText is called. showDialog shows the agreement row for every value
     * except 2.
     */
    private int status;

    /**
     * Read when the agreement link is tapped, so it must be set before the user taps that link.
     */
    private String orderNum;

    public ConfirmTakeOrderDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * The layout is inflated with a null parent and all views are looked up here, before the
     * dialog is ever shown. Tapping outside does not close it.
     */
    public ConfirmTakeOrderDialog(@NonNull Context mContext, @StyleRes int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
        mDialogView = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_order_take, null);
        mCancel = mDialogView.findViewById(R.id.cancel);
        mConfirm = mDialogView.findViewById(R.id.confirm);
        mAgreeTV = mDialogView.findViewById(R.id.tvAgreement);
        tAgreeTV = mDialogView.findViewById(R.id.tvAgreement2);
        tAgreeTV.setVisibility(View.GONE);
        mAgreeIV = mDialogView.findViewById(R.id.ivAgreement);
        mAgreeLL = mDialogView.findViewById(R.id.agreeLL);
        orderStatus = mDialogView.findViewById(R.id.orderStatus);
        agreementLL = mDialogView.findViewById(R.id.agreementLL);

        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        mAgreeTV.setOnClickListener(this);
        mAgreeLL.setOnClickListener(this);

        // Underlines the agreement text so it reads as a link, and anti-aliasing keeps the
        // underlined glyphs smooth.
        mAgreeTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        mAgreeTV.getPaint().setAntiAlias(true);
        setCanceledOnTouchOutside(false);
        setContentView(mDialogView);
    }

    public void setOnContactClickListener(OnMorePopItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            // The dialog is dismissed first, then the listener receives the confirm view so it can
            // identify the button by id. The listener must be registered before confirm is tapped.
            case R.id.confirm:
                if (isAgree) {
                    this.dismiss();
                    clickListener.onPopupItemClick(view);
                } else
                    ToastUtils.showShort("请同意《货物运输委托合同》");
                break;
            case R.id.agreeLL:
                agree();
                break;
        }
    }

    /**
     * Flips isAgree and swaps the check icon to match; for example, true becomes false and the
     * ic_agreement_no image is shown.
     */
    private void agree() {
        if (isAgree)
            isAgree = false;
        else
            isAgree = true;

        mAgreeIV.setBackgroundResource(isAgree ? R.mipmap.ic_agreement_yes : R.mipmap.ic_agreement_no);
    }

    /**
     * Status 1 shows the accept title and leaves the agreement row as it is. Any other value shows
     * the refuse title and hides the row. Returns this so calls can be chained.
     */
    public ConfirmTakeOrderDialog setStatusText(int status) {
        this.status = status;
        if (status == 1)
            orderStatus.setText("确认接单");
        else {
            orderStatus.setText("确认拒绝接单");
            agreementLL.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Stores the value as orderNum, which becomes the uuid query parameter of the agreement link,
     * and returns this for chaining.
     */
    public ConfirmTakeOrderDialog setOrderType(String orderNum) {
        this.orderNum = orderNum;
        return this;
    }

    /**
     * A dialog that is already showing is dismissed and shown again, so repeated calls do not
     * stack. The width is applied after show(); on a 1080-pixel-wide display it becomes (int)(1080
     * * 0.8) = 864.
     */
    public void showDialog(Activity activity) {
        if (isShowing())
            this.dismiss();
        // Recomputes the agreement row's visibility: only status 2 hides it, so any other value
        // shows it here regardless of what setStatusText set.
        if (status == 2) {
            agreementLL.setVisibility(View.GONE);
        } else {
            agreementLL.setVisibility(View.VISIBLE);
            setArgument();
        }
        this.show();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        getWindow().setAttributes(params);
    }

    /**
     * Makes the whole agreement title clickable, with the span covering index 0 up to the title's
     * length. LinkMovementMethod is required for the TextView to pass taps to the span.
     */
    private void setArgument() {
        SpannableString ss = new SpannableString("《货物运输委托合同》");
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The token and orderNum are read when the link is tapped, not when the span is
                // built, and the resulting address is passed to WebViewActivity under the URL
                // extra.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("URL", "https://www.agreements.example/quartetAgreementHtml?token="+SPUtils.getToken()+"&uuid="+orderNum);
                mContext.startActivity(intent);
            }
        }, 0, "《货物运输委托合同》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgreeTV.setText(ss);
        mAgreeTV.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
