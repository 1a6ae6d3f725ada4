/*
 * A confirmation dialog inflated from dialog_identify, with confirm and cancel buttons; the back
 * key and outside taps cannot close it. getInstance keeps one dialog per context, and
 * setOnContactClickListener supplies the handler that both buttons report to. showDialog shows it
 * at 80% of the display width. Cancel dismisses and then notifies, while confirm only notifies, so
 * the listener decides whether to close.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.listener.OnMorePopItemClickListener;

/**
 * <p>身份确认</p>
 */
public class IdentifyDialog extends Dialog implements View.OnClickListener{
    private View mDialogView;
    private Context mContext;
    private TextView mConfirm,mCancel;
    /**
     * Built from the context passed to getInstance. Later calls with the same context return that
     * same dialog; a different context builds a new one.
     */
    private static IdentifyDialog identifyDialog;
    private OnMorePopItemClickListener clickListener;

    public static IdentifyDialog getInstance(Context context){
        if (identifyDialog==null || identifyDialog.mContext!=context){
            identifyDialog=new IdentifyDialog(context, R.style.DeleteDialog);
        }
        return identifyDialog;
    }

    public IdentifyDialog(@NonNull Context context) {
        // Theme 0 lets Dialog use its default theme, unlike getInstance, which passes
        // DeleteDialog.
        this(context,0);
    }

    public IdentifyDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_identify, null);
        mCancel = mDialogView.findViewById(R.id.cancel);
        mConfirm = mDialogView.findViewById(R.id.confirm);

        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        // Only the cancel button or code using this dialog can close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(mDialogView);
    }
    public void setOnContactClickListener(OnMorePopItemClickListener listener) {
        clickListener=listener;
    }
    @Override
    public void onClick(View view) {
        // Both buttons pass the tapped view, so the listener tells them apart by id; a listener
        // must be set before either button is tapped.
        switch (view.getId()){
            case R.id.confirm:
                clickListener.onPopupItemClick(view);
                break;
            case R.id.cancel:
                dismiss();
                clickListener.onPopupItemClick(view);
                break;
        }
    }


    public void showDialog(Activity context) {
        // A dialog already on screen is dismissed and shown again. Its window width is then set to
        // 80% of the display width, truncated to an int: a 1080-pixel-wide display gives 864.
        if (isShowing()) {
            dismiss();
        }
        show();
        //设置宽度为屏幕的0.8
        Display mDisplay = context.getWindowManager().getDefaultDisplay();
        Point mPoint = new Point();
        mDisplay.getSize(mPoint);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (mPoint.x * 0.8);
        getWindow().setAttributes(params);
    }
}
