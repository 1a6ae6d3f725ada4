/*
 * Edits the user's signature. initData prefills the text from the "sign" intent extra. A click
 * sends the text as-is to the presenter, with no local checks, so an empty signature can be
 * submitted. Success closes the screen with a toast, and failure shows the server message.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.presenter.my.ModifySignPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.ModifySignContract;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

public class ModifySignActivity extends BaseMVPActivity<ModifySignPresenter> implements ModifySignContract.View {
    @BindView(R.id.etSign)
    EditText signET;


    @Override
    protected void initData() {
        Intent intent = getIntent();
        signET.setText(intent.getStringExtra("sign"));
        // Moves the cursor to the end of prefilled text so typing appends; with empty text the
        // cursor is left alone.
        if (!StringUtils.isEmpty(signET.getText().toString())) {
            signET.setSelection(signET.getText().length());
        }

    }

    @Override
    protected void initPresenter() {
        mPresenter = new ModifySignPresenter();
    }

    @OnClick(R.id.btTiJiao)
    public void modifySign(View v) {
        showLoading();
        mPresenter.modifySign(signET.getText().toString());

    }

    @Override
    public void modifySignSuccess() {
        disLoading();
        ToastUtils.showShort("修改成功");
        finish();
    }

    @Override
    public void modifySignFail(String msg) {
        ToastUtils.showShort(msg);
        disLoading();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_modify_signature;
    }
}
