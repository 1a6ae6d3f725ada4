/*
 * Shows reconciliation lists in five tabs, each backed by one fragment in a pager that does not
 * swipe, and opens a filter popup from the title bar's right button. The tab order, mTitles and
 * the fragment list share indices 0 to 4, and showPopupWindow uses the same index to pick the
 * saved filter key. The popup is prefilled from the application-wide screen map. Address picks go
 * through showCityPicker into startAddress and endAddress. Confirming posts a string tagged
 * "bill_screen_data", while resetting or switching tabs posts one tagged "reset_bill_screen_data".
 * The screen map is cleared when the activity is destroyed.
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
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;
import com.zalverix.primaryportdrives.release.module.ScreenModule;
import com.zalverix.primaryportdrives.release.module.TabBean;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.UnitUtils;
import com.zalverix.primaryportdrives.release.tools.selectAddress.AddressPickerView;
import com.zalverix.primaryportdrives.release.view.home.frgament.AllReconciliationFragment;
import com.zalverix.primaryportdrives.release.view.home.frgament.EntryReconciliationFragment;
import com.zalverix.primaryportdrives.release.view.home.frgament.InAuditReconciliationFragment;
import com.zalverix.primaryportdrives.release.view.home.frgament.OverReconciliationFragment;
import com.zalverix.primaryportdrives.release.view.home.frgament.ReconsiderationReconciliationFragment;
import com.zalverix.primaryportdrives.release.view.main.adapter.MyPagerAdapter;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.popupwindow.ScreenPopupWindow;

import java.util.ArrayList;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 对账管理
 */
public class ReconciliationManagementAct extends BaseActivity implements JDTitleBar.OnClickTitleBarListener {

    @BindView(R.id.mTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.jbtitlebar)
    JDTitleBar titleBar;

    /**
     * Receives the fragments list, so initFragment must run before this adapter is created.
     */
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> fragments;

    @Override
    protected int initLayout() {
        return R.layout.activity_reconciliation_management;
    }


    /**
     * Filled in initData with one entry per title.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Index i labels both tab i and fragments[i]. Adding or reordering a title needs the same
     * change in initFragment and in the tab checks of showPopupWindow.
     */
    private String[] mTitles = {"全部","录入中","审核中","已完结","仲裁中"};

    @Override
    protected void initData() {
        UnitUtils.init();

        // This activity receives title bar clicks. The right text view is made visible because it
        // opens the filter popup.
        titleBar.setOnClickTitleBarListener(this);
        titleBar.setVisibilityForRightTV(true);

        // This must run before the adapter below reads fragments.
        initFragment();


        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabBean(mTitles[i]));
        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mAdapter.setFragments(fragments);
        mViewPager.setAdapter(mAdapter);
        // With five pages, a limit of 4 keeps every page alive. From page 0, pages 1 to 4 are all
        // within four steps, so switching tabs does not destroy fragments.
        mViewPager.setOffscreenPageLimit(4);
        commonTabLayout.setTabData(mTabEntities);

        setListener();

