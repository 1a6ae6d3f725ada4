/*
 * Shows the signed-in user's bank cards in a pull-to-refresh list and lets them add or unbind a
 * card after a payment-password step. onResume asks the presenter for the list, and
 * getMyBankListSuccess or getMyBankListError then fill the adapter or swap in an empty or
 * network-error placeholder. Adding and unbinding both start ModifyPayPwdActivity for a result,
 * and onActivityResult tells the two apart only by request code before opening AddBankCardActivity
 * or asking the presenter to unbind the card at the remembered position. The refresh, retry,
 * unbind-success and error paths share page and isRefresh.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalverix.baselib.widget.LoadMoreView;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.MyBankBean;
import com.zalverix.primaryportdrives.release.presenter.my.MyBankCardPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.MyBankCardContract;
import com.zalverix.primaryportdrives.release.tools.NetworkUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.my.adapter.MyBankListAdapter;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

import java.util.List;

/**
 * Serves as the presenter's view and as the listener for both the title bar and the refresh
 * header, so all three route back into this activity.
 */
public class MyBankCardActivity extends BaseMVPActivity<MyBankCardPresenter> implements MyBankCardContract.View, JDTitleBar.OnClickTitleBarListener, OnRefreshListener {

    /**
     * The two request codes tell onActivityResult which flow the password step was started for.
     * KEY_MY_BANK_RES is the result code that must come back for either follow-up to run.
     */
    public static final int KEY_ADD_BANK_REQ = 121;
    public static final int KEY_JIEBANG_BANK_REQ = 123;
    public static final int KEY_MY_BANK_RES = 122;

    @BindView(R.id.titleBar)
    JDTitleBar    titleBar;
    @BindView(R.id.rvBank)
    RecyclerView  mRefreshView;
    @BindView(R.id.sfBank)
    SmartRefreshLayout mRefreshLayout;

    private MyBankListAdapter adapter;
    private int hasBank;
    private int hasPayPD;  //  1：修改支付平码   0：设置支付平码
    private View emptyView,errorView;

    /**
     * page is sent with every list request, and pageSize stays 10 throughout.
     */
    private int page = 1, pageSize = 10;
    /**
     * True makes a successful response replace the adapter's data, and false makes it append.
     */
    private boolean isRefresh = true;

    /**
     * Read again in onActivityResult to pick the card number, so it must still index the same card
     * when the password screen returns.
     */
    private int pos;  // 点击解绑位置

