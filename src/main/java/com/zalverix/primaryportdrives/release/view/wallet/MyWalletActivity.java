/*
 * Shows the wallet screen: balance, locked funds and their total, plus entries to trade details,
 * withdrawal and a popup menu for pay-password and bank-card screens. Each time the activity
 * resumes it shows a loading state and asks MyWalletPresenter for account info. The presenter
 * answers through getAccountBaseInfoSuccess or getAccountBaseInfoError, and both hide the loading
 * state. The success callback replaces the shared bean field, and every click handler reads guid,
 * pay-password and bank-card flags from that bean to fill the extras of the next screen's Intent.
 * Colours of the two row widgets follow the skin setting, which is read once in initData.
 */
package com.zalverix.primaryportdrives.release.view.wallet;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.listener.OnMorePopItemClickListener;
import com.zalverix.primaryportdrives.release.module.AccountBasicInfoBean;
import com.zalverix.primaryportdrives.release.presenter.my.MyWalletPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.MyWalletContract;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.my.activity.ModifyPayPwdActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.MyBankCardActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.SetPayPwdActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.TradeListActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.WithDrawActivity;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.ShowMorePop;

public class MyWalletActivity extends BaseMVPActivity<MyWalletPresenter> implements MyWalletContract.View,JDTitleBar.OnClickTitleBarListener,OnMorePopItemClickListener {

