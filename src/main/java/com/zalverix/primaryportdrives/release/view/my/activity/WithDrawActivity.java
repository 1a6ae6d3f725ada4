/*
 * Handles a withdrawal: the user picks a bank card, enters an amount no larger than the available
 * balance, and confirms with a six-digit payment password. initData reads the extras and builds
 * the keypad. The card chooser's result fills bankCardNum and the bank label and icon. The
 * withdraw button runs submmit and, if it passes, shows the keypad. The entered password goes to
 * the presenter for validation. After a successful check, the withdrawal is submitted one second
 * later. A successful withdrawal closes this screen and opens the success screen.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalverix.baselib.widget.paypassword.PasswordKeypad;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.presenter.my.DepositPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.DepositContract;
import com.zalverix.primaryportdrives.release.tools.DialogUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

public class WithDrawActivity extends BaseMVPActivity<DepositPresenter> implements DepositContract.View {
    @BindView(R.id.lChooseBank)
    LinearLayout lChooseBank;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;

    @BindView(R.id.etBalance)
    EditText etBalance;
    @BindView(R.id.tvAll)
    TextView tvAll;
    /**
     * Available balance taken from the "money" extra. It is shown in tvAllMoney, copied into
     * etBalance by tvAll, and used as the upper limit in submmit.
     */
    private String money;

    @BindView(R.id.btnWithDraw)
    Button btnWithDraw;

    @BindView(R.id.ivBankIcon)
    ImageView ivBankIcon;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankNum)
    TextView tvBankNum;

    /**
     * Read with a default of 0 when the extra is missing, and passed on unchanged to the card
     * chooser.
     */
    private int hasPayPD;
    private String guid;
    /**
     * Full card number from the chooser's "bankNumAll" extra. It is null until a card has been
     * chosen, and it is sent with the withdrawal request.
     */
    private String bankCardNum;//收款人银行卡号

    @Override
    protected void initData() {
        hasPayPD = getIntent().getIntExtra("hasPayPD", 0);
        guid = getIntent().getStringExtra("guid");
        money = getIntent().getStringExtra("money");
        tvAllMoney.setText(money);
        // A missing or empty guid is replaced by a fixed constant, so WithDraw never receives null
        // or "" for it.
        if (guid == null || guid.equals("")) {
            guid = "80881040022017070400000004";
        }
        initView();
    }

    /**
     * Created in initView during initData. The click handler and every presenter callback below
     * use it.
     */
    private PasswordKeypad keypad;

    private void initView() {
        keypad = new PasswordKeypad();
        keypad.setPasswordCount(6);
        keypad.setCallback(new com.zalverix.baselib.widget.paypassword.Callback() {
            @Override
            public void onInputCompleted(CharSequence password) {
                // The entered password is sent to the presenter, and the outcome comes back
                // through validatePayPdSuccess or validatePayPdError.
                mPresenter.validatePayPd(password.toString());
            }

            @Override
            public void onPasswordCorrectly() {

            }

            @Override
            public void onForgetPassword() {
                // Opens SetPayPwdActivity with the FORGET_PD extra and closes the keypad.
                Intent intent = new Intent(WithDrawActivity.this, SetPayPwdActivity.class);
                intent.putExtra("FORGET_PD", "FORGET_PD");
                startActivity(intent);
                keypad.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DepositPresenter();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_with_draw;
    }

    @OnClick({R.id.lChooseBank, R.id.tvAll, R.id.btnWithDraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lChooseBank:
                Intent intent = new Intent(this, ChooseMyBankCardActivity.class);
                intent.putExtra("hasPayPD", hasPayPD);
                // The chosen card is only applied in onActivityResult when the chooser returns
                // KEY_CHOOSE_BANK_RES with data.
                startActivityForResult(intent, KEY_CHOOSE_BANK_REQ);
                break;
            case R.id.tvAll:
                etBalance.setText(money);
                break;
            case R.id.btnWithDraw:
                // The keypad opens only after every input check passes, so no password is asked
                // for an invalid request.
                if (submmit()) {
                    keypad.show(getSupportFragmentManager(), "PasswordKeypad");
                }
                break;
        }
    }

    /**
     * Checks run in order: a bank label, then a non-blank amount, then an amount no larger than
     * money. For example, money "100.50" and input "120" compare 120.0 > 100.5, so the request is
     * rejected with the limit toast. tvBankName is filled by onActivityResult.
     */
    boolean submmit() {
        if (TextUtils.isEmpty(tvBankName.getText().toString())) {
            ToastUtils.showShort("请选择提现银行卡");
            return false;
        }

        if (TextUtils.isEmpty(etBalance.getText().toString().trim())) {
            ToastUtils.showShort("请输入提现金额");
            return false;
        }

        try {
            if (Double.parseDouble(etBalance.getText().toString().trim()) > Double.parseDouble(money)) {
                ToastUtils.showShort("提现金额不能超过总金额");
                return false;
            }
        } catch (NumberFormatException | NullPointerException e) {
            ToastUtils.showShort("请输入提现金额");
            return false;
        }

        return true;
    }


    /**
     * Request code sent to the card chooser. The paired result code below must be returned by the
     * chooser for the choice to be applied.
     */
    public static final int KEY_CHOOSE_BANK_REQ = 301;
    public static final int KEY_CHOOSE_BANK_RES = 302;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == KEY_CHOOSE_BANK_REQ && resultCode == KEY_CHOOSE_BANK_RES && data != null) {
            bankCardNum = data.getStringExtra("bankNumAll");
            // The label is the bank name followed by the short number in brackets, for example
            // name X with bankNum "1234" gives "X(1234)".
            tvBankName.setText(data.getStringExtra("bankName") + "(" + data.getStringExtra("bankNum") + ")");
            ivBankIcon.setImageResource(getBankIcn(data.getStringExtra("bankName")));
        }
    }

    /**
     * Matches the exact bank name string and returns its icon resource. An unknown name returns 0,
     * and bankName must be non-null because equals is called on it. The last three names map to
     * the same icon as the one before them.
     */
    int getBankIcn(String bankName) {
        if (bankName.equals("中国银行")) {
            return R.mipmap.ic_zhongguo;
        } else if (bankName.equals("中国建设银行")) {
            return R.mipmap.ic_jianshe;
        } else if (bankName.equals("青岛银行")) {
            return R.mipmap.ic_qingdao;
        } else if (bankName.equals("中国农业银行")) {
            return R.mipmap.ic_nongye;
        } else if (bankName.equals("中国工商银行")) {
            return R.mipmap.ic_gongshang;
        } else if (bankName.equals("中国交通银行")) {
            return R.mipmap.ic_jiaotong;
        } else if (bankName.equals("中国邮政储蓄银行")) {
            return R.mipmap.banck_ic_youzheng;
        } else if (bankName.equals("光大银行")) {
            return R.mipmap.banck_ic_guangda;
        } else if (bankName.equals("招商银行")) {
            return R.mipmap.banck_ic_zhaoshang;
        } else if (bankName.equals("民生银行")) {
            return R.mipmap.banck_ic_minsheng;
        } else if (bankName.equals("浦发银行")) {
            return R.mipmap.banck_ic_pufa;
        } else if (bankName.equals("华夏银行")) {
            return R.mipmap.banck_ic_huaxia;
        } else if (bankName.equals("中信银行")) {
            return R.mipmap.banck_ic_zhongxin;
        } else if (bankName.equals("恒丰银行")) {
            return R.mipmap.banck_ic_hengfeng;
        } else if (bankName.equals("兴业银行")) {
            return R.mipmap.banck_ix_xingye;
        } else if (bankName.equals("平安银行")) {
            return R.mipmap.banck_ic_pingan;
        } else if (bankName.equals("山东农信银行")) {
            return R.mipmap.banck_ic_pingan;
        } else if (bankName.equals("东亚银行")) {
            return R.mipmap.banck_ic_pingan;
        } else {
            return 0;
        }
    }

    @Override
    public void WithDrawSuccess(String msg) {
        disLoading();
        // This screen is finished as the success screen opens, so going back from the success
        // screen does not return to the withdrawal form.
        finish();
        startActivity(new Intent(this, WithDrawSuccessActivity.class));
    }

    @Override
    public void WithDrawError(String msg) {
        disLoading();
        // On failure the keypad is closed and the message shown, so the user can press withdraw
        // again to retry.
        keypad.dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void validatePayPdSuccess(String msg) {
        // After a one-second delay, the keypad is marked correct, loading is shown, and the
        // withdrawal is sent with the etBalance text as typed, untrimmed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                keypad.setPasswordState(true);
                showLoading();
                mPresenter.WithDraw(guid, bankCardNum, etBalance.getText().toString());
            }
        }, 1000);
    }

    @Override
    public void validatePayPdError(String msg) {
        disLoading();
        // A message containing "锁定" closes the keypad and shows a dialog. Any other failure shows
        // "密码错误" in the keypad after one second.
        if (msg.contains("锁定")) {
            keypad.dismiss();
            DialogUtils.showThayDialog(this);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    keypad.setPasswordState(false, "密码错误");
                }
            }, 1000);
        }
    }
}
