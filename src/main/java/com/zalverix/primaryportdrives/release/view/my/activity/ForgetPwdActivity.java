/*
 * Password-recovery screen: the user enters a phone number, requests an SMS code, then submits a
 * new password with that code. handleEvent routes the two clicks to the presenter, isSubmitModify
 * gates the reset request, and the presenter answers through the four success and fail callbacks.
 * The 90-second timer doubles as a lock on the code button, because the button's label text
 * decides whether a new request may be sent. MyTextWatcher restyles the confirm button as the
 * fields fill.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalverix.baselib.widget.ClearEditText;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.presenter.my.ForgetPwdPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.ForgetPwdContract;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

/**
 * 找回密码界面
 */

public class ForgetPwdActivity extends BaseMVPActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {

    @BindView(R.id.phoneET)
    ClearEditText phoneET;
    @BindView(R.id.pwET)
    ClearEditText pwET;
    @BindView(R.id.pwConfirmET)
    ClearEditText pwConfirmET;
    @BindView(R.id.codeET)
    ClearEditText codeET;
    @BindView(R.id.getCodeTV)
    TextView getCodeTV;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;
    //定时器
    private CountDownTimer timer = new CountDownTimer(90000, 1000) {
        @Override
        public void onTick(long l) {
            // getCodeTV is set to null when the bindings are released; the check skips ticks that
            // arrive after that.
            if (getCodeTV != null) {
                getCodeTV.setText(l / 1000 + " s");
            }
        }

        @Override
        public void onFinish() {
            // Restoring this exact text re-enables the code button, because handleEvent compares
            // the label against it.
            getCodeTV.setText("获取验证码");
        }
    };

    @Override
    protected void initPresenter() {
        mPresenter = new ForgetPwdPresenter();
    }

    @Override
    protected void initData() {
        // Prefills the last stored phone number and puts the cursor after it.
        if (SPUtils.getPhone() != null) {
            phoneET.setText(SPUtils.getPhone());
            phoneET.setSelection(phoneET.getText().length());
        }
        // Each field gets its own watcher, but every watcher checks all four fields, so editing
        // any one of them restyles the button.
        phoneET.addTextChangedListener(new MyTextWatcher());
        pwET.addTextChangedListener(new MyTextWatcher());
        pwConfirmET.addTextChangedListener(new MyTextWatcher());
        codeET.addTextChangedListener(new MyTextWatcher());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks once the screen is gone.
        timer.cancel();

    }

    @OnClick({R.id.getCodeTV, R.id.confirmBtn})
    public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.getCodeTV://获取验证码
                // Comparing the label is the only guard against repeat requests: during a
                // countdown the label reads "N s" and the tap falls through to break.
                if (StringUtils.isEqual(getCodeTV.getText().toString(), "获取验证码")) {
                    if (StringUtils.isEmpty(phoneET.getText().toString())) {
                        ToastUtils.showShort("请输入手机号");
                        return;
                    }
                    if (!StringUtils.isMobile(phoneET.getText().toString())) {
                        ToastUtils.showShort("请输入正确的手机号");
                        return;
                    }
                    showLoading();
                    // The countdown starts before the request returns; getSmsCodeFail undoes it.
                    timer.start();
                    mPresenter.getSmsCode(phoneET.getText().toString());
                }
                break;
            case R.id.confirmBtn:
                if (isSubmitModify()) {
                    showLoading();
                    // Only phone, new password and code are sent; the confirm field serves local
                    // validation alone.
                    mPresenter.modifyPwd(phoneET.getText().toString(), pwET.getText().toString(), codeET.getText().toString());
                }
                break;
        }
    }

    /**
     * 判断是否可以提交
     */
    private boolean isSubmitModify() {
        // Rules run in order and stop at the first failure with its own toast: phone present and
        // valid, code at least 6 characters, password 6 to 18 characters without spaces,
        // confirmation present and equal. Example: "abc 1234" has 8 characters and passes the
        // length rules but fails the space check.
        if (TextUtils.isEmpty(phoneET.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (!StringUtils.isMobile(phoneET.getText().toString())) {
            ToastUtils.showShort("请输入正确手机号");
            return false;
        }
        if (StringUtils.isEmpty(codeET.getText().toString())) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        if (codeET.getText().length() < 6) {
            ToastUtils.showShort("请输入正确的验证码");
            return false;
        }
        if (StringUtils.isEmpty(pwET.getText().toString())) {
            ToastUtils.showShort("请输入密码");
            return false;
        }
        if (pwET.getText().length() < 6) {
            ToastUtils.showShort("密码长度不能小于6位");
            return false;
        }
        if (pwET.getText().length() > 18) {
            ToastUtils.showShort("密码长度不能大于18位");
            return false;
        }
        //验证密码中是否有空格
        if (pwET.getText().toString().contains(" ")) {
            ToastUtils.showShort("密码不能包含空格");
            return false;
        }
        if (StringUtils.isEmpty(pwConfirmET.getText().toString())) {
            ToastUtils.showShort("请输入确认密码");
            return false;
        }
        if (!StringUtils.isEqual(pwET.getText().toString(), pwConfirmET.getText().toString())) {
            ToastUtils.showShort("两次密码不一致，请重新输入密码");
            return false;
        }

        return true;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_forget_pwd;
    }


    @Override
    public void getSmsCodeSuccess(String message) {
        disLoading();
        ToastUtils.showShort("验证码已发送，请注意查收");

    }

    @Override
    public void getSmsCodeFail(String message) {
        disLoading();
        ToastUtils.showShort(message);
        // Calling onFinish directly restores the label at once, and cancel stops further ticks, so
        // the user may request a new code right away.
        timer.onFinish();
        timer.cancel();

    }

    @Override
    public void modifyPwdSuccess(String message) {
        disLoading();
        ToastUtils.showShort("找回成功");
        // This resets only the label; the timer itself is cancelled in onDestroy after finish.
        timer.onFinish();
        finish();
    }

    @Override
    public void modifyPwdFail(String message) {
        disLoading();
        ToastUtils.showShort(message);
    }


    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the background changes; the button stays clickable, and isSubmitModify still
            // decides whether anything is sent.
            if (phoneET.getText().length() > 0 &&
                    pwET.getText().length() > 0
                    && pwConfirmET.getText().length() > 0
                    && codeET.getText().length() > 0) {
                confirmBtn.setBackgroundResource(R.drawable.bg_login_enabled);
            } else {
                confirmBtn.setBackgroundResource(R.drawable.bg_login_unenable);
            }
        }
    }
}
