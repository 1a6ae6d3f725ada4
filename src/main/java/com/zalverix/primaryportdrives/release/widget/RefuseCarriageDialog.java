/*
 * Inflates a two-button layout and listens on both buttons itself. Any tap dismisses, and a tap on
 * tvRefuse first calls the registered listener if one is set. Back press and outside taps do not
 * close it, so the user leaves through those buttons. showDialog reopens it and sizes it to a
 * share of the display width.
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

/**
 * Asks the dispatcher to confirm refusing a waybill (GSFragment). Twin of AcceptCarriageDialog:
 * only Refuse reports back, Cancel just closes it.
 */
public class RefuseCarriageDialog extends Dialog implements View.OnClickListener {

    private OnDialogClickListener listener;

    public RefuseCarriageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_carriage_refuse, null);

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvRefuse = view.findViewById(R.id.tvRefuse);

        tvCancel.setOnClickListener(this);
        tvRefuse.setOnClickListener(this);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss, and only for tvRefuse. A tap on tvCancel just
        // falls through to dismiss.
        if (v.getId() == R.id.tvRefuse && listener != null) {
            listener.callBack();
        }
        dismiss();
    }

    public void showDialog(Activity activity) {
        // A dialog that is already showing is dismissed and shown again, not left as it is.
        if (isShowing()) {
            dismiss();
        }
        show();

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        defaultDisplay.getSize(size);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 80% of the display width, for example 864 px on a 1080 px wide screen. The int cast
        // drops any fraction.
        attributes.width = (int) (size.x * 0.80);
        getWindow().setAttributes(attributes);
    }

    public RefuseCarriageDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnDialogClickListener {
        void callBack();
    }
}
