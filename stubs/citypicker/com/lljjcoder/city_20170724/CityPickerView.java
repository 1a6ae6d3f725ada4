// Stand-in for CityPickerView 2.x (com.lljjcoder.city_20170724), which no registry here serves: a small
// working replacement written from this app's callers. Three linked wheels over CityData in a bottom dialog.
package com.lljjcoder.city_20170724;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;

public class CityPickerView {
    private final Builder config;
    private OnCityItemClickListener listener;
    private Dialog dialog;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    public interface OnCityItemClickListener {
        void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private String titleTextColor = "#000000";
        private int backgroundPop = 0xa0000000;
        private String titleBackgroundColor = "#E9E9E9";
        private String cancelTextColor = "#000000";
        private String confirmTextColor = "#0000FF";
        private String province;
        private String city;
        private String district;
        private int textColor = 0xFF585858;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        // NumberPicker always shows three rows with its own spacing: stored only.
        private int visibleItemsCount = 5;
        private int itemPadding = 5;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder backgroundPop(int color) {
            this.backgroundPop = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            this.visibleItemsCount = count;
            return this;
        }

        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        public CityPickerView build() {
            return new CityPickerView(this);
        }
    }

    private CityPickerView(Builder builder) {
        this.config = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog(config.context);
        }
        dialog.show();
    }

    private static int color(String value, int fallback) {
        try {
            return Color.parseColor(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private Dialog createDialog(Context context) {
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(color(config.titleBackgroundColor, Color.LTGRAY));
        TextView cancel = text(context, "取消", color(config.cancelTextColor, Color.BLACK));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.cancel();
            }
        });
        TextView title = text(context, "选择地区", color(config.titleTextColor, Color.BLACK));
        title.setGravity(Gravity.CENTER);
        TextView confirm = text(context, "确定", color(config.confirmTextColor, Color.BLUE));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                if (listener != null) {
                    String[][] province = CityData.TABLE[provinceWheel.getValue()];
                    String[] city = province[1 + cityWheel.getValue()];
                    listener.onSelected(new ProvinceBean(province[0][0]), new CityBean(city[0]),
                            new DistrictBean(city[1 + districtWheel.getValue()]));
                }
            }
        });
        int barHeight = dp(context, 44);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        bar.addView(title, new LinearLayout.LayoutParams(0, barHeight, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provinceWheel = wheel(context);
        cityWheel = wheel(context);
        districtWheel = wheel(context);
        wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(districtWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Only the few provinces of CityData are offered, where the library ships data for the
        // whole country; a province set on the Builder that is not among them falls back to the
        // first row, and an unknown city or district falls back to the first entry likewise.
        String[] provinces = new String[CityData.TABLE.length];
        int provinceIndex = 0;
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = CityData.TABLE[i][0][0];
            if (provinces[i].equals(config.province)) provinceIndex = i;
        }
        setValues(provinceWheel, provinces, config.provinceCyclic);
        provinceWheel.setValue(provinceIndex);
        fillCities(indexOf(CityData.TABLE[provinceIndex], config.city), config.district);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(0, null);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });

        d.setContentView(root);
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) listener.onCancel();
            }
        });
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // Only the alpha of backgroundPop is used, as the dim amount behind the dialog (the
            // default 0xa0 gives 160/255, about 0.63); its red, green and blue parts are dropped,
            // so the screen behind is darkened rather than tinted.
            window.setDimAmount(Color.alpha(config.backgroundPop) / 255f);
        }
        return d;
    }

    /** Index of the city named {@code name} within a province row, 0 when absent. */
    private static int indexOf(String[][] province, String name) {
        for (int i = 1; i < province.length; i++) {
            if (province[i][0].equals(name)) return i - 1;
        }
        return 0;
    }

    private void fillCities(int cityIndex, String district) {
        String[][] province = CityData.TABLE[provinceWheel.getValue()];
        String[] cities = new String[province.length - 1];
        for (int i = 1; i < province.length; i++) cities[i - 1] = province[i][0];
        setValues(cityWheel, cities, config.cityCyclic);
        cityWheel.setValue(cityIndex);
        fillDistricts(district);
    }

    private void fillDistricts(String district) {
        String[] city = CityData.TABLE[provinceWheel.getValue()][1 + cityWheel.getValue()];
        String[] districts = new String[city.length - 1];
        int districtIndex = 0;
        for (int i = 1; i < city.length; i++) {
            districts[i - 1] = city[i];
            if (city[i].equals(district)) districtIndex = i - 1;
        }
        setValues(districtWheel, districts, config.districtCyclic);
        districtWheel.setValue(districtIndex);
    }

    private static void setValues(NumberPicker wheel, String[] values, boolean cyclic) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        // Cyclic is only a request here: NumberPicker allows wrapping only when max minus min
        // reaches its three shown rows, so a wheel of three or fewer entries, such as a city with
        // two districts, never wraps.
        wheel.setWrapSelectorWheel(cyclic);
    }

    private NumberPicker wheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextColor exists only from API 29, so on older devices textColor is
        // ignored and the wheels keep the theme's colour, while the library's own wheels take it
        // on every version.
        if (Build.VERSION.SDK_INT >= 29) wheel.setTextColor(config.textColor);
        return wheel;
    }

    private static TextView text(Context context, String value, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        return view;
    }
}
