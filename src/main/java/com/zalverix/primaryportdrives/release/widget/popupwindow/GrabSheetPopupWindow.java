/*
 * Builds a full-width, focusable grab-order prompt for drivers from the pop_grab_sheet layout, and
 * inherits the window dim from BasePopWindow. The close area and the refuse button only dismiss.
 * The grab button reports to the caller through OnButtonListener and leaves the popup open, so the
 * caller decides when to dismiss it. The listener is read at click time, so setOnButtonListener
 * can be called after construction.
 */
package com.zalverix.primaryportdrives.release.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.R;

/**
 * 名    称：司机端-抢单 弹窗
 */
public class GrabSheetPopupWindow extends BasePopWindow implements View.OnClickListener {
    private Activity activity;
    private View rootView;

    public GrabSheetPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;

        // A non-null background drawable together with setOutsideTouchable lets a touch outside
        // the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.popupAnimation_push_center);

        rootView = LayoutInflater.from(activity).inflate(R.layout.pop_grab_sheet, null);
        setContentView(rootView);

        TextView refuse_tv = rootView.findViewById(R.id.refuse_tv);
        TextView grab_sheet_tv = rootView.findViewById(R.id.grab_sheet_tv);
        LinearLayout close_ll = rootView.findViewById(R.id.close_ll);
        close_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        refuse_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        grab_sheet_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping grab does nothing at all and the popup stays open.
                if (onButtonListener != null) {
                    onButtonListener.grabSheetClick();
                }
            }
        });
    }

    /**
     * Does nothing; each button gets its own anonymous listener in the constructor instead.
     */
    @Override
    public void onClick(View v) {

    }

    private OnButtonListener onButtonListener;

    public OnButtonListener getOnButtonListener() {
        return onButtonListener;
    }

    public void setOnButtonListener(OnButtonListener onButtonListener) {
        this.onButtonListener = onButtonListener;
    }

    public interface OnButtonListener {
        //抢单
        void grabSheetClick();
    }
}
