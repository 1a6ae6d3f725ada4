/*
 * Lets the user enter a route's start and end places and ask to delete the route. Tapping the
 * start or end row records in type which end is being edited, then opens a province-city-district
 * picker. The picker's onSelected callback writes the chosen names into the start or end text
 * according to that value, so type must be set before showCityPicker runs. The picker is built
 * once and reused on later taps. Tapping the delete text opens a confirmation popup centred over
 * the root layout, replacing any earlier one.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;
import com.zalverix.primaryportdrives.release.tools.PickerUtils;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.popupwindow.PublicPopupWindow;

public class AddOrUpdateLineActivity extends BaseActivity implements CityPickerView.OnCityItemClickListener, JDTitleBar.OnClickTitleBarListener {

    @BindView(R.id.end_line_rl)
    RelativeLayout end_line_rl;
    @BindView(R.id.start_line_rl)
    RelativeLayout start_line_rl;
    @BindView(R.id.start_point_tv)
    TextView start_point_tv;
    @BindView(R.id.end_point_tv)
    TextView end_point_tv;
    @BindView(R.id.parent_ll)
    LinearLayout parent_ll;
    @BindView(R.id.jbtitlebar)
    JDTitleBar titleBar;
    private CityPickerView.Builder mCityBuilder;
    private CityPickerView mCityPickerView;
    /**
     * Only "0" selects the start text in onSelected; any other value writes to the end text.
     */
    private String type = "0"; // 0 起始  1结束
    private PublicPopupWindow publicPopupWindow;

    @Override
    protected void initData() {
        titleBar.setOnClickTitleBarListener(this);
    }

    @OnClick({R.id.del_line_tv, R.id.start_line_rl, R.id.end_line_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del_line_tv:
                // 删除线路
                showPopupWindow();
                break;
            case R.id.start_line_rl:
                type = "0";
                showCityPicker();
                break;
            case R.id.end_line_rl:
                type = "1";
                showCityPicker();
                break;
        }
    }


    /**
     * 城市选择
     */
    private void showCityPicker() {
        // The builder and the picker are created together on first use, so a null builder means no
        // picker exists yet; later calls reuse the same picker.
        if (mCityBuilder == null) {
            mCityBuilder = new CityPickerView.Builder(this);
            mCityPickerView = PickerUtils.showCityPicker(mCityBuilder);
        }
        // show is called only while the picker is hidden.
        if (!mCityPickerView.isShow()) {
            mCityPickerView.show();
        }
        // The listener is set again on every call, after showing, and it is this activity each
        // time.
        mCityPickerView.setOnCityItemClickListener(this);
    }

    /**
     * 选择得到参数的回调
     */
    @Override
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
        // Example: province A, city B and district C give the text "A B C", the names joined by
        // single spaces.
        if ("0".equals(type)) {
            this.start_point_tv.setText(province.getName() + " " + city.getName() + " " + district.getName());
        } else {
            this.end_point_tv.setText(province.getName() + " " + city.getName() + " " + district.getName());
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * 删除弹出菜单
     */
    private void showPopupWindow() {
        // An open popup is dismissed before the reference is replaced, so the previous popup is
        // not left showing with no way to reach it.
        if (publicPopupWindow != null) {
            publicPopupWindow.dismiss();
        }
        publicPopupWindow = new PublicPopupWindow(this);
        publicPopupWindow.setTitle_tv("删除路线");
        publicPopupWindow.setContent_tv("您确定要删除此路线吗？");
        publicPopupWindow.showAtLocation(parent_ll, Gravity.CENTER, 0, 0);
    }


    @Override
    public void onTitleBarClick(View v) {
        v.getId();
    }

    @Override
    protected int initLayout() {
        // The layout supplies the ids bound by the generated binding, such as parent_ll and
        // jbtitlebar.
        return R.layout.activity_add_or_update_line;
    }



}
