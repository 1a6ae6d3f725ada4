/*
 * A reusable two-button dialog popup built from the pop_public layout. Callers fill the title,
 * content and both button labels through the setters, and receive left or right taps through
 * OnButtonListener. Neither button dismisses the popup; only the close area or a touch outside
 * does, so the listener must call dismiss when a choice should close it. Showing it with
 * showAtLocation dims the Activity through BasePopWindow.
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

public class PublicPopupWindow extends BasePopWindow implements View.OnClickListener {
    private Activity activity;
    private View rootView;
    /**
     * Kept as fields so the text setters can change them at any time after the constructor has
     * looked them up.
     */
    private TextView title_tv, content_tv,left_tv,right_tv;

    public PublicPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;

        // The empty ColorDrawable background is what lets outside touches dismiss the popup,
        // together with setOutsideTouchable.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.popupAnimation_push_center);

        rootView = LayoutInflater.from(activity).inflate(R.layout.pop_public, null);
        setContentView(rootView);

        LinearLayout close_ll = rootView.findViewById(R.id.close_ll);
        title_tv = rootView.findViewById(R.id.title_tv);
        content_tv = rootView.findViewById(R.id.content_tv);
        left_tv = rootView.findViewById(R.id.left_tv);
        right_tv = rootView.findViewById(R.id.right_tv);
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so one set after construction still
                // receives taps; with none set, the tap is ignored.
                if (onButtonListener != null) {
                    onButtonListener.leftListener();
                }
            }
        });
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonListener != null) {
                    onButtonListener.rightListener();
                }
            }
        });
        close_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only in-layout control that closes the popup.
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The setters need no ordering relative to showing, because the views already exist from the
     * constructor.
     */
    public void setTitle_tv(String title_str) {
        title_tv.setText(title_str);
    }

    public void setContent_tv(String content_str) {
        content_tv.setText(content_str);
    }

    public void setLeftButton_tv(String left_str) {
        left_tv.setText(left_str);
    }

    public void setRightButton_tv(String right_str) {
        right_tv.setText(right_str);
    }

    private OnButtonListener onButtonListener;

    public OnButtonListener getOnButtonListener() {
        return onButtonListener;
    }

    public void setOnButtonListener(OnButtonListener onButtonListener) {
        this.onButtonListener = onButtonListener;
    }

    public interface OnButtonListener {
        void leftListener();

        void rightListener();
    }
}
