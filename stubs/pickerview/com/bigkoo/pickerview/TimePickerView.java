// Stand-in for Android-PickerView 3.2.x (com.bigkoo.pickerview), which no registry here serves: a small
// working replacement written from this app's callers. Year..second wheels, as enabled by setType.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final PickerFrame frame;
    private final boolean[] type;
    private final String[] labels;
    // Labels are shown on every row here, so isCenterLabel is stored only.
    private final boolean centerLabel;
    private final Calendar date;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private LinearLayout row;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private final PickerFrame frame = new PickerFrame();
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private boolean centerLabel = true;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            frame.titleText = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            frame.titleColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            frame.cancelColor = color;
            return this;
        }

        public Builder setCancelText(String text) {
            frame.cancelText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            frame.submitColor = color;
            return this;
        }

        public Builder setSubmitText(String text) {
            frame.submitText = text;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            frame.titleBgColor = color;
            return this;
        }

        /** Six flags: year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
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

        public Builder setContentSize(int size) {
            frame.contentTextSize = size;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private TimePickerView(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.frame = builder.frame;
        this.type = builder.type;
        this.labels = builder.labels;
        this.centerLabel = builder.centerLabel;
        this.date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
    }

    public void show() {
        if (row == null) {
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            int[] min = {1900, 1, 1, 0, 0, 0};
            int[] max = {2100, 12, 31, 23, 59, 59};
            for (int i = 0; i < 6; i++) {
                // Each field is a platform NumberPicker, not the library's WheelView; its
                // formatter writes the label right after each number, for example 5 with label 月
                // shows as 5月.
                NumberPicker wheel = frame.wheel(context);
                wheel.setMinValue(min[i]);
                wheel.setMaxValue(max[i]);
                final String label = i < labels.length && labels[i] != null ? labels[i] : "";
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
                int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                wheel.setValue(Math.max(min[i], Math.min(max[i], value)));
                wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        fitDays();
                    }
                });
                wheels[i] = wheel;
                if (i < type.length && type[i]) {
                    row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            fitDays();
        }
        frame.show(context, row, new PickerFrame.OnSubmit() {
            @Override
            public void onSubmit(View submitView) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                        wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
                if (listener != null) listener.onTimeSelect(picked.getTime(), submitView);
            }
        });
    }

    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
