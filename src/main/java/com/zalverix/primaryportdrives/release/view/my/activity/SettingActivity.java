/*
 * Settings screen that routes four items by id in handleEvent: two open other activities, one does
 * nothing, and logout goes through the presenter. Both logout callbacks hide the loading
 * indicator, show the same toast and hand off to ActivityManager's login page.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.ActivityManager;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.my.SettingPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.SettingContract;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

/**
 * 描述：设置
 */
public class SettingActivity extends BaseMVPActivity<SettingPresenter> implements SettingContract.View {

    @Override
    protected void initPresenter() {
        mPresenter = new SettingPresenter();
    }

    /**
     * Nothing to load; the screen reacts only to clicks.
     */
    @Override
    protected void initData() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.itFeedback, R.id.itModify, R.id.itAbout, R.id.logout})
    public void handleEvent(View v) {
        // Declared outside the switch because each case that opens a screen builds its own intent;
        // the about and logout cases leave it null.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.itFeedback:
                intent = new Intent(this, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.itModify:
                intent = new Intent(this, ModifyPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.itAbout:
                break;
            case R.id.logout:
                showLoading();
                mPresenter.logout();
                break;
        }

    }

    @Override
    public void logoutSuccess(BaseData baseData) {
        disLoading();
        ToastUtils.showShort("退出成功");
        ActivityManager.getInstance().startLoginPage();
    }

    /**
     * A failed logout request ends the same way as a successful one, so the user always reaches
     * the login page.
     */
    @Override
    public void logoutFail(String msg) {
        disLoading();
        ToastUtils.showShort("退出成功");
        ActivityManager.getInstance().startLoginPage();
    }
}
