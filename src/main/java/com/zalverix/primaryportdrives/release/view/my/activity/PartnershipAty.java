/*
 * Shows the user's partnerships as two expandable groups, taking their titles from
 * mFirstItemTitleArray: group 0 holds companies and group 1 holds fleets. On each resume it asks
 * PartnershipPresenter for the list data and for the pending request count. getDataSuccess
 * rebuilds the shared itemEntities list for the adapter, and the count callbacks set the badge on
 * the request-list row. Tapping that row opens RequestListAty, and the title bar's right text
 * opens SearchCompanyAty.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalverix.baselib.widget.navigation.widget.MessageCircle;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.PartnershipBean;
import com.zalverix.primaryportdrives.release.module.PartnershipData;
import com.zalverix.primaryportdrives.release.module.PartnershipSubBean;
import com.zalverix.primaryportdrives.release.presenter.my.PartnershipPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.PartnershipContract;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.my.adapter.PartnershipAdapter;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

import java.util.ArrayList;
import java.util.List;

public class PartnershipAty extends BaseMVPActivity<PartnershipPresenter> implements PartnershipContract.View, JDTitleBar.OnClickTitleBarListener {
    @BindView(2131297292)
    JDTitleBar titleBar;
    @BindView(R.id.messageCircle)
    MessageCircle messageCircle;
    @BindView(2131297102)
    RecyclerView refreshView;

    private PartnershipAdapter mAdapter;
    private int mApplyCount;
    /**
     * The loop in getDataSuccess indexes mFirstItemTitleArray with values up to this count, so the
     * count must not exceed that array's length.
     */
    private int mFirstItemCount = 2;
    private String[] mFirstItemTitleArray = {"合作企业", "我的车队"};
    /**
     * Reused across loads: it is cleared and refilled on success and handed to the adapter again
     * on failure, so the last good groups stay on screen.
     */
    private ArrayList<MultiItemEntity> itemEntities = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter = new PartnershipPresenter();
    }

    @Override
    protected void initData() {
        // The badge starts at 0 and hidden until a count arrives.
        messageCircle.setText(0);
        messageCircle.setVisibility(View.GONE);
        titleBar.setOnClickTitleBarListener(this);
        refreshView.setHasFixedSize(true);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PartnershipAdapter(new ArrayList<>());
        refreshView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // These are two separate requests. Only getData's callbacks dismiss the loading dialog;
        // the count callbacks only touch the badge.
        mPresenter.getData();
        mPresenter.getApplyCount();
    }

    @OnClick(R.id.requestListLL)
    public void clickEvent(View view) {
        startActivity(new Intent(this, RequestListAty.class));
    }

    @Override
    public void onTitleBarClick(View view) {
        switch (view.getId()) {
            case R.id.rightTV:
                startActivity(new Intent(this, SearchCompanyAty.class));
                break;
        }
    }

    //获取数据成功后
    @Override
    public void getDataSuccess(PartnershipData data) {
        disLoading();
        List<PartnershipSubBean> fleetList;
        List<PartnershipSubBean> companyList;
        // A null response or a null sublist becomes an empty list, so both groups always appear,
        // possibly with a subCount of 0.
        if (null == data) fleetList = new ArrayList<>();
        else if (null == data.getFleetList()) fleetList = new ArrayList<>();
        else fleetList = data.getFleetList();
        if (null == data) companyList = new ArrayList<>();
        else if (null == data.getCompanyList()) companyList = new ArrayList<>();
        else companyList = data.getCompanyList();
        if (!itemEntities.isEmpty()) itemEntities.clear();
        for (int i = 0; i < mFirstItemCount; i++) {//先添加主 条目
            PartnershipBean mFirstItem = new PartnershipBean();
            mFirstItem.setId(i);
            mFirstItem.setTitle(mFirstItemTitleArray[i]);
            // Index 0 takes the companies and every other index takes the fleets. For example, 3
            // companies and 1 fleet give group 0 a subCount of 3 with three children and group 1 a
            // subCount of 1.
            if (i == 0) {
                mFirstItem.setSubCount(companyList.size());
                for (int j = 0; j < companyList.size(); j++) {//添加子条目
                    mFirstItem.addSubItem(companyList.get(j));
                }
            } else {
                mFirstItem.setSubCount(fleetList.size());
                for (int j = 0; j < fleetList.size(); j++) {//添加子条目
                    mFirstItem.addSubItem(fleetList.get(j));
                }
            }
            itemEntities.add(mFirstItem);
        }
        mAdapter.setNewData(itemEntities);
    }

    //获取数据失败
    @Override
    public void getDataFail(String message) {
        disLoading();
        ToastUtils.showShort(message);
        mAdapter.setNewData(itemEntities);
    }

    //获取未读请求信息数量成功
    @Override
    public void getApplyCountSuccess(PartnershipData data) {
        // A null response counts as 0 and hides the badge; a count of 5 shows "5".
        mApplyCount = null == data ? 0 : data.getApplyCount();
        messageCircle.setText(mApplyCount);
        if (mApplyCount <= 0) {
            messageCircle.setVisibility(View.GONE);
        } else {
            messageCircle.setVisibility(View.VISIBLE);
        }
    }

    //获取未读请求信息数量失败
    @Override
    public void getApplyCountFail(String message) {
        ToastUtils.showShort(message);
        // On failure the badge keeps its last shown count, and its visibility is recomputed from
        // that count.
        if (messageCircle.getText() <= 0) {
            messageCircle.setVisibility(View.GONE);
        } else {
            messageCircle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_partnership;
    }
}
