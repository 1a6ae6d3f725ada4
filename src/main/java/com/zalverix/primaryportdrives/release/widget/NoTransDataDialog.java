/*
 * A dialog with two actions: the location button calls the OnDialogClickListener, and the phone
 * button dials a fixed number through SystemUtils. Back and outside touches cannot close it, and
 * neither action dismisses it, so the caller must. showDialog shows it at 80% of the display
 * width.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;

/**
 * 无交接数据
 */

public class NoTransDataDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private OnDialogClickListener listener;
    private View mDialogView;
    private TextView checkLocation;
    private TextView callPhone;
    public NoTransDataDialog(@NonNull Context context) {
        super(context);
    }

    public NoTransDataDialog(@NonNull Context context, int themeResId) {
        // Only this constructor builds the content view; the dialog cannot be closed with back or
        // an outside touch.
        super(context, themeResId);
        mContext = context;
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_no_trans_data,null,false);
        checkLocation = (TextView) mDialogView.findViewById(R.id.tvLocation);
        callPhone = (TextView) mDialogView.findViewById(R.id.tvPhone);
        checkLocation.setOnClickListener(this);
        callPhone.setOnClickListener(this);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(mDialogView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvLocation:
                // The listener is called directly, so it must be set before this button is
                // clicked; the dialog stays open afterwards.
                listener.callBack();
                break;
            case R.id.tvPhone:
                SystemUtils.callPhone(mContext,"0000-00000000");
                break;
        }
    }

    public void showDialog(Activity context){
        // Reopening dismisses the dialog first, and the width is set after show; for example, a
        // 720 px display gives 576.
        if (isShowing())
            dismiss();
        show();
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (size.x * 0.8);

        getWindow().setAttributes(p);
    }

    public interface OnDialogClickListener {
        void callBack();
    }

    public NoTransDataDialog setOnDialogClickListener(OnDialogClickListener listener){
        this.listener = listener;
        return this;
    }

}
