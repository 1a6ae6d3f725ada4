/*
 * Shows two pages of goods sources under a tab bar, an assigned page and a platform page, and lets
 * the user filter the current page through a drop-down popup. Tab changes, filter confirmation and
 * filter reset reach the pages as EventBus string messages that carry the page index. Saved
 * filters for each page are read from the application-wide screen map to prefill the popup, and
 * onDestroy clears that map. Tab titles show counts that come from the presenter's success
 * callback or from the two subscriber methods.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalverix.baselib.widget.navigation.widget.NoScrollViewPager;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.ScreenModule;
import com.zalverix.primaryportdrives.release.module.SourceDataModule;
import com.zalverix.primaryportdrives.release.module.SourceOfSupplyNumberModule;
import com.zalverix.primaryportdrives.release.module.TabBean;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.UnitUtils;
import com.zalverix.primaryportdrives.release.tools.selectAddress.AddressPickerView;
import com.zalverix.primaryportdrives.release.view.home.contract.SupplyHallContract;
import com.zalverix.primaryportdrives.release.view.home.frgament.AssignmentOfGoodsFragment;
import com.zalverix.primaryportdrives.release.view.home.frgament.PlatformSourcingFragment;
import com.zalverix.primaryportdrives.release.view.home.presenter.SupplyHallPresenter;
import com.zalverix.primaryportdrives.release.view.main.adapter.MyPagerAdapter;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.popupwindow.ScreenPopupWindow;

import java.util.ArrayList;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SupplyHallActivity extends BaseMVPActivity<SupplyHallPresenter> implements JDTitleBar.OnClickTitleBarListener, SupplyHallContract.View {


    @BindView(R.id.jbtitlebar)
    JDTitleBar titleBar;
    @BindView(R.id.mTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.bg_view)
    View bg_view;
    /**
     * Current filter popup; a new instance replaces it every time the popup opens.
     */
    private ScreenPopupWindow screenPopupWindow;
    private ArrayList<Fragment> fragments;
    private MyPagerAdapter mAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab titles in the same order as the fragments in initFragment: index 0 is the assigned page
     * and 1 the platform page, and the count setters rewrite these same positions.
     */
    private String[] mTitles = {"指派货源", "平台货源"};
    private String dispatchSource;
    /**
     * Holds "0" while the start address is being picked and "1" for the end address; the city
     * picker's callback reads it to decide whether startAddress or endAddress gets the selection.
     */
    private String startAddressOrEndAddress = "0";//起始地址和终点地址
    /**
     * Popup text views that the city picker writes into; the popup's start or end callback sets
     * them just before the picker opens.
     */
    private TextView addresstv;
    private TextView areaAddressTv;
    /**
     * Full selected addresses for the open popup; they are reset on each open and sent whole in
     * the confirm message.
     */
    private String startAddress = "";
    private String endAddress = "";

    @Override
    protected void initPresenter() {
        mPresenter = new SupplyHallPresenter();
    }

    @Override
    protected void initData() {
        UnitUtils.init();
        titleBar.setOnClickTitleBarListener(this);
        titleBar.setVisibilityForRightTV(true);
        initFragment();
        // Tab entities are built from mTitles in order, so tab i lines up with fragment i in the
        // pager.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabBean(mTitles[i]));
        }
        //设置适配器
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mAdapter.setFragments(fragments);
        mViewPager.setAdapter(mAdapter);
        // There are only two pages, so a limit of 3 keeps both fragments alive while the other tab
        // is shown.
        mViewPager.setOffscreenPageLimit(3);
        //设置tab
        commonTabLayout.setTabData(mTabEntities);
        setListener();
        dispatchSource = getIntent().getStringExtra("dispatchSource");
        // An extra of "1" selects the assigned tab, any other non-empty value the platform tab,
        // and a missing or empty extra the assigned tab.
        if (dispatchSource != null && !dispatchSource.isEmpty()) {
            if (dispatchSource.equals("1")) {
                commonTabLayout.setCurrentTab(0);
            } else {
                commonTabLayout.setCurrentTab(1);
            }
        } else {
            commonTabLayout.setCurrentTab(0);
        }
        //获取货源数量
        if (UserBasicInfo.getCurrentUser()!=null)
        mPresenter.getSourceOfSupplyNumber(UserBasicInfo.getCurrentUser().getUserId());

        // Skin "1" selects the dark palette and any other value the light one; equals is called on
        // getSkin's result, so it must not be null.
        if (SPUtils.getSkin().equals("1")) {
            commonTabLayout.setBackgroundColor(this.getResources().getColor(R.color.color_232237));
            commonTabLayout.setIndicatorColor(this.getResources().getColor(R.color.color_2F60A3));
            commonTabLayout.setTextSelectColor(Color.WHITE);
            commonTabLayout.setTextUnselectColor(this.getResources().getColor(R.color.color_6F7CA3));
        } else {
            commonTabLayout.setBackgroundColor(Color.WHITE);
            commonTabLayout.setTextSelectColor(this.getResources().getColor(R.color.text33));
            commonTabLayout.setTextUnselectColor(this.getResources().getColor(R.color.color_666666));
            commonTabLayout.setIndicatorColor(this.getResources().getColor(R.color.color_57ADF8));
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_hall;
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new AssignmentOfGoodsFragment());
        fragments.add(new PlatformSourcingFragment());
    }

    private void setListener() {
        // tab选择事件
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                // Each tab change posts the new index as a string on "reset_supply_screen_data",
                // the same tag resetClick uses, so switching tabs has the same effect as a reset
                // of that page.
                EventBus.getDefault().post(position + "", "reset_supply_screen_data");
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    @Override
    public void onTitleBarClick(View view) {
        switch (view.getId()) {
            //筛选
            case R.id.rightTV:
                showPopupWindow();
                break;

        }
    }

    /**
     * 显示右上角弹窗页面
     */
    private void showPopupWindow() {
        // A popup that is still showing is dismissed before a new one replaces it.
        if (screenPopupWindow != null) screenPopupWindow.dismiss();
        screenPopupWindow = new ScreenPopupWindow(this, bg_view);
        Map<String, ScreenModule> screenMap = MainApplication.Companion.getScreenMap();

        int currentItem = mViewPager.getCurrentItem();
        // Cleared first, so a page with no saved filter does not carry over the other page's
        // addresses.
        startAddress = "";
        endAddress = "";
        // Tab 0 reads the "assignmentOfGoods" entry and every other tab reads "platformSourcing";
        // apart from the key, the two branches are the same.
        if (currentItem == 0) {
            if (screenMap.containsKey("assignmentOfGoods")) {
                ScreenModule screenModule = screenMap.get("assignmentOfGoods");
                if (screenModule != null) {
                    startAddress = screenModule.getStartAddress();
                    endAddress = screenModule.getEndAddress();
                    if (!TextUtils.isEmpty(screenModule.getStartAddress())){
                        // A saved address needs at least three "-"-separated parts: "A-B-C" puts B
                        // and C in the popup, while startAddress keeps "A-B-C" for the confirm
                        // message.
                        String startAddressOne = screenModule.getStartAddress().split("-")[1];
                        String startAddressTwo = screenModule.getStartAddress().split("-")[2];
                        screenPopupWindow.setStartAddressOne(startAddressOne);
                        screenPopupWindow.setStartAddressTwo(startAddressTwo);
                    }else{
                        screenPopupWindow.setStartAddressOne("");
                        screenPopupWindow.setStartAddressTwo("");
                        startAddress="";
                    }

                    if (!TextUtils.isEmpty(screenModule.getEndAddress())){
                        String endAddressOne = screenModule.getEndAddress().split("-")[1];
                        String endAddressTwo = screenModule.getEndAddress().split("-")[2];
                        screenPopupWindow.setEndAddressOne(endAddressOne);
                        screenPopupWindow.setEndAddressTwo(endAddressTwo);
                    }else {
                        screenPopupWindow.setEndAddressOne("");
                        screenPopupWindow.setEndAddressTwo("");
                        endAddress="";
                    }
                    screenPopupWindow.setAuthorizeName(screenModule.getClient());
                    screenPopupWindow.setLadingNo(screenModule.getLadingNo());
                }
            }
        } else {
            if (screenMap.containsKey("platformSourcing")) {
                ScreenModule screenModule = screenMap.get("platformSourcing");
                if (screenModule != null) {
                    startAddress = screenModule.getStartAddress();
                    endAddress = screenModule.getEndAddress();
                    if (!TextUtils.isEmpty(screenModule.getStartAddress())){
                        String startAddressOne = screenModule.getStartAddress().split("-")[1];
                        String startAddressTwo = screenModule.getStartAddress().split("-")[2];
                        screenPopupWindow.setStartAddressOne(startAddressOne);
                        screenPopupWindow.setStartAddressTwo(startAddressTwo);
                    }else{
                        screenPopupWindow.setStartAddressOne("");
                        screenPopupWindow.setStartAddressTwo("");
                        startAddress="";
                    }

                    if (!TextUtils.isEmpty(screenModule.getEndAddress())){
                        String endAddressOne = screenModule.getEndAddress().split("-")[1];
                        String endAddressTwo = screenModule.getEndAddress().split("-")[2];
                        screenPopupWindow.setEndAddressOne(endAddressOne);
                        screenPopupWindow.setEndAddressTwo(endAddressTwo);
                    }else {
                        screenPopupWindow.setEndAddressOne("");
                        screenPopupWindow.setEndAddressTwo("");
                        endAddress="";
                    }
                    screenPopupWindow.setAuthorizeName(screenModule.getClient());
                    screenPopupWindow.setLadingNo(screenModule.getLadingNo());

                }
            }
        }

        // The popup's start and end callbacks share one picker, so the flag and target views set
        // before showCityPicker decide where the result goes.
        screenPopupWindow.setOnButtonListener(new ScreenPopupWindow.OnButtonListener() {
            @Override
            public void startingPointClick(TextView tv, TextView areaTv) {
                //弹出省市区点击事件
                startAddressOrEndAddress = "0";
                addresstv = tv;
                areaAddressTv = areaTv;
                showCityPicker();
            }

            @Override
            public void endClick(TextView tv, TextView areaTv) {
                //弹出省市区点击事件
                startAddressOrEndAddress = "1";
                addresstv = tv;
                areaAddressTv = areaTv;
                showCityPicker();

            }

            @Override
            public void resetClick() {
                //重置
                int currentItem1 = mViewPager.getCurrentItem();
                // Reset posts the current page index on the same tag as a tab change, then closes
                // the popup.
                EventBus.getDefault().post(currentItem1 + "", "reset_supply_screen_data");
                screenPopupWindow.dismiss();
            }

            @Override
            public void sureClick(String loadingTime, String unLoadingTime) {

                int currentItem = mViewPager.getCurrentItem();

                // The confirm message joins five values with commas: loading time, unloading time,
                // start address, end address and page index. For example, empty times, start
                // "A-B-C" and no end on tab 1 give ",,A-B-C,,1".
                String sureMessage = loadingTime + "," + unLoadingTime + "," + startAddress + "," + endAddress + "," + currentItem;
                EventBus.getDefault().post(sureMessage + "", "supply_screen_data");

                screenPopupWindow.dismiss();
            }
        });
        // The popup drops down below the title bar.
        screenPopupWindow.showAsDropDown(titleBar);
    }
    /**
     * 全国城市选择操作
     */
    private void showCityPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AddressPickerView pickerView = new AddressPickerView(this);
        // The picker is set as the dialog's custom title view, not its content.
        builder.setCustomTitle(pickerView);
        builder.setCancelable(true);
        // The dialog is shown before the listener is attached, and both callbacks then dismiss it
        // through this reference.
        final AlertDialog dialog = builder.show();
        pickerView.setSelectAddressListener(new AddressPickerView.ISelectAddressListener() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void onSelectAddress(String adress) {
                dialog.dismiss();

                if (startAddressOrEndAddress.equals("0")) {
                    startAddress = adress;
                } else {
                    endAddress = adress;
                }

                // Same three-part rule as the saved filters: "A-B-C" writes B to the address view
                // and C to the area view.
                addresstv.setText(adress.split("-")[1]);
                areaAddressTv.setText(adress.split("-")[2]);
            }
        });
        // The window is adjusted after show; ColorDrawable(0) is fully transparent, and the
        // gravity and width settings pin the dialog full-width to the bottom of the screen.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

    }

    @Override
    protected void onDestroy() {
        // The refresh event is posted before teardown, and the shared screen map is cleared
        // afterwards, so saved filters do not outlive this screen.
        EventBus.getDefault().post("", "refresh_SupplyHallUnreadMessage");
        super.onDestroy();
        MainApplication.Companion.getScreenMap().clear();
    }

    /**
     * 更新指派货源
     */
    @Subscriber(tag = "update_assignment_of_goods")
    public void updateAssignmentOfGoods(String number) {
        // Replaces the assigned tab's title with the count, e.g. "12" gives the title followed by
        // "(12)".
        commonTabLayout.getTitleView(0).setText("指派货源(" + number + ")");
    }

    /**
     * 更新平台货源
     */
    @Subscriber(tag = "update_platform_sourcing")
    public void updatePlatformSourcing(String number) {
        commonTabLayout.getTitleView(1).setText("平台货源(" + number + ")");
    }

    @Override
    public void success(SourceOfSupplyNumberModule sourceOfSupplyNumberModule) {
        // Sets both tab titles from the presenter's totals in one pass, with the same "(n)" format
        // the subscribers use.
        commonTabLayout.getTitleView(0).setText("指派货源(" + sourceOfSupplyNumberModule.getAssignTotal() + ")");
        commonTabLayout.getTitleView(1).setText("平台货源(" + sourceOfSupplyNumberModule.getPlatformTotal() + ")");

    }

    @Override
    public void getSourceDataSuccess(PageData<SourceDataModule> pageData) {

    }

    @Override
    public void grabSheetSuccess(String message) {

    }

    @Override
    public void receiptSuccess(String message) {

    }

    @Override
    public void refuseSuccess(String message) {

    }

    @Override
    public void error(String message) {

    }
}
