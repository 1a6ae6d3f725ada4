/*
 * Walks the user through verification and then entry of a six-digit payment password, showing one
 * panel at a time. The launch intent's extra chooses the mode. Setting a new password starts at
 * the SMS-code panel; the forgot mode starts at the ID-card panel and moves to the SMS panel once
 * that check succeeds. A successful SMS check stores the returned uuid, and the final submit
 * passes it to the presenter together with the password. The presenter answers through the Success
 * and Error callbacks, and each of them first hides the loading indicator.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalverix.baselib.widget.PayEditText;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.presenter.my.SetPayPwdPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.SetPayPwdContract;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

public class SetPayPwdActivity extends BaseMVPActivity<SetPayPwdPresenter> implements SetPayPwdContract.View {
    /**
     * Only the presence of these intent extras is checked, never their value, and the setting key
     * wins when both are present.
     */
    public static final String KEY_SETTING_PAY_PD = "SETTING_PAY_PD";// 设置支付密码
    public static final String KEY_FORGET_PD = "FORGET_PD"; // 修改支付密码
    @BindView(R.id.titleBar)
    JDTitleBar titleBar;
    @BindView(R.id.etLoginPwd)
    EditText etLoginPwd;
    @BindView(R.id.btYanZheng)
    Button btYanZheng;
    @BindView(R.id.lLoginYanZheng)
    LinearLayout lLoginYanZheng;
    @BindView(R.id.payET)
    PayEditText payET;
    @BindView(R.id.lSetPayPD)
    LinearLayout lSetPayPD;
    @BindView(R.id.payEtNext)
    PayEditText payEtNext;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    @BindView(R.id.lNextSetPayPD)
    LinearLayout lNextSetPayPD;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;

    @BindView(R.id.etIdCardPwd)
    EditText etIdCardPwd;
    @BindView(R.id.btIdCardYanZheng)
    Button btIdCardYanZheng;
    @BindView(R.id.lIdCardYanZheng)
    LinearLayout lIdCardYanZheng;

    /**
     * Token from a successful SMS-code check; it stays null until dXYanZhengSuccess runs and is
     * sent with the new password on submit.
     */
    private String uuid;

    @Override
    protected void initData() {
        // With neither extra present, no panel visibility changes here, so the layout's defaults
        // stay in effect.
        if (getIntent() != null && getIntent().hasExtra(KEY_SETTING_PAY_PD)) {
            titleBar.setTitle("设置支付密码");
            lIdCardYanZheng.setVisibility(View.GONE);
            lLoginYanZheng.setVisibility(View.VISIBLE);
        } else if (getIntent() != null && getIntent().hasExtra(KEY_FORGET_PD)) {
            titleBar.setTitle("忘记支付密码");
            lIdCardYanZheng.setVisibility(View.VISIBLE);
            lLoginYanZheng.setVisibility(View.GONE);
        }
        onEvent();
    }

    /**
     * Links the two password fields: a valid six-digit entry in payET moves on to the confirm
     * panel, and a full confirm entry that differs sends the user back to start over.
     */
    private void onEvent() {
        payET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only when the sixth digit arrives; clearing the field with setText("")
                // fires this watcher with length 0 and is ignored.
                if (s.toString().length() == 6) {
                    // StringUtils.isPayPd decides acceptance; a rejected entry only gets a toast
                    // and stays in the field, so the panel does not change.
                    if (StringUtils.isPayPd(s.toString())) {
                        lSetPayPD.setVisibility(View.GONE);
                        lNextSetPayPD.setVisibility(View.VISIBLE);
                        // Clears any earlier confirmation so the user retypes it against this new
                        // password.
                        payEtNext.setText("");
                    } else {
                        ToastUtils.showShort("密码不能为连续六位或重复六位数字");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        payEtNext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 6) {
                    // A matching confirmation does nothing here; the user still presses btSubmit,
                    // which compares the two fields again.
                    if (!payET.getText().toString().equals(payEtNext.getText().toString())) {
                        ToastUtils.showShort("两次密码不一致,请重新设置");
                        // Both fields are cleared and the first panel shown again, so the next
                        // attempt starts from an empty password.
                        payET.setText("");
                        payEtNext.setText("");
                        lSetPayPD.setVisibility(View.VISIBLE);
                        lNextSetPayPD.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SetPayPwdPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After logout the screen closes, but a running countdown is reset first; onFinish is
        // called by hand because CountDownTimer.cancel does not run it.
        if (!SPUtils.isLogin()) {
            // The label differs from the idle text only while a countdown is running.
            if (!tvGetCode.getText().toString().equals("获取验证码")) {
                timer.onFinish();
                timer.cancel();
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the timer does not keep touching the label once the activity is
        // gone.
        timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.btYanZheng, R.id.tvGetCode, R.id.btIdCardYanZheng, R.id.btSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The typed code is sent with the current user's mobile number; an empty code ends
            // with a toast before any request.
            case R.id.btYanZheng:
                if (TextUtils.isEmpty(etLoginPwd.getText().toString())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                showLoading();
                mPresenter.dXYanZheng(UserBasicInfo.getCurrentUser().getMobile(), etLoginPwd.getText().toString());
                break;
            case R.id.btSubmit:
                // Submits only when both entries match; note that the two presenter calls take
                // uuid and password in opposite orders.
                if (payET.getText().toString().equals(payEtNext.getText().toString())) {
                    if (getIntent() != null && getIntent().hasExtra(KEY_SETTING_PAY_PD)) {
                        mPresenter.setPayPD(payET.getText().toString(), uuid);
                    } else if (getIntent() != null && getIntent().hasExtra(KEY_FORGET_PD)) {
                        mPresenter.forgetPD(uuid, payET.getText().toString());
                    }
                } else {
                    // 两次密码不一致
                    ToastUtils.showShort("两次密码不一致！");
                }
                break;
            case R.id.tvGetCode:
                // The label works as a lock: while it shows seconds it is not the idle text, so
                // repeat taps send no new request. The timer starts before the request so the
                // label changes at once.
                if (StringUtils.isEqual(tvGetCode.getText().toString(), "获取验证码")) {
                    timer.start();
                    showLoading();
                    mPresenter.getSmsCode(UserBasicInfo.getCurrentUser().getMobile());
                }
                break;
            case R.id.btIdCardYanZheng:
                // The number is validated after trimming, and the presenter receives the
                // upper-cased text.
                if (!StringUtils.isIDCard(etIdCardPwd.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确的身份证号码");
                    return;
                }
                showLoading();
                mPresenter.IDCardYanZheng(etIdCardPwd.getText().toString().toUpperCase());
                break;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_set_pay_pwd;
    }

    /**
     * Once the ID check passes, the forgot flow moves on to the same SMS-code panel the set flow
     * starts with.
     */
    @Override
    public void IDCardYanZhengSuccess(String info) {
        disLoading();
        lIdCardYanZheng.setVisibility(View.GONE);
        lLoginYanZheng.setVisibility(View.VISIBLE);
    }

    @Override
    public void getSmsCodeSuccess(String msg) {
        disLoading();
        ToastUtils.showShort("验证码已发送，请注意查收");
    }

    /**
     * Keeps the reply as uuid for the final submit and opens the first password panel.
     */
    @Override
    public void dXYanZhengSuccess(String msg) {
        disLoading();
        uuid = msg;
        ToastUtils.showShort("验证成功");
        lLoginYanZheng.setVisibility(View.GONE);
        lSetPayPD.setVisibility(View.VISIBLE);
    }

    /**
     * In set mode a new password leads straight to adding a bank card, and this activity closes
     * behind it.
     */
    @Override
    public void setPayPDSuccess(String msg) {
        disLoading();
        ToastUtils.showShort("支付密码设置成功");
        startActivity(new Intent(this, AddBankCardActivity.class));
        finish();
    }

    @Override
    public void forgetPDSuccess(String msg) {
        disLoading();
        ToastUtils.showShort("支付密码修改成功");
        finish();
    }

    @Override
    public void IDCardYanZhengError(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    /**
     * A failed code request restores the idle label at once, so the user can ask again without
     * waiting out the 60 seconds.
     */
    @Override
    public void getSmsCodeError(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
        timer.onFinish();
        timer.cancel();
    }

    @Override
    public void dXYanZhengError(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPayPDError(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void forgetPDError(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    // 获取验证码的60秒倒计时，按秒刷新tvGetCode的文本
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        // Integer division drops the remainder: 59,400 ms left shows "59 s". The null check covers
        // ticks that arrive after unbind has set tvGetCode to null.
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetCode != null) {
                tvGetCode.setText(millisUntilFinished / 1000 + " s");
            }
        }

        @Override
        public void onFinish() {
            // Also called directly from onResume and getSmsCodeError to restore the idle label,
            // which makes tvGetCode clicks request a code again.
            if (tvGetCode != null) {
                tvGetCode.setText("获取验证码");
            }
        }
    };

}
