/*
 * Offers a choice between personal and company verification. A personal tap opens IDCardActivity
 * without the register_to_identify extra, so that screen simply finishes on exit. A company tap
 * opens ComPanyIdentifyActivity with the cached auth status under the companyStauts key.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;

public class IdentifyChooseActivity extends BaseActivity {


    @Override
    protected int initLayout() {
        return R.layout.activity_identify_choose;
    }

    @Override
    protected void initData() {
    }

    /**
     * Wired to both option views by the view binding; any other id does nothing.
     */
    @OnClick({R.id.tvPersonal, R.id.tvCompany})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPersonal:
                startActivity(new Intent(IdentifyChooseActivity.this, IDCardActivity.class));
                break;
            case R.id.tvCompany:
                Intent intent = new Intent(IdentifyChooseActivity.this, ComPanyIdentifyActivity.class);
                intent.putExtra("companyStauts", UserBasicInfo.getCurrentUser().getAuthStatus());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
