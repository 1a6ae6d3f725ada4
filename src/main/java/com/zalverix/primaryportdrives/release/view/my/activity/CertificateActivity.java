/*
 * Menu screen that leads to the ID card, driver licence and vehicle certification screens.
 * handleEvent opens the first two directly. The vehicle entry opens AddCarActivity only when a
 * current user exists with auth status 2, passing the owner auth status as carAuthStatus, and
 * shows a toast otherwise.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.identify.AddCarActivity;

public class CertificateActivity extends BaseActivity {


    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, not only at start, so a logout in a screen opened from
        // here closes this one on return.
        if (!SPUtils.isLogin()) finish();
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.itIdCard, R.id.itDriver, R.id.itTravel})
    public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.itIdCard://身份证认证
                startActivity(new Intent(CertificateActivity.this, IDCardActivity.class));
                break;
            case R.id.itDriver://驾驶证认证
                startActivity(new Intent(CertificateActivity.this, DriverLisenceActivity.class));
                break;
            case R.id.itTravel://车辆认证
                // The null check comes first because getCurrentUser() is called again for both the
                // status test and the extra.
                if (UserBasicInfo.getCurrentUser() != null && UserBasicInfo.getCurrentUser().getAuthStatus() == 2) {
                    Intent intent = new Intent(CertificateActivity.this, AddCarActivity.class);
                    intent.putExtra("carAuthStatus", UserBasicInfo.getCurrentUser().getOwnerAuthStatus());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请先进行身份认证！");
                }
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_certificate;
    }


}
