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
 * <p>版本更新提示</p>
 * Shows the new version and its notes with three buttons: update now (confirm), skip this version
 * (alert) and remind me next time (more). A forced update shows only the update button and cannot
 * be closed by back or an outside tap; otherwise every button closes the dialog. Each click is
 * passed to the listener with the clicked view.
 */
public class UpdVersionDialog extends Dialog implements View.OnClickListener {

    private final TextView mVersion;
    private final TextView mMemo;
    private final TextView mAlert;
    private final TextView mMore;
    private boolean mForce;
    private OnMorePopItemClickListener clickListener;

    public UpdVersionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_upd_version, null);
        mVersion = dialogView.findViewById(R.id.tvVersion);
        mMemo = dialogView.findViewById(R.id.tvMemo);
        mAlert = dialogView.findViewById(R.id.alert);
        mMore = dialogView.findViewById(R.id.more);
        dialogView.findViewById(R.id.confirm).setOnClickListener(this);
        mAlert.setOnClickListener(this);
        mMore.setOnClickListener(this);
        setContentView(dialogView);
    }

    public UpdVersionDialog showDialog(Context context, String version, String memo, boolean force) {
        mForce = force;
        mVersion.setText("发现新版本 " + version);
        mMemo.setText(memo);
        mAlert.setVisibility(force ? View.GONE : View.VISIBLE);
        mMore.setVisibility(force ? View.GONE : View.VISIBLE);
        setCancelable(!force);
        setCanceledOnTouchOutside(!force);
        if (isShowing()) {
            dismiss();
        }
        show();
        // Width becomes 80% of the screen width.
        if (context instanceof Activity) {
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) (point.x * 0.8);
            getWindow().setAttributes(params);
        }
        return this;
    }

    public void setOnUpdDialogClickListener(OnMorePopItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // A forced update stays on screen after "update now", so the app cannot be used until it
        // is updated.
        if (!(mForce && view.getId() == R.id.confirm)) {
            dismiss();
        }
        if (clickListener != null) {
            clickListener.onPopupItemClick(view);
        }
    }
}