        //设置皮肤
        commonTabLayout.setCurrentTab(0);
        // Tab 0 is selected first, matching the pager's first page. A skin value of "1" selects
        // the dark palette; any other value selects the light one.
        if (SPUtils.getSkin().equals("1")){
            commonTabLayout.setBackgroundColor(getResources().getColor(R.color.color_232237));
            commonTabLayout.setIndicatorColor(getResources().getColor(R.color.color_2F60A3));
            commonTabLayout.setTextSelectColor(0xFFFFFFFF);
            commonTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_6F7CA3));
        }else{
            commonTabLayout.setBackgroundColor(0xFFFFFFFF);
            commonTabLayout.setTextSelectColor(getResources().getColor(R.color.text33));
            commonTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_666666));
            commonTabLayout.setIndicatorColor(getResources().getColor(R.color.color_57ADF8));
        }

    }

    /**
     * List order sets the tab indices, from AllReconciliationFragment at 0 to
     * ReconsiderationReconciliationFragment at 4, and must match mTitles.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new AllReconciliationFragment());
        fragments.add(new EntryReconciliationFragment());
        fragments.add(new InAuditReconciliationFragment());
        fragments.add(new OverReconciliationFragment());
        fragments.add(new ReconsiderationReconciliationFragment());

    }
    private void setListener() {
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager to the chosen tab, then posts the new index as a string under
                // "reset_bill_screen_data", the same tag the popup's reset uses.
                mViewPager.setCurrentItem(position);
                EventBus.getDefault().post("" + position,"reset_bill_screen_data");

            }

            // Reselecting the current tab does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    public void onTitleBarClick(View view) {
        // Only the right text view is handled. Other title bar clicks fall through.
        switch (view.getId()){
            case R.id.rightTV:
                showPopupWindow();
                break;
        }
    }
    @BindView(R.id.bg_view)
    View bg_view;//蒙板
    /**
     * Kept so that a popup still open from an earlier tap is dismissed before a new one replaces
     * it.
     */
    private ScreenPopupWindow screenPopupWindow;
    private void showPopupWindow() {
        if (screenPopupWindow != null) {
            screenPopupWindow.dismiss();
        }
        // Each open builds a fresh popup, with bg_view passed in as its mask. The popup is then
        // filled from the current tab's saved filter.
        screenPopupWindow = new ScreenPopupWindow(this,bg_view);

        // An application-wide map of saved filters, one ScreenModule per tab key. It outlives this
        // popup and is emptied in onDestroy.
        Map<String, ScreenModule> screenMap = MainApplication.Companion.getScreenMap();
        // Tab 0 reads "allReconciliation". Each other tab reads its own key, in the order of
        // mTitles.
        if (mViewPager.getCurrentItem() == 0){
            // For tab 0 the key check is nested. Tabs 1 to 4 fold the tab check and the key check
            // into one condition, with the same effect.
            if (screenMap.containsKey("allReconciliation")){
                ScreenModule allReconciliation = screenMap.get("allReconciliation");
                if (allReconciliation != null){
                    if (!TextUtils.isEmpty(allReconciliation.getStartAddress())){
                        // A saved address is read as dash-separated parts, and at least three are
                        // needed. Parts 1 and 2 fill the popup's two fields, so "P-C-D" gives "C"
                        // and "D". The whole string is kept in startAddress for the confirm
                        // payload.
                        String startAddressOne = allReconciliation.getStartAddress().split("-")[1];
                        String startAddressTwo = allReconciliation.getStartAddress().split("-")[2];
                        startAddress = allReconciliation.getStartAddress();
                        screenPopupWindow.setStartAddressOne(startAddressOne);
                        screenPopupWindow.setStartAddressTwo(startAddressTwo);
                    }else{
                        screenPopupWindow.setStartAddressOne("");
                        screenPopupWindow.setStartAddressTwo("");
                        startAddress = "";
                    }

                    // The end address follows the same split rule as the start address.
                    if (!TextUtils.isEmpty(allReconciliation.getEndAddress())){
                        String endAddressOne = allReconciliation.getEndAddress().split("-")[1];
                        String endAddressTwo = allReconciliation.getEndAddress().split("-")[2];
                        endAddress = allReconciliation.getEndAddress();
                        screenPopupWindow.setEndAddressOne(endAddressOne);
                        screenPopupWindow.setEndAddressTwo(endAddressTwo);
                    }else{
                        screenPopupWindow.setEndAddressOne("");
                        screenPopupWindow.setEndAddressTwo("");
                        endAddress = "";
                    }

                    //委托方
                    screenPopupWindow.setAuthorizeName(allReconciliation.getClient());
                    //运单编号
                    screenPopupWindow.setLadingNo(allReconciliation.getLadingNo());
                }


            }
        }else if (mViewPager.getCurrentItem() == 1 && screenMap.containsKey("entryReconciliation")){
            // Tabs 1 to 4 repeat the tab 0 handling, each with its own map key.
            ScreenModule entryReconciliation = screenMap.get("entryReconciliation");
            if (entryReconciliation != null){
                if (!TextUtils.isEmpty(entryReconciliation.getStartAddress())){
                    String startAddressOne = entryReconciliation.getStartAddress().split("-")[1];
                    String startAddressTwo = entryReconciliation.getStartAddress().split("-")[2];
                    startAddress = entryReconciliation.getStartAddress();
                    screenPopupWindow.setStartAddressOne(startAddressOne);
                    screenPopupWindow.setStartAddressTwo(startAddressTwo);
                }else{
                    screenPopupWindow.setStartAddressOne("");
                    screenPopupWindow.setStartAddressTwo("");
                    startAddress = "";
                }

                if (!TextUtils.isEmpty(entryReconciliation.getEndAddress())){
                    String endAddressOne = entryReconciliation.getEndAddress().split("-")[1];
                    String endAddressTwo = entryReconciliation.getEndAddress().split("-")[2];
                    endAddress = entryReconciliation.getEndAddress();
                    screenPopupWindow.setEndAddressOne(endAddressOne);
                    screenPopupWindow.setEndAddressTwo(endAddressTwo);
                }else{
                    screenPopupWindow.setEndAddressOne("");
                    screenPopupWindow.setEndAddressTwo("");
                    endAddress = "";
                }

                //委托方
                screenPopupWindow.setAuthorizeName(entryReconciliation.getClient());
                //运单编号
                screenPopupWindow.setLadingNo(entryReconciliation.getLadingNo());
            }

        }else if (mViewPager.getCurrentItem() == 2 && screenMap.containsKey("inAuditReconciliation")){
            ScreenModule inAuditReconciliation = screenMap.get("inAuditReconciliation");
            if (inAuditReconciliation != null){
                if (!TextUtils.isEmpty(inAuditReconciliation.getStartAddress())){
                    String startAddressOne = inAuditReconciliation.getStartAddress().split("-")[1];
                    String startAddressTwo = inAuditReconciliation.getStartAddress().split("-")[2];
                    startAddress = inAuditReconciliation.getStartAddress();
                    screenPopupWindow.setStartAddressOne(startAddressOne);
                    screenPopupWindow.setStartAddressTwo(startAddressTwo);
                }else{
                    screenPopupWindow.setStartAddressOne("");
                    screenPopupWindow.setStartAddressTwo("");
                    startAddress = "";
                }

                if (!TextUtils.isEmpty(inAuditReconciliation.getEndAddress())){
                    String endAddressOne = inAuditReconciliation.getEndAddress().split("-")[1];
                    String endAddressTwo = inAuditReconciliation.getEndAddress().split("-")[2];
                    endAddress = inAuditReconciliation.getEndAddress();
                    screenPopupWindow.setEndAddressOne(endAddressOne);
                    screenPopupWindow.setEndAddressTwo(endAddressTwo);
                }else{
                    screenPopupWindow.setEndAddressOne("");
                    screenPopupWindow.setEndAddressTwo("");
                    endAddress = "";
                }

                //委托方
                screenPopupWindow.setAuthorizeName(inAuditReconciliation.getClient());
                //运单编号
                screenPopupWindow.setLadingNo(inAuditReconciliation.getLadingNo());
            }


        }else if (mViewPager.getCurrentItem() == 3 && screenMap.containsKey("overReconciliation")){
            ScreenModule overReconciliation = screenMap.get("overReconciliation");
            if (overReconciliation != null){
                if (!TextUtils.isEmpty(overReconciliation.getStartAddress())){
                    String startAddressOne = overReconciliation.getStartAddress().split("-")[1];
                    String startAddressTwo = overReconciliation.getStartAddress().split("-")[2];
                    startAddress = overReconciliation.getStartAddress();
                    screenPopupWindow.setStartAddressOne(startAddressOne);
                    screenPopupWindow.setStartAddressTwo(startAddressTwo);
                }else{
                    screenPopupWindow.setStartAddressOne("");
                    screenPopupWindow.setStartAddressTwo("");
                    startAddress = "";
                }

                if (!TextUtils.isEmpty(overReconciliation.getEndAddress())){
                    String endAddressOne = overReconciliation.getEndAddress().split("-")[1];
                    String endAddressTwo = overReconciliation.getEndAddress().split("-")[2];
                    endAddress = overReconciliation.getEndAddress();
                    screenPopupWindow.setEndAddressOne(endAddressOne);
                    screenPopupWindow.setEndAddressTwo(endAddressTwo);
                }else{
                    screenPopupWindow.setEndAddressOne("");
                    screenPopupWindow.setEndAddressTwo("");
                    endAddress = "";
                }

                //委托方
                screenPopupWindow.setAuthorizeName(overReconciliation.getClient());
                //运单编号
                screenPopupWindow.setLadingNo(overReconciliation.getLadingNo());
            }

        }else if (mViewPager.getCurrentItem() == 4 && screenMap.containsKey("reconsiderationReconciliation")){
            ScreenModule reconsiderationReconciliation = screenMap.get("reconsiderationReconciliation");
            if (reconsiderationReconciliation != null){
                if (!TextUtils.isEmpty(reconsiderationReconciliation.getStartAddress())){
                    String startAddressOne = reconsiderationReconciliation.getStartAddress().split("-")[1];
                    String startAddressTwo = reconsiderationReconciliation.getStartAddress().split("-")[2];
                    startAddress = reconsiderationReconciliation.getStartAddress();
                    screenPopupWindow.setStartAddressOne(startAddressOne);
                    screenPopupWindow.setStartAddressTwo(startAddressTwo);
                }else{
                    screenPopupWindow.setStartAddressOne("");
                    screenPopupWindow.setStartAddressTwo("");
                    startAddress = "";
                }

                if (!TextUtils.isEmpty(reconsiderationReconciliation.getEndAddress())){
                    String endAddressOne = reconsiderationReconciliation.getEndAddress().split("-")[1];
                    String endAddressTwo = reconsiderationReconciliation.getEndAddress().split("-")[2];
                    endAddress = reconsiderationReconciliation.getEndAddress();
                    screenPopupWindow.setEndAddressOne(endAddressOne);
                    screenPopupWindow.setEndAddressTwo(endAddressTwo);
                }else{
                    screenPopupWindow.setEndAddressOne("");
                    screenPopupWindow.setEndAddressTwo("");
                    endAddress = "";
                }

                //委托方
                screenPopupWindow.setAuthorizeName(reconsiderationReconciliation.getClient());
                //运单编号
                screenPopupWindow.setLadingNo(reconsiderationReconciliation.getLadingNo());
            }
        }


        // Each new popup gets this listener. The two address callbacks record which address is
        // being picked and the two text views to update, then open the city picker.
        screenPopupWindow.setOnButtonListener(new ScreenPopupWindow.OnButtonListener() {
            @Override
            public void startingPointClick(TextView addressTv, TextView areaAddressTv) {
                // "0" marks the start address and endClick sets "1". The flag and both views must
                // be stored before showCityPicker, because its callback reads them.
                startAddressOrEndAddress = "0";
                addresstv = addressTv;
                ReconciliationManagementAct.this.areaAddressTv = areaAddressTv;
                showCityPicker();

            }

            @Override
            public void endClick(TextView addressTv, TextView areaAddressTv) {
                startAddressOrEndAddress = "1";
                addresstv = addressTv;
                ReconciliationManagementAct.this.areaAddressTv = areaAddressTv;
                showCityPicker();
            }

            @Override
            public void resetClick() {
                // Clears both stored addresses, posts the current tab index under the reset tag as
                // a tab switch does, and closes the popup.
                int position = mViewPager.getCurrentItem();
                startAddress = "";
                endAddress = "";
                EventBus.getDefault().post("" + position,"reset_bill_screen_data");
                screenPopupWindow.dismiss();
            }

            @Override
            public void sureClick(String authorizeName, String ladingNo) {
                int position = mViewPager.getCurrentItem();
                // Joins five comma-separated fields in a fixed order: client, lading number, start
                // address, end address, tab index. Empty values keep their slot, so client "X", no
                // lading number, start "P-C-D", no end address and tab 2 give "X,,P-C-D,,2".
                String sreenData = authorizeName + "," + ladingNo + "," + startAddress + "," + endAddress + "," + position;
                EventBus.getDefault().post("" + sreenData,"bill_screen_data");
                screenPopupWindow.dismiss();
            }
        });

        // The popup drops down anchored under the title bar.
        screenPopupWindow.showAsDropDown(titleBar);
    }

    /**
     * State shared by the popup callbacks and showCityPicker: which address is being picked, the
     * two text views to update, and the full picked addresses sent on confirm.
     */
    private String startAddressOrEndAddress = "0";
    private TextView addresstv;
    private TextView areaAddressTv;
    private String startAddress = "";
    private String endAddress = "";
    /**
     * Builds a new address dialog on each call, with AddressPickerView as its custom title view.
     */
    private void showCityPicker() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AddressPickerView view = new AddressPickerView(this);
        builder.setCustomTitle(view);
        builder.setCancelable(true);

        // show() returns the dialog. The callbacks use it to dismiss, and the code below needs it
        // to reach the window.
        final AlertDialog dialog = builder.show();
        view.setSelectAddressListener(new AddressPickerView.ISelectAddressListener() {

            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void onSelectAddress(String address) {


                dialog.dismiss();
                // Any flag other than "0" is treated as the end address.
                if (startAddressOrEndAddress.equals("0")){
                    startAddress = address;
                }else{
                    endAddress = address;
                }
                // Writes parts 1 and 2 of the picked address into the views stored by the last
                // popup click. The address needs at least three dash-separated parts.
                addresstv.setText(address.split("-")[1]);
                areaAddressTv.setText(address.split("-")[2]);

            }
        });
        // Window settings are applied after show(): a transparent background, docked at the
        // bottom, full screen width.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying the shared screen map means the next opening of this screen starts with no
        // saved filters for any tab.
        MainApplication.Companion.getScreenMap().clear();
    }
}
