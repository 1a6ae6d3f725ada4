/*
 * Lists the user's bank cards so one can be picked and returned to the caller. onResume reloads
 * the list through MyBankCardPresenter when logged in and closes the screen otherwise. The results
 * arrive in getMyBankListSuccess or getMyBankListError, which switch between an empty view and a
 * network-error view. Tapping a card returns its bank name, last four digits and full number with
 * result code 302 and finishes. The add button leads to pay-password verification or setup
 * depending on hasPayPD, and only a 122 result from verification opens the add-card screen.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.MyBankBean;
import com.zalverix.primaryportdrives.release.presenter.my.MyBankCardPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.MyBankCardContract;
import com.zalverix.primaryportdrives.release.tools.NetworkUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.my.adapter.ChooseMyBankAdapter;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

import java.util.List;

public class ChooseMyBankCardActivity extends BaseMVPActivity<MyBankCardPresenter> implements MyBankCardContract.View {


    @BindView(R.id.rvMyBank)
    RecyclerView rvMyBank;
    @BindView(R.id.jvAddNewBank)
    JDTextImageView jvAddNewBank;
    /*当前是第几页*/
    private int page = 1;
    /*每页条数*/
    private int pageSize = 10;
    //适配器
    private ChooseMyBankAdapter adapter;
    /**
     * Inflated against the list's parent without attaching it, so the adapter can host it as its
     * empty view.
     */
    private View emptyView;

    /**
     * Replaces the empty view only when a load fails with no network connection; tapping it
     * reloads from page 1.
     */
    private View errorView;
    private int hasPayPD;//是否设置支付密码（0否，1是）

    @Override
    public void getMyBankListSuccess(List<MyBankBean> list) {
        disLoading();
        // The new list replaces the old one. An empty list shows emptyView again and marks
        // load-more as finished.
        adapter.setNewData(list);
        if (list.size() == 0) {
            adapter.setEmptyView(emptyView);
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void getMyBankListError(String error) {
        disLoading();
        ToastUtils.showShort(error);
        // When a load fails while connected, the current empty view stays, so the error view
        // appears only offline.
        if (!NetworkUtils.isNetworkConnected()) {
            adapter.setEmptyView(errorView);
        }
    }

    @Override
    public void jieBangBankCardSuccess(String jsonStr) {

    }

    @Override
    public void jieBangBankCardError(String error) {

    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing, which sends the add button to the set-password
        // screen.
        hasPayPD = getIntent().getIntExtra("hasPayPD", 0);
        rvMyBank.setLayoutManager(new LinearLayoutManager(this));
        rvMyBank.setHasFixedSize(true);
        adapter = new ChooseMyBankAdapter();
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_my_bank, (ViewGroup) rvMyBank.getParent(), false);
        errorView = LayoutInflater.from(this).inflate(R.layout.layout_error_net, (ViewGroup) rvMyBank.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                page = 1;
                mPresenter.getMyBankList(page, pageSize);
            }
        });
        adapter.setEmptyView(emptyView);
        rvMyBank.setAdapter(adapter);
        onEvent();
        updateView();
    }

    /**
     * 根据皮肤变换而改变view
     */
    private void updateView() {
        // Skin value "1" picks one colour pair for the add button; any other value, including a
        // missing skin, picks the white background pair.
        if (SPUtils.getSkin().equals("1")) {
            jvAddNewBank.setmBackground(getResources().getColor(R.color.color_232237));
            jvAddNewBank.setmLeft_tv_color(getResources().getColor(R.color.color_7886B0));
        } else {
            jvAddNewBank.setmBackground(getResources().getColor(R.color.white));
            jvAddNewBank.setmLeft_tv_color(getResources().getColor(R.color.text33));

        }
    }

    private void onEvent() {
        rvMyBank.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter1, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("bankName", ((MyBankBean) adapter1.getData().get(position)).getAffiliatedBank());
                // Uses the tail number when present; otherwise it takes the last four characters
                // of the full number, for example "6222021234567890" gives "7890".
                intent.putExtra("bankNum", ((MyBankBean) adapter1.getData().get(position)).getBankCardTailNo() == null ? ((MyBankBean) adapter1.getData().get(position)).getBankCardNo().
                        substring(((MyBankBean) adapter1.getData().get(position)).getBankCardNo().length() - 4, ((MyBankBean) adapter1.getData().get(position)).getBankCardNo().length()) :
                        ((MyBankBean) adapter1.getData().get(position)).getBankCardTailNo());
                intent.putExtra("bankNumAll", ((MyBankBean) adapter1.getData().get(position)).getBankCardNo());
                // The caller has to check for result code 302 to read these three extras.
                setResult(302, intent);
                finish();
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyBankCardPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SPUtils.isLogin()) {
            // page is only ever set to 1 in this class, so each resume reloads the first ten
            // cards, including after returning from the add-card screens.
            mPresenter.getMyBankList(page, pageSize);
        } else
            finish();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_choose_mybank_card;
    }


    @OnClick(R.id.jvAddNewBank)
    public void onViewClicked(View view) {
        //添加银行卡
        if (hasPayPD == 1) {
            Intent intent = new Intent(ChooseMyBankCardActivity.this, ModifyPayPwdActivity.class);
            intent.putExtra("YANZHENG", "YANZHENG");
            startActivityForResult(intent, 121);
        } else if (hasPayPD == 0) {
            Intent intent = new Intent(ChooseMyBankCardActivity.this, SetPayPwdActivity.class);
            intent.putExtra("SETTING_PAY_PD", "SETTING_PAY_PD");
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 121 with result 122 opens AddBankCardActivity; any other result, including
        // a cancel, does nothing.
        if (requestCode == 121 && resultCode == 122) {
            Intent intent = new Intent(ChooseMyBankCardActivity.this, AddBankCardActivity.class);
            startActivity(intent);
        }
    }
}
