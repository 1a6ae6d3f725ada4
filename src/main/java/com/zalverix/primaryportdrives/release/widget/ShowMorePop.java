package com.zalverix.primaryportdrives.release.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.listener.OnMorePopItemClickListener;
import com.zalverix.primaryportdrives.release.view.wallet.MyWalletActivity;

/**
 * The wallet's "more" menu under the title bar: 修改支付密码 (modifyLL), 忘记支付密码 (forgetLL) and
 * 我的银行卡 (cardLL). A tap closes the menu and hands the item view to the listener. One menu is
 * kept per activity; clearPop releases it when the activity goes away.
 */
public class ShowMorePop extends PopupWindow implements View.OnClickListener {

    private static ShowMorePop sPop;

    private final Activity mActivity;
    private OnMorePopItemClickListener mListener;

    public static ShowMorePop getShowMorePopup(Activity activity) {
        if (sPop == null || sPop.mActivity != activity) {
            sPop = new ShowMorePop(activity);
        }
        return sPop;
    }

    private ShowMorePop(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_show_more, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.mActivity = activity;
        View view = getContentView();
        view.findViewById(R.id.modifyLL).setOnClickListener(this);
        view.findViewById(R.id.forgetLL).setOnClickListener(this);
        view.findViewById(R.id.cardLL).setOnClickListener(this);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setActivityAlpha(1f);
            }
        });
    }

    /** Shows the menu below the anchor (the title bar's right menu) and dims the screen behind. */
    public ShowMorePop showDetailPopup(View anchor) {
        if (!isShowing() && !mActivity.isFinishing()) {
            showAsDropDown(anchor);
            setActivityAlpha(0.7f);
        }
        return this;
    }

    public ShowMorePop setOnMorePopItemClickListener(OnMorePopItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /** Closes the menu and forgets it, so the activity can be released. */
    public void clearPop() {
        if (isShowing()) {
            dismiss();
        }
        mListener = null;
        if (sPop == this) {
            sPop = null;
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mListener != null) {
            mListener.onPopupItemClick(v);
        }
    }

    private void setActivityAlpha(float alpha) {
        if (mActivity instanceof MyWalletActivity) {
            ((MyWalletActivity) mActivity).setBackgroundAlpha(alpha);
        }
    }
}
