// Stand-in for Android-PickerView 3.2.x (com.bigkoo.pickerview), which no registry here serves: a small
// working replacement written from this app's callers. Shared dialog frame: title bar + wheel area.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

final class PickerFrame {
    String submitText = "确定";
    String cancelText = "取消";
    String titleText = "";
    int submitColor = Color.parseColor("#057dff");
    int cancelColor = Color.parseColor("#057dff");
    int titleColor = Color.BLACK;
    int titleBgColor = Color.parseColor("#f5f5f5");
    int bgColor = Color.WHITE;
    int subCalSize = 17;
    int titleSize = 18;
    int contentTextSize = 18;
    int textColorCenter = Color.parseColor("#2a2a2a");
    // NumberPicker has no divider colour setter: stored only.
    int dividerColor = Color.parseColor("#d5d5d5");
    boolean outSideCancelable = true;
    boolean isDialog;

    interface OnSubmit {
        void onSubmit(View submitView);
    }

    private Dialog dialog;
    private OnSubmit onSubmit;

    private static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Creates the dialog around the wheel row on first use; later calls just show it again. */
    void show(Context context, View wheels, OnSubmit onSubmit) {
        this.onSubmit = onSubmit;
        if (dialog == null) {
            // A Dialog is used even when isDialog is false, with bottom gravity standing in for
            // the bottom sheet. The library instead adds the picker to the activity's decor view
            // in that mode.
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);

            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setBackgroundColor(titleBgColor);
            TextView cancel = text(context, cancelText, cancelColor, subCalSize);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            TextView title = text(context, titleText, titleColor, titleSize);
            title.setGravity(Gravity.CENTER);
            TextView submit = text(context, submitText, submitColor, subCalSize);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    PickerFrame.this.onSubmit.onSubmit(v);
                }
            });
            int barHeight = dp(context, 44);
            bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
            bar.addView(title, new LinearLayout.LayoutParams(0, barHeight, 1));
            bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            wheels.setBackgroundColor(bgColor);
            root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                if (isDialog) {
                    window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 9 / 10,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                } else {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.BOTTOM);
                }
            }
        }
        dialog.show();
    }

    boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** A wheel styled with the content text size and centre colour (where the platform allows). */
    NumberPicker wheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker's text colour and size setters only exist from API 29, so on older devices
        // the content text size and centre colour are ignored. The library draws its own wheel and
        // applies them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        return picker;
    }

    private static TextView text(Context context, String value, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        return view;
    }
}
