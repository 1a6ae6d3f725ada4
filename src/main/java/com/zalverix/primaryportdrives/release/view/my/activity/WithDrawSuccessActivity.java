/*
 * Shows the withdrawal-success layout. initData is empty, so the screen does no setup of its own
 * beyond that layout.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;

public class WithDrawSuccessActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_withdraw_success;
    }
    
}
