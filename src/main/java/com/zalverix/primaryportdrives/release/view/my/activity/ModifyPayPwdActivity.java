/*
 * Lets the user verify or change a six-digit payment password, with the mode chosen by which
 * intent extra is present. initData sets the title and attaches three text watchers. Typing six
 * digits into the old-password field starts validation in the presenter. Its success callback
 * either returns result code 122 and closes the screen (verify mode) or swaps in the new-password
 * panel (change mode). The new password must pass StringUtils.isPayPd and then be typed again to
 * match before the submit button appears, and submit sends the old and new values to the
 * presenter.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalverix.baselib.widget.PayEditText;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.presenter.my.ModifyPayPwdPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.ModifyPayPwdContract;
import com.zalverix.primaryportdrives.release.tools.DialogUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

/**
 * 修改支付密码页面
 */
public class ModifyPayPwdActivity extends BaseMVPActivity<ModifyPayPwdPresenter> implements ModifyPayPwdContract.View {
    @BindView(R.id.jbtitlebar)
    JDTitleBar jbtitlebar;
    @BindView(R.id.lOlderPD)
    LinearLayout lOlderPD;
    @BindView(R.id.payET)
    PayEditText payET;
    @BindView(R.id.payETNew)
    PayEditText payETNew;
    @BindView(R.id.lSetPayPD)
    LinearLayout lSetPayPD;
    @BindView(R.id.payEtNewNext)
    PayEditText payEtNewNext;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    @BindView(R.id.lNextSetPayPD)
    LinearLayout lNextSetPayPD;

    /**
     * Only the presence of these extras is checked, never their values. Because KEY_YANZHENG is
     * tested first here and in validatePayPdSuccess, an intent carrying both keys runs in verify
     * mode.
     */
    public static final String KEY_YANZHENG ="YANZHENG";
    public static final String KEY_CHANGEPD ="CHANGEPD";
    @Override
    protected void initData() {
        // With neither extra the title stays as the layout defines it, and a successful validation
        // neither finishes nor advances the screen.
        if(getIntent()!=null && getIntent().hasExtra(KEY_YANZHENG)){
            jbtitlebar.setTitle("验证支付密码");
        }
        else if(getIntent()!=null && getIntent().hasExtra(KEY_CHANGEPD)){
            jbtitlebar.setTitle("修改支付密码");
        }
        onEvent();
    }

    private void onEvent() {
        payET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so validation fires each time the length reaches exactly
                // six; deleting one digit and retyping it sends another request.
                if(s.toString().length()==6){
                    showLoading();
                    mPresenter.validatePayPd(payET.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        payETNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the check fails only a toast is shown, and the field is not cleared, so the
                // user must delete a digit to try again.
                if(s.toString().length()==6){
                    if(StringUtils.isPayPd(s.toString())){
                        lSetPayPD.setVisibility(View.GONE);
                        lNextSetPayPD.setVisibility(View.VISIBLE);
                        // Clears any earlier confirmation; the setText fires the confirm watcher
                        // with length 0, which does nothing.
                        payEtNewNext.setText("");
                    }else {
                        ToastUtils.showShort("密码不能为连续六位或重复六位数字");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        payEtNewNext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().length()==6){
                    // On a mismatch both entries are cleared and the first-entry panel returns;
                    // those setText calls fire the watchers with length 0, so nothing else is
                    // triggered.
                    if(!payETNew.getText().toString().equals(payEtNewNext.getText().toString())){
                        ToastUtils.showShort("两次密码不一致,请重新设置");
                        payETNew.setText("");
                        payEtNewNext.setText("");
                        lSetPayPD.setVisibility(View.VISIBLE);
                        lNextSetPayPD.setVisibility(View.GONE);
                    }else {
                        btSubmit.setVisibility(View.VISIBLE);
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
        mPresenter = new ModifyPayPwdPresenter();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_modify_pay_pwd;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every return to the foreground, so a session that logged out elsewhere closes
        // this screen.
        if(!SPUtils.isLogin()){
            finish();
        }
    }

    /**
     * 验证支付密码成功
     * @param msg
     */
    @Override
    public void validatePayPdSuccess(String msg) {
       disLoading();
       ToastUtils.showShort("验证成功");

       // Same extra precedence as initData: verify mode hands result code 122 back to the caller,
       // change mode hides the old-password panel and shows the new-password panel.
       if(getIntent()!=null && getIntent().hasExtra(KEY_YANZHENG)){
           setResult(122);
           finish();
       }else if(getIntent()!=null && getIntent().hasExtra(KEY_CHANGEPD)){
           lOlderPD.setVisibility(View.GONE);
           lSetPayPD.setVisibility(View.VISIBLE);
       }
    }

    /**
     * 修改支付密码成功
     * @param msg
     */
    @Override
    public void changePayPdSuccess(String msg) {
       disLoading();
       ToastUtils.showShort("支付密码修改成功");
       finish();
    }

    /**
     * 验证支付密码失败
     * @param msg
     */
    @Override
    public void validatePayPdError(String msg) {
       disLoading();
       payET.setText("");
       // A message containing "锁定" opens a dialog instead of a toast; the field was cleared first,
       // and that setText fires the watcher with length 0, so no new request is sent.
       if(msg.contains("锁定")){
           DialogUtils.showThayDialog(this);
       }else {
           ToastUtils.showShort(msg);
       }
    }

    /**
     * 修改支付密码失败
     * @param msg
     */
    @Override
    public void changePayPdError(String msg) {
       disLoading();
       ToastUtils.showShort(msg);
    }


    @OnClick(R.id.btSubmit)
    public void onViewClicked() {
        showLoading();
        // payET still holds the verified old password, because its panel was hidden, not cleared.
        mPresenter.changePayPd(payET.getText().toString(),payETNew.getText().toString());
    }
}
