/*
 * Shows a driver identity prompt with cancel and confirm buttons, both forwarded to one listener
 * that tells them apart by view id. The window has a transparent background and cannot be closed
 * by back or an outside tap. showDialog sizes it to 80% of the display width after showing it.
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

public class DriverIdentifyDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private View mDialogView;
    private TextView mCancel, mConfirm;
    private static DriverIdentifyDialog identifyDialog;
    private OnMorePopItemClickListener clickListener;

    public DriverIdentifyDialog(@NonNull Context context) {
        this(context, 0);
    }

    public DriverIdentifyDialog(@NonNull Context mContext, @StyleRes int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
        mDialogView = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_identify_driver, null);
        mCancel = mDialogView.findViewById(R.id.cancel);
        mConfirm = mDialogView.findViewById(R.id.confirm);

        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);

        // A transparent window background leaves only the inflated layout's own background
        // visible, without the default dialog frame.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // With back and outside taps disabled, the dialog closes only through the cancel button or
        // a dismiss call from code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(mDialogView);
    }

    public DriverIdentifyDialog setOnContactClickListener(OnMorePopItemClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Cancel dismisses before notifying the listener, but confirm leaves the dialog open, so
        // the listener decides what happens next. Both buttons need a listener set through
        // setOnContactClickListener.
        switch (view.getId()) {
            case R.id.cancel:
                this.dismiss();
                clickListener.onPopupItemClick(view);
                break;
            case R.id.confirm:
                clickListener.onPopupItemClick(view);
                break;
        }
    }

    /**
     * Reads the width through Display.getSize, so a 720-pixel display gives a 576-pixel dialog.
     * The attributes are applied after show().
     */
    public void showDialog(Activity activity) {
        if (isShowing())
            this.dismiss();
        this.show();
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (point.x * 0.8);
        getWindow().setAttributes(params);
    }
}
