/*
 * Builds preconfigured pickers from caller-supplied builders: date and date-time pickers,
 * single-column option pickers and a province, city and district picker, all with Chinese labels
 * and button texts. The themed builders call updateColor first. It reads the skin setting from
 * SPUtils and fills the static color fields those builders then read. The sex, car-type and
 * option-based city pickers and the TimePickerView variant use fixed day colors instead. Every
 * method except showPicker calls build() and returns the finished view, while showPicker returns
 * the configured builder so the caller can add data before building.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.graphics.Color;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.lljjcoder.city_20170724.CityPickerView;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;

import java.util.Calendar;

public class PickerUtils {


    /**
     * Colors shared by the themed builders. They hold 0 until updateColor first runs and reflect
     * the skin as read by the latest call, so each reader calls updateColor before using them.
     */
    private static int  titleBg;
    private static int  textColorCenter;
    private static int dividerColor;
    private static int bgColor;
    private static int titleColor;
    /**
     * 显示时间选择器
     */
    public static TimePickerDialog showTimePicker(TimePickerDialog.Builder builder) {
        // Refreshes titleBg so the dialog's theme color follows the current skin.
        updateColor();
        // The selectable range is now plus or minus 30 years of 365 days: 365 * 86,400,000 ms =
        // 31,536,000,000 ms per year, times 30 = 946,080,000,000 ms. The (long) cast applies to
        // the first factor, so the whole product is computed in long and stays within range. Only
        // year, month and day columns are shown, and the wheel opens at the current time.
        return builder
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - (long) 365 * 1000 * 60 * 60 * 24 * 30)//30年前
                .setMaxMillseconds(System.currentTimeMillis() + (long) 365 * 1000 * 60 * 60 * 24 * 30)//30年后
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(titleBg)
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(Color.parseColor("#999999"))
                .setWheelItemTextSelectorColor(Color.parseColor("#565656"))
                .setWheelItemTextSize(15)
                .build();
    }
    /**
     * 显示时间选择器
     */
    public static TimePickerDialog showTimePicker2(TimePickerDialog.Builder builder, long startTime, long endTime) {
        updateColor();
        // startTime and endTime are epoch milliseconds that bound the selectable range. Type.ALL
        // adds hour and minute columns to the date, which is why hour and minute labels are set
        // here and not in showTimePicker. The wheel starts at the current time.
        return builder
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(startTime)
                .setMaxMillseconds(endTime)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(titleBg)
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(Color.parseColor("#999999"))
                .setWheelItemTextSelectorColor(Color.parseColor("#565656"))
                .setWheelItemTextSize(15)
                .build();
    }

    /**
     * Reloads all five color fields from the skin setting on every call, so a skin change shows up
     * in the next picker that is built.
     */
    private static void updateColor() {
        // Skin "1" selects the night palette from resources. Any other value, including the
        // default "0", selects the day palette with a fixed blue title bar.
        if(SPUtils.getSkin().equals("1")){
            titleBg = MainApplication.Companion.getContext().getResources().getColor(R.color.white_bg_color_night);;
            textColorCenter = MainApplication.Companion.getContext().getResources().getColor(R.color.color_7886B0);;
            dividerColor = MainApplication.Companion.getContext().getResources().getColor(R.color.color_7886B0);;
            bgColor = MainApplication.Companion.getContext().getResources().getColor(R.color.color_my_item_night);;
            titleColor = MainApplication.Companion.getContext().getResources().getColor(R.color.color_7886B0);
        }else {
            titleBg = Color.parseColor("#0082d7");
            textColorCenter = MainApplication.Companion.getContext().getResources().getColor(R.color.text33);;
            dividerColor = MainApplication.Companion.getContext().getResources().getColor(R.color.text99);;
            bgColor = MainApplication.Companion.getContext().getResources().getColor(R.color.color_my_item);;
            titleColor = MainApplication.Companion.getContext().getResources().getColor(R.color.text33);
        }
    }


    /**
     * 显示时间选择器
     */
    public static TimePickerView showTimePicker(TimePickerView.Builder builder, boolean showSecond) {


        // Current date and time in the default time zone, used as the initial selection.
        Calendar calendar = Calendar.getInstance();

        // The boolean array switches columns in the order year, month, day, hour, minute, second.
        // When showSecond is true, year through minute are shown; when false, only the date is
        // shown, and the second column is off in both cases. Colors here are fixed and ignore the
        // skin setting.
        return builder.setTitleText("时间选择")
                //标题文字颜色
                .setTitleColor(Color.parseColor("#ffffff"))
                //取消按钮文字颜色
                .setCancelColor(Color.parseColor("#ffffff"))
                //取消按钮text
                .setCancelText("取消")
                //确定按钮文字颜色
                .setSubmitColor(Color.parseColor("#ffffff"))
                //确定按钮文字
                .setSubmitText("确定")
                //标题背景颜色
                .setTitleBgColor(Color.parseColor("#0082d7"))
                //设置选择的三级单位
                .setType(showSecond ? new boolean[]{true, true, true, true, true, false} : new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                //选中项的文字是否居中
                .isCenterLabel(false)
                //文字的颜色
                .setTextColorCenter(Color.parseColor("#565656"))
                //分割线的颜色
                .setDividerColor(Color.parseColor("#999999"))
                //设置文字的大小
                .setContentSize(16)
                //设置默认时间
                .setDate(calendar)
                .build();
    }


    /**
     * 显示性别筛选器
     */
    public static OptionsPickerView showSexPicker(OptionsPickerView.Builder builder) {
        // Fixed day styling regardless of skin. setBgColor(0) passes ARGB 0, which is fully
        // transparent, and isDialog(true) makes this the only option picker here shown in dialog
        // style.
        return builder.setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("性别选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.parseColor("#ffffff"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#ffffff"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffffff"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#0082d7"))//标题背景颜色
                .setBgColor(0)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLinkage(false)//设置是否联动，默认true
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();
    }


    /**
     * 显示 地图选择 筛选器
     */
    public static OptionsPickerView showMapPicker(OptionsPickerView.Builder builder) {
        // Needs fresh titleBg, bgColor and textColorCenter so the wheel matches the current skin.
        updateColor();
        return builder.setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("地图选择")//标题
                .setTitleColor(titleColor)
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.parseColor("#ffffff"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#ffffff"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffffff"))//取消按钮文字颜色
                .setTitleBgColor(titleBg)//标题背景颜色
                .setBgColor(bgColor)//滚轮背景颜色
                .setTextColorCenter(textColorCenter)
                .setContentTextSize(18)//滚轮文字大小
                .setLinkage(false)//设置是否联动，默认true
                .setOutSideCancelable(true)//点击外部dismiss, default true
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * 显示 车辆类型 筛选器
     */
    public static OptionsPickerView showCarTypePicker(OptionsPickerView.Builder builder) {
        // Same fixed day styling as showSexPicker, but with isDialog(false).
        return builder.setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("车辆类型选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.parseColor("#ffffff"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#ffffff"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffffff"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#0082d7"))//标题背景颜色
                .setBgColor(0)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLinkage(false)//设置是否联动，默认true
                .setOutSideCancelable(true)//点击外部dismiss, default true
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * 显示城市选择器
     */
    public static CityPickerView showCityPicker(CityPickerView.Builder builder) {
        // Reads the skin directly instead of through updateColor; the background stays a hex
        // string because titleBackgroundColor takes a String here. Skin "1" gives "#151727" with
        // the night text color, and anything else gives "#0082d7" with the day text color.
        String background;
        int color;
        if(SPUtils.getSkin().equals("1")){
            background = "#151727";
            color = MainApplication.Companion.getContext().getResources().getColor(R.color.color_7886B0);
        }else {
            background = "#0082d7";
            color = MainApplication.Companion.getContext().getResources().getColor(R.color.text33);
        }
        // backgroundPop 0xa0000000 is black with alpha 0xa0 (160 of 255, about 63% opaque) behind
        // the popup. The wheel opens on the listed default province, city and district, only the
        // province wheel wraps around, and seven rows are visible.
        return builder
                .titleTextColor("#000000") //标题栏的标题文字颜色
                .backgroundPop(0xa0000000) //背景蒙版颜色
                .titleBackgroundColor(background)//标题栏背景色
                .titleTextColor("#ffffff")//标题栏的标题文字颜色
                .cancelTextColor("#ffffff")//取消按钮文字颜色
                .confirTextColor("#ffffff")//确定按钮文字颜色
                .province("山东省") //默认显示的省份
                .city("青岛市")
                .district("市南区")
                .textColor(color) //文本颜色
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(false)//区县滚轮是否循环滚动
                .visibleItemsCount(7) //显示的item个数
                .itemPadding(10)//item部分的 上下左右 的内边距
                .build();
    }

    /**
     * Option-based city picker with a caller-supplied title. It is the only option picker here
     * with setLinkage(true), so later columns follow the item chosen in earlier ones. Colors are
     * fixed and ignore the skin.
     */
    public static OptionsPickerView showCityPicker(OptionsPickerView.Builder builder, String title) {
        return builder.setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.parseColor("#ffffff"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#ffffff"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffffff"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#0082d7"))//标题背景颜色
                .setBgColor(0)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLinkage(true)//设置是否联动，默认true
                .setOutSideCancelable(true)//点击外部dismiss, default true
                .isDialog(false)//是否显示为对话框样式
                .build();
    }


    /**
     * Returns the builder without calling build(), so the caller can still set data or listeners
     * and must build it itself. Uses all five themed colors, including dividerColor, which only
     * this method reads.
     */
    public static OptionsPickerView.Builder showPicker(OptionsPickerView.Builder builder, String title) {
        updateColor();
        return builder.setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题
                .setTitleColor(titleColor)
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.parseColor("#ffffff"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#ffffff"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffffff"))//取消按钮文字颜色
                .setTitleBgColor(titleBg)//标题背景颜色
                .setBgColor(bgColor)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setTextColorCenter(textColorCenter)//文字颜色
                .setDividerColor(dividerColor)//分割线颜色
                .setLinkage(false)//设置是否联动，默认true
                .setOutSideCancelable(true)//点击外部dismiss, default true
                .isDialog(false);//是否显示为对话框样式
    }

}
