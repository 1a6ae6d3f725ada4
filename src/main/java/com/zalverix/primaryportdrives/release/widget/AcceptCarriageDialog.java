/*
 * Modal confirmation dialog with cancel and agree buttons. showDialog displays it at 80% of the
 * display width. Tapping agree calls the registered callback and then closes the dialog. Only the
 * constructor that takes a theme inflates the layout and wires the buttons. That constructor also
 * turns off back-key and outside-touch cancelling, so neither one closes the dialog.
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

public class AcceptCarriageDialog extends Dialog implements View.OnClickListener {

    private OnDialogClickListener listener;

    /**
     * Sets no content view and no click handlers; the layout and buttons exist only with the
     * two-argument constructor.
     */
    public AcceptCarriageDialog(@NonNull Context context) {
        super(context);
    }

    public AcceptCarriageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_carriage_agree, null);

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvAgree = view.findViewById(R.id.tvAgree);

        tvCancel.setOnClickListener(this);
        tvAgree.setOnClickListener(this);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(view);
    }

    @Override
    public void onClick(View v) {

        // Both buttons dismiss the dialog, and only agree calls the listener first.
        // setOnDialogClickListener must therefore be called before the dialog is shown.
        if (v.getId() == R.id.tvAgree) {
            listener.callBack();
        }

        dismiss();
    }

    public void showDialog(Activity activity) {
        if (isShowing()) {
            dismiss();
        }
        show();

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        defaultDisplay.getSize(size);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Worked example: on a display 1080 pixels wide the dialog becomes (int)(1080 * 0.80) =
        // 864 pixels wide.
        attributes.width = (int) (size.x * 0.80);
        getWindow().setAttributes(attributes);
    }

    public AcceptCarriageDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        // Returns this so the listener can be set in the same chain that creates the dialog.
        return this;
    }


    public interface OnDialogClickListener {
        void callBack();
    }

}
