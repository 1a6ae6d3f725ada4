/*
 * Shows four waybill list fragments in a pager controlled by a tab bar, and opens a filter popup
 * from the title bar's right text. initData builds the fragments and tab entries, then attaches
 * the adapter and styles the tabs; the pager follows the tab bar only through onTabSelect.
 * Selecting a tab posts a PopScreenEntity carrying the tab index under the tag
 * "reset_waybill_screen_data". Confirming or cancelling the popup posts one under
 * "waybill_screen_data", and only confirm fills in the filter fields. The popup is prefilled from
 * a stored condition whose key depends on the current tab.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.zalverix.baselib.widget.navigation.widget.NoScrollViewPager;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;
import com.zalverix.primaryportdrives.release.module.PopScreenEntity;
import com.zalverix.primaryportdrives.release.module.TabBean;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment.AbnormalWaybillFragment;
import com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment.AllWaybillFragment;
import com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment.ToBeConfirmedWaybillFragment;
import com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment.TransportationCompletedWaybillFragment;
import com.zalverix.primaryportdrives.release.view.main.adapter.MyPagerAdapter;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.popupwindow.ScreenPopupView;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * Implements the title bar listener so that title bar clicks arrive in onTitleBarClick, which is
 * registered in initData.
 */
public class NewMyWaybillActivity extends BaseActivity implements JDTitleBar.OnClickTitleBarListener {

