// Stand-in for Android-PickerView 3.2.x (com.bigkoo.pickerview), which no registry here serves: a small
// working replacement written from this app's callers. One wheel of options in a bottom (or centred) dialog.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final PickerFrame frame;
    // The app only uses one-level pickers, so linkage has nothing to link: stored only.
    private final boolean linkage;
    private final List<Object> items = new ArrayList<>();
    /**
     * Each wheel here is a platform NumberPicker built by the frame, not the library's own
     * WheelView, so the wheel looks and scrolls as the platform's picker does.
     */
    private NumberPicker wheel;
    private LinearLayout row;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final PickerFrame frame = new PickerFrame();
        private boolean linkage = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            frame.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            frame.cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            frame.titleText = text;
            return this;
        }

        public Builder setSubCalSize(int size) {
            frame.subCalSize = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            frame.titleSize = size;
            return this;
        }

        public Builder setTitleColor(int color) {
            frame.titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            frame.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            frame.cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            frame.titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            frame.bgColor = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            frame.contentTextSize = size;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            frame.textColorCenter = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            frame.dividerColor = color;
            return this;
        }

        public Builder setLinkage(boolean linkage) {
            this.linkage = linkage;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            frame.outSideCancelable = cancelable;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            frame.isDialog = isDialog;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private OptionsPickerView(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.frame = builder.frame;
        this.linkage = builder.linkage;
    }

    // A wildcard, not List<T>: the Kotlin callers pass List<String> to OptionsPickerView<Any> and <*>.
    public void setPicker(List<?> optionsItems) {
        items.clear();
        if (optionsItems != null) items.addAll(optionsItems);
        if (wheel != null) fill();
    }

    public void show() {
        if (row == null) {
            wheel = frame.wheel(context);
            fill();
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            row.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        frame.show(context, row, new PickerFrame.OnSubmit() {
            @Override
            public void onSubmit(View submitView) {
                if (!items.isEmpty() && listener != null) {
                    listener.onOptionsSelect(wheel.getValue(), 0, 0, submitView);
                }
            }
        });
    }

    public boolean isShowing() {
        return frame.isShowing();
    }

    private void fill() {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            labels[i] = item == null ? "" : item.toString();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
    }
}