    @Override
    public int initLayout() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initData() {
        titleBar.setOnClickTitleBarListener(this);

        // Both flags default to 0 when the launching intent omits them, so a missing hasPayPD
        // sends the title-bar action down the set-password path.
        hasBank = getIntent().getIntExtra("hasBank", 0);
        hasPayPD = getIntent().getIntExtra("hasPayPD", 0);

        initView();
        // Only taps on a row's tvJieBang child start unbinding. The position is stored because the
        // card is looked up later, when the result arrives.
        mRefreshView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 if(view.getId()==R.id.tvJieBang){
                     pos = position;
                     Intent intent = new Intent(MyBankCardActivity.this, ModifyPayPwdActivity.class);
                     // Same extra as the add-card path: both flows reuse one password screen and
                     // differ only in request code.
                     intent.putExtra("YANZHENG", "YANZHENG");
                     startActivityForResult(intent, KEY_JIEBANG_BANK_REQ);
                 }
            }
        });
    }

    private void initView() {
        // Load-more is disabled here, so pull-to-refresh is the only gesture that reloads the list
        // on this screen.
        mRefreshLayout.setDragRate(0.25f);
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshView.setHasFixedSize(true);
        adapter = new MyBankListAdapter();

        // Both placeholders are inflated against the RecyclerView's parent with attach set to
        // false, so they get layout params without being added there; the adapter shows whichever
        // one is its current empty view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_my_bank, (ViewGroup) mRefreshView.getParent(), false);

        errorView = LayoutInflater.from(this).inflate(R.layout.layout_error_net, (ViewGroup) mRefreshView.getParent(), false);
        // Tapping the network-error placeholder retries from page 1 with the loading indicator
        // shown.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                page = 1;
                mPresenter.getMyBankList(page,pageSize);
            }
        });

        // The empty-card view is the default placeholder; getMyBankListError may replace it with
        // errorView when the device is offline.
        adapter.
                setEmptyView(emptyView);

        adapter.setLoadMoreView(new LoadMoreView());
        mRefreshView.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyBankCardPresenter();
    }

    /**
     * Runs on every return, including after the password and add-card screens, so the list reloads
     * each time. A logged-out user causes the screen to finish instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!SPUtils.isLogin()) {
            finish();
        } else {
            showLoading();
            mPresenter.getMyBankList(page,pageSize);
        }
    }

    /**
     * Only the right title text reacts. With hasPayPD 1 the user passes the password step before
     * adding a card. With 0 they go to set a password without a result, and onResume's reload is
     * what they come back to. Any other value does nothing.
     */
    @Override
    public void onTitleBarClick(View view) {
        switch (view.getId()) {
            case R.id.rightTV:
                if (hasPayPD == 1) {
                    Intent intent = new Intent(MyBankCardActivity.this, ModifyPayPwdActivity.class);
                    intent.putExtra("YANZHENG", "YANZHENG");
                    startActivityForResult(intent, KEY_ADD_BANK_REQ);
                } else if (hasPayPD == 0) {
                    Intent intent = new Intent(MyBankCardActivity.this, SetPayPwdActivity.class);
                    intent.putExtra("SETTING_PAY_PD", "SETTING_PAY_PD");
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Nothing happens unless the launched screen returned KEY_MY_BANK_RES. Unbinding reads the
     * card at pos from the adapter's current data, so pos must still be in range. This runs before
     * onResume, so onResume's reload is also started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == KEY_ADD_BANK_REQ && resultCode == KEY_MY_BANK_RES) {
            startActivity(new Intent(MyBankCardActivity.this, AddBankCardActivity.class));
        }else if(requestCode==KEY_JIEBANG_BANK_REQ&&resultCode==KEY_MY_BANK_RES){  // 解绑银行卡
            mPresenter.jieBangBankCard(adapter.getData().get(pos).getBankCardNo());
        }
    }

    /**
     * Stops the spinner and the refresh header, then replaces the data on a refresh or appends it
     * otherwise. An empty refresh, for example page 1 returning 0 cards, clears the rows, restores
     * emptyView in place of a previous errorView and marks load-more as ended.
     */
    @Override
    public void getMyBankListSuccess(List<MyBankBean> myBankList) {
        disLoading();
        mRefreshLayout.finishRefresh();
        if (isRefresh) {
            adapter.setNewData(myBankList);

            if (myBankList.size() == 0) {
                adapter.setEmptyView(emptyView);
                adapter.loadMoreEnd(false);
            }
        } else {
            if (myBankList.size() == 0) {
                adapter.loadMoreEnd(false);
            } else {
                adapter.addData(myBankList);
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Reloads from page 1 as a replace so that the unbound card disappears. loadMoreEnd(false)
     * marks load-more as finished while that request is out.
     */
    @Override
    public void jieBangBankCardSuccess(String Msg) {
        disLoading();

        ToastUtils.showShort("解绑成功");


        page = 1;
        isRefresh = true;
        mPresenter.getMyBankList(page,pageSize);
        adapter.loadMoreEnd(false);
    }

    /**
     * On a later page, page is rolled back, for example from 3 to 2, so the next attempt asks for
     * the same page, and the adapter shows load-more failure. On page 1 the error view replaces
     * the empty view only when no rows exist and the device reports no network; any rows already
     * shown stay.
     */
    @Override
    public void getMyBankListError(String Msg) {
        disLoading();
        ToastUtils.showShort(Msg);
        if (page > 1) {
            page--;
            mRefreshLayout.finishRefresh();
            adapter.loadMoreFail();
        } else {
            mRefreshLayout.finishRefresh();
            if (adapter.getData().size() <= 0) {
                if (!NetworkUtils.isNetworkConnected()) {
                    adapter.setEmptyView(errorView);
                }
            }
        }
    }

    @Override
    public void jieBangBankCardError(String Msg) {
        disLoading();
        ToastUtils.showShort(Msg);
    }


    /**
     * Pull-to-refresh always restarts at page 1 and replaces the data.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        mPresenter.getMyBankList(page,pageSize);
        adapter.loadMoreEnd(false);
    }
}