    @BindView(R.id.jbtitlebar)
    JDTitleBar titleBar;
    @BindView(R.id.mTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    /**
     * A new popup is created on each click of the right text, and its confirm and cancel listeners
     * read values back from that same instance.
     */
    private ScreenPopupView screenPopupView;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> fragments;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The order must match the fragments added in initFragment, because the tab position is also
     * the pager position.
     */
    private String[] mTitles = {"全部", "待确认", "异常运单", "运输完成"};

    @Override
    protected int initLayout() {
        return R.layout.new_activity_my_waybill;
    }

    @Override
    protected void initData() {
        titleBar.setOnClickTitleBarListener(this);
        titleBar.setVisibilityForRightTV(true);
        // Must run before setFragments below, or the adapter would receive a null list.
        initFragment();
        initListener();
        // Adds one TabBean per title, so there are four tabs for the four fragments.
        for (String mTitle : mTitles) {
            mTabEntities.add(new TabBean(mTitle));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mAdapter.setFragments(fragments);
        mViewPager.setAdapter(mAdapter);
        // With four pages a limit of 3 keeps every page alive, since no page is more than three
        // positions from another; for example, from page 0, page 3 is exactly three away.
        mViewPager.setOffscreenPageLimit(3);
        commonTabLayout.setTabData(mTabEntities);
        // Starts on tab 0 to match the pager's initial item 0.
        commonTabLayout.setCurrentTab(0);
        commonTabLayout.setBackgroundColor(Color.WHITE);
        commonTabLayout.setTextSelectColor(getResources().getColor(R.color.text33));
        commonTabLayout.setTextUnselectColor(getResources().getColor(R.color.text66));
        commonTabLayout.setIndicatorColor(getResources().getColor(R.color.color_57ADF8));
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new AllWaybillFragment());
        fragments.add(new ToBeConfirmedWaybillFragment());
        fragments.add(new AbnormalWaybillFragment());
        fragments.add(new TransportationCompletedWaybillFragment());

    }

    private void initListener() {
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager is moved only from here; nothing moves the tab when the pager changes.
                mViewPager.setCurrentItem(position);
                PopScreenEntity entity = new PopScreenEntity();
                // The type is the tab index as text, e.g. "2" for the third tab, so receivers can
                // tell which list to reset.
                entity.setType("" + position);
                EventBus.getDefault().post(entity, "reset_waybill_screen_data");
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onTitleBarClick(View v) {
        // Only the right text reacts; other title bar clicks are ignored.
        if (v.getId() == R.id.rightTV) {
            screenPopupView = new ScreenPopupView(this);
            PopScreenEntity entity = null;
            // Maps the tab index to a stored key: 0 reads "7", 1 reads "8", 2 reads "9" and 3
            // reads "10"; any other index leaves entity null and blanks the fields.
            if (commonTabLayout.getCurrentTab() == 0) {
                entity = SPUtils.getScreenCondition("7");
            } else if (commonTabLayout.getCurrentTab() == 1) {
                entity = SPUtils.getScreenCondition("8");
            } else if (commonTabLayout.getCurrentTab() == 2) {
                entity = SPUtils.getScreenCondition("9");
            } else if (commonTabLayout.getCurrentTab() == 3) {
                entity = SPUtils.getScreenCondition("10");
            }

            if (entity != null) {
                screenPopupView.setClientText(entity.getAuthorizeName());
                screenPopupView.setLadingNoText(entity.getLadingNo());
                String startsp = "";
                String endep = "";
                String start_start = "";
                String end_end = "";
                // Addresses are split on "-" and only parts 1 and 2 are used; "a-b-c" gives "b"
                // and "c". With "a-b", part 1 is assigned before the index error on part 2 is
                // caught, so the result is "b" and "".
                if (!TextUtils.isEmpty(entity.getStartAddress())) {
                    try {
                        startsp = entity.getStartAddress().split("-")[1];
                        endep = entity.getStartAddress().split("-")[2];
                    } catch (Exception e) {
                    }
                }

                // Splits the end address the same way, filling the two end-side fields.
                if (!TextUtils.isEmpty(entity.getEndAddress())) {
                    try {
                        start_start = entity.getEndAddress().split("-")[1];
                        end_end = entity.getEndAddress().split("-")[2];
                    } catch (Exception e) {
                    }
                }

                // The start address's part 1 goes to the starting point and part 2 to its area;
                // the end address is handled likewise on the next two lines.
                screenPopupView.setStartingPointText(startsp);
                screenPopupView.setStartPointAreaText(endep);
                screenPopupView.setEndText(start_start);
                screenPopupView.setEndPointAreaText(end_end);
            } else {
                screenPopupView.setClientText("");
                screenPopupView.setLadingNoText("");
                screenPopupView.setStartingPointText("");
                screenPopupView.setStartPointAreaText("");
                screenPopupView.setEndText("");
                screenPopupView.setEndPointAreaText("");
            }

            // On confirm the popup's current values are sent, with type set to the tab index
            // rather than the stored key.
            screenPopupView.setListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    PopScreenEntity entity = new PopScreenEntity();
                    entity.setAuthorizeName(screenPopupView.getClient_str());
                    entity.setEndAddress(screenPopupView.getEnd_Address_str());
                    entity.setLadingNo(screenPopupView.getLadingNostr());
                    entity.setStartAddress(screenPopupView.getStart_Address());
                    entity.setType("" + commonTabLayout.getCurrentTab());
                    EventBus.getDefault().post(entity, "waybill_screen_data");
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    PopScreenEntity entity = new PopScreenEntity();
                    entity.setType("" + commonTabLayout.getCurrentTab());
                    EventBus.getDefault().post(entity, "waybill_screen_data");
                }
            });
            // Anchors the popup at the clicked view, keeps the soft keyboard closed on open, and
            // hides the keyboard on dismiss.
            new XPopup.Builder(this).setPopupCallback(new XPopupCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onDismiss() {
                    //隐藏软键盘
                    hideInput(NewMyWaybillActivity.this);
                }


                @Override
                public void onCreated() {
                }

                @Override
                public void beforeShow() {
                }

                @Override
                public boolean onBackPressed() {
                    return false;
                }
            }).atView(v)
                    .autoOpenSoftInput(false)
                    .asCustom(screenPopupView)
                    .show();
        }
    }
}
