/*
 * Lets a logged-in user change the login password. All three fields share one TextWatcher, so the
 * button's look only tracks whether every field has text. A click goes through isSubmit, which
 * checks the old password against the stored login password and validates the new one locally
 * before the presenter is called. On success the user is sent to the login page, and on failure
 * the server message is shown.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.ActivityManager;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.presenter.my.ModifyPwdPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.ModifyPwdContact;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

/**
 * 修改登录密码页面
 */

public class ModifyPwdActivity extends BaseMVPActivity<ModifyPwdPresenter> implements ModifyPwdContact.View, TextWatcher {


    @BindView(R.id.etOrgiPwd)
    EditText etOrgiPwd;
    @BindView(R.id.etPW)
    EditText etPW;
    @BindView(R.id.etPWConfirm)
    EditText etPWConfirm;
    @BindView(R.id.btnModify)
    TextView btnModify;

    /**
     * Read from the "isHelper" extra, defaulting to false when it is absent.
     */
    private Boolean isHelper;

    @Override
    protected void initPresenter() {
        mPresenter = new ModifyPwdPresenter();
    }

    @Override
    protected void initData() {
        etOrgiPwd.addTextChangedListener(this);
        etPW.addTextChangedListener(this);
        etPWConfirm.addTextChangedListener(this);
        Intent intent = getIntent();
        isHelper = intent.getBooleanExtra("isHelper", false);

    }

    /**
     * Loading is shown only after every local check passes, so a rejected form never starts a
     * request.
     */
    @OnClick(R.id.btnModify)
    public void modifyPwdEvent(View v) {
        if (isSubmit()) {
            //提交申请
            showLoading();
            mPresenter.modifyPwd(etOrgiPwd.getText().toString(), etPW.getText().toString());
        }
    }

    /**
     * 判断是否具备提交申请的条件
     *
     * @return 是否可以提交申请
     */
    private boolean isSubmit() {
        // Checks run in order and stop at the first failure, so one toast appears per click. The
        // old password is checked against the locally stored login password before any request is
        // made.
        if (!etOrgiPwd.getText().toString().equals(SPUtils.getLoginPwd())) {
            ToastUtils.showShort("您输入的密码与原始密码不一致，请重新输入");
            return false;
        }
        if (StringUtils.isEmpty(etPW.getText().toString())) {
            ToastUtils.showShort("请输入新密码");
            return false;
        }
        if (etPW.getText().toString().contains(" ")) {
            ToastUtils.showShort("密码不能包含空格");
            return false;
        }
        // Together with the next check, this allows 6 to 18 characters: "12345" is rejected, 18
        // characters pass, and 19 are rejected.
        if (etPW.getText().length() < 6) {
            ToastUtils.showShort("密码长度不能小于6位");
            return false;
        }
        if (etPW.getText().length() > 18) {
            ToastUtils.showShort("密码长度不能大于18位");
            return false;
        }

        if (StringUtils.isEmpty(etPWConfirm.getText().toString())) {
            ToastUtils.showShort("请输入确认密码");
            return false;
        }
        // A confirmation made only of spaces gets the mismatch message rather than "please enter";
        // a new password with spaces never gets here because of the space check.
        if (StringUtils.isEmpty(etPWConfirm.getText().toString().trim())) {
            ToastUtils.showShort("密码不一致，请重新输入");
            return false;
        }
        if (!StringUtils.isEqual(etPW.getText().toString(), etPWConfirm.getText().toString())) {
            ToastUtils.showShort("密码不一致，请重新输入");
            return false;
        }

        return true;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Only the background changes, not the enabled state, so a click with an empty field still
     * reaches isSubmit and gets its toast.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (etOrgiPwd.getText().length() > 0 && etPW.getText().length() > 0 && etPWConfirm.getText().length() > 0) {
            btnModify.setBackgroundResource(R.drawable.bg_login_enabled);
        } else {
            btnModify.setBackgroundResource(R.drawable.bg_login_unenable);
        }
    }

    @Override
    public void modifyPwdSuccess() {
        disLoading();
        ToastUtils.showShort("密码修改成功，请重新登录");
        // The new password invalidates the current login, so the user is sent to log in again.
        ActivityManager.getInstance().startLoginPage();
    }

    @Override
    public void modifyPwdFail(String msg) {
        disLoading();
        ToastUtils.showShort("修改密码失败：" + msg);

    }


    @Override
    public int initLayout() {
        return R.layout.activity_modify_pwd;
    }

}