    /**
     * Starts as an empty bean in initData and is replaced after each successful load, so click
     * handlers that run before the first load returns still have a bean to read.
     */
    private AccountBasicInfoBean bean;
    @BindView(R.id.titleBar)
    JDTitleBar titleBar;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.itDeposit)
    JDTextImageView itDeposit;
    @BindView(R.id.tvDonjieMoney)
    TextView tvDonjieMoney;//冻结金额
    @BindView(R.id.tvAll)
    TextView tvAll;//总资产（余额+冻结金额）
    @BindView(R.id.itADetails)
    JDTextImageView itADetails;//交易明细


    @Override
    protected void initData() {
        bean = new AccountBasicInfoBean();
        titleBar.setOnClickTitleBarListener(this);

        updateView();
    }

    private void updateView() {
        // "0" selects the light palette and any other value selects the dark one. Only the two
        // rows, their text colours and their arrow icons change here.
        if(SPUtils.getSkin().equals("0")){

            itADetails.setmBackground(getResources().getColor(R.color.white));
            itDeposit.setmBackground(getResources().getColor(R.color.white));

            itADetails.setmLeft_tv_color(getResources().getColor(R.color.text33));
            itDeposit.setmLeft_tv_color(getResources().getColor(R.color.text33));
            itDeposit.setmMiddle_tv_color(getResources().getColor(R.color.text66));
            itADetails.setmRight_icon(getResources().getDrawable(R.drawable.ic_right_2));
            itDeposit.setmRight_icon(getResources().getDrawable(R.drawable.ic_right_2));

        }else{

            itADetails.setmBackground(getResources().getColor(R.color.color_151727));
            itDeposit.setmBackground(getResources().getColor(R.color.color_151727));

            itADetails.setmLeft_tv_color(getResources().getColor(R.color.color_7886B0));
            itDeposit.setmLeft_tv_color(getResources().getColor(R.color.color_7886B0));
            itDeposit.setmMiddle_tv_color(getResources().getColor(R.color.color_807886B0));
            itADetails.setmRight_icon(getResources().getDrawable(R.drawable.ic_right_2_night));
            itDeposit.setmRight_icon(getResources().getDrawable(R.drawable.ic_right_2_night));
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyWalletPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just on first start, so figures changed on a
        // screen opened from here are reloaded when the user comes back.
        showLoading();
        mPresenter.getAccountBaseInfo();
    }

    @OnClick({R.id.itADetails, R.id.itDeposit})
    public void handleEvent(View v) {
        switch (v.getId()) {
            case R.id.itADetails://交易明细
                Intent intentDetail = new Intent(this, TradeListActivity.class);
                // The guid comes from the last loaded bean, or from an empty bean if no load has
                // succeeded yet.
                intentDetail.putExtra("guid",bean.getAccountGuid());
                startActivity(intentDetail);
                break;
            case R.id.itDeposit://转出
                Intent intent = new Intent(this, WithDrawActivity.class);
                intent.putExtra("guid",bean.getAccountGuid());
                //先判断是否设置过交易密码
                intent.putExtra("hasPayPD",bean.getIsSetPayPwd());
                String m = bean.getBalance();
                // An empty balance is sent as "0.00", the same default the balance label uses.
                intent.putExtra("money",StringUtils.isEmpty(m)?"0.00":m);
                startActivity(intent);

                break;
        }
    }

    @Override
    public void onTitleBarClick(View view) {
        // Only the right menu area opens the popup. This activity registers as its item listener,
        // so choices arrive in onPopupItemClick.
        if(view.getId()==R.id.rightMenuLL) {
            //显示选项弹窗
            ShowMorePop.getShowMorePopup(this).showDetailPopup(view).setOnMorePopItemClickListener(this);
        }
    }

    @Override
    public void onPopupItemClick(View view) {
        switch (view.getId()) {
            case R.id.modifyLL://修改交易密码
                // A flag of 1 leads to the change flow; 0 or any other value leads to the set
                // flow.
                if(bean.getIsSetPayPwd()==1){
                    //修改交易密码-先输入旧密码
                    Intent intent = new Intent(this, ModifyPayPwdActivity.class);
                    // Key and value are the same marker string. SetPayPwdActivity gets a different
                    // marker key for the set case and the forget case below.
                    intent.putExtra("CHANGEPD","CHANGEPD");
                    startActivity(intent);
                }else{
                    //设置交易密码--填写手机号与验证码
                    Intent intent = new Intent(this, SetPayPwdActivity.class);
                    intent.putExtra("SETTING_PAY_PD","SETTING_PAY_PD");
                    startActivity(intent);
                }
                break;
            case R.id.forgetLL://忘记交易密码--通过手机号与验证码实现
                Intent intent = new Intent(this, SetPayPwdActivity.class);
                intent.putExtra("FORGET_PD","FORGET_PD");
                startActivity(intent);
                break;
            case R.id.cardLL://我的银行卡
                Intent cardIntent = new Intent(this, MyBankCardActivity.class);
                // Both flags are passed exactly as last loaded, so the bank-card screen starts
                // from the same state the wallet shows.
                cardIntent.putExtra("hasBank",bean.getIsBindBankCardNo());
                cardIntent.putExtra("hasPayPD",bean.getIsSetPayPwd());
                startActivity(cardIntent);

                break;
        }
    }

    /**
     * Sets the whole window's alpha, where 1 is fully opaque and 0 fully transparent. The change
     * is applied through setAttributes.
     */
    public void setBackgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void getAccountBaseInfoSuccess(AccountBasicInfoBean accountBaseInfoBean) {
        disLoading();
        // A null result becomes an empty bean so the getters below and later clicks still have an
        // object to call.
        bean = accountBaseInfoBean==null?new AccountBasicInfoBean():accountBaseInfoBean;

        String balance = bean.getBalance();//账户余额
        tvMoney.setText(StringUtils.isEmpty(balance)?"0.00":balance);
        String lockedFunds = bean.getLockedFunds();
        tvDonjieMoney.setText(StringUtils.isEmpty(lockedFunds)?"0.00":lockedFunds);
        // Both texts must parse as decimals or parseDouble throws NumberFormatException. The sum
        // is shown with two decimals: 12.5 + 3.0 shows "15.50", and 0.00 + 0.00
        // shows "0.00".
        tvAll.setText(String.format(Locale.US, "%.2f", Double.parseDouble(tvMoney.getText().toString())+Double.parseDouble(tvDonjieMoney.getText().toString())));

        // A bank-card flag of 0 shows the notice on the withdraw row; any other value clears it.
        itDeposit.setMiddleTextValue(bean.getIsBindBankCardNo() == 0 ? "未绑定银行卡" : "");
    }

    @Override
    public void getAccountBaseInfoError(String msg) {
        disLoading();
        // The bean and labels keep their previous values, so the screen still shows the last
        // loaded figures.
        ToastUtils.showShort(msg);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the popup obtained for this activity once the activity is torn down.
        ShowMorePop.getShowMorePopup(this).clearPop();
    }
}
