/*
 * Lists the insurance records for the vehicle given by the carNum extra, with swipe-to-refresh and
 * paged load-more. onResume, onRefresh and the error-view retry all restart at page 1, while
 * onLoadMoreRequested advances page and sets isRefresh to false. getInsListSuccess and
 * getInsListFail read those two fields to replace, append or roll back. Tapping a row or the
 * title-bar action opens AddInsuranceActivity with the same carNum, and a row tap also passes the
 * tapped record.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalverix.baselib.widget.LoadMoreView;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.MyInsuranceListBean;
import com.zalverix.primaryportdrives.release.presenter.my.MyInsPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.MyInsContract;
import com.zalverix.primaryportdrives.release.tools.NetworkUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.my.adapter.MyInsuranceListAdapter;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

import java.util.List;

public class MyInsuranceActivity extends BaseMVPActivity<MyInsPresenter> implements MyInsContract.View, JDTitleBar.OnClickTitleBarListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.titleBar)
    JDTitleBar        titleBar;
    @BindView(R.id.rvBaoXian)
    RecyclerView      rvBaoXian;
    @BindView(R.id.sfBaoXian)
    SwipeRefreshLayout sfBaoXian;

    private MyInsuranceListAdapter adapter;
    private View emptyView,errorView;

    /**
     * Each request trigger writes these values, and the result callbacks read them back, so they
     * describe the most recent request.
     */
    private int page = 1, pageSize = 10;
    private boolean isRefresh = true;

    /**
     * Sent with every list request and forwarded to AddInsuranceActivity. It is null if the
     * launcher omitted the extra.
     */
    private String carNum;

    @Override
    public int initLayout() {
        return R.layout.activity_my_insurance;
    }

    @Override
    protected void initData() {
        titleBar.setOnClickTitleBarListener(this);
        carNum = getIntent().getStringExtra("carNum");

        initView();
        onEvent();
    }

    void initView() {
        adapter = new MyInsuranceListAdapter();
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_insurance, (ViewGroup) rvBaoXian.getParent(), false);
        adapter.setEmptyView(emptyView);

        adapter.setLoadMoreView(new LoadMoreView());

        errorView = LayoutInflater.from(this).inflate(R.layout.layout_error_net, (ViewGroup) rvBaoXian.getParent(), false);
        // Tapping the network-error placeholder reloads page 1 with the loading indicator shown.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                page = 1;
                mPresenter.getInsList(page,pageSize,carNum);
            }
        });

        // Registers this activity for load-more, so scrolling to the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvBaoXian);
        rvBaoXian.setLayoutManager(new LinearLayoutManager(this));
        rvBaoXian.setHasFixedSize(true);
        rvBaoXian.setAdapter(adapter);

        sfBaoXian.setOnRefreshListener(this);
    }

    /**
     * The cast to MyInsuranceListBean relies on the adapter holding only such items. The record
     * travels as the SeeBaoXian extra.
     */
    void onEvent() {
        rvBaoXian.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyInsuranceActivity.this, AddInsuranceActivity.class);
                intent.putExtra("carNum", carNum);
                intent.putExtra("SeeBaoXian", (MyInsuranceListBean) adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }


    @Override
    protected void initPresenter() {
        this.mPresenter = new MyInsPresenter();
    }

    /**
     * Reloads from page 1 on every resume, so records added in AddInsuranceActivity appear on
     * return. loadMoreEnd(false) marks load-more as ended while the first page is fetched.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        page = 1;
        isRefresh = true;
        mPresenter.getInsList(page,pageSize,carNum);
        adapter.loadMoreEnd(false);
    }

    @Override
    public void onTitleBarClick(View view) {
        switch (view.getId()) {
            case R.id.rightTV:
                Intent intent = new Intent(MyInsuranceActivity.this, AddInsuranceActivity.class);
                intent.putExtra("carNum", carNum);
                startActivity(intent);
                break;
        }
    }

    /**
     * The refresh spinner is cleared only if it is showing. For example, after onLoadMoreRequested
     * moves page to 2, a response of 10 records is appended and load-more is re-armed, while a
     * response of 0 records ends load-more. An empty refresh clears the rows and restores
     * emptyView.
     */
    @Override
    public void getInsListSuccess(List<MyInsuranceListBean> insuranceList) {
        disLoading();
        if (sfBaoXian.isRefreshing()) {
            sfBaoXian.setRefreshing(false);
        }
        if (isRefresh) {
            adapter.setNewData(insuranceList);

            if (insuranceList.size() == 0)  {
                adapter.setEmptyView(emptyView);
                adapter.loadMoreEnd(false);
            }
        } else {
            if (insuranceList.size() == 0) {
                adapter.loadMoreEnd(false);
            } else {
                adapter.addData(insuranceList);
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * A failed later page undoes onLoadMoreRequested's increment, so the retry asks for the same
     * page. A failed first page shows errorView only when the list is empty and the device is
     * offline.
     */
    @Override
    public void getInsListFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
        if(page>1){
            page--;
            sfBaoXian.setRefreshing(false);
            adapter.loadMoreFail();
        }else {
            sfBaoXian.setRefreshing(false);
            if(adapter.getData().size()<=0){
                if(!NetworkUtils.isNetworkConnected()){
                    adapter.setEmptyView(errorView);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        mPresenter.getInsList(page,pageSize,carNum);
        adapter.loadMoreEnd(false);
    }

    /**
     * page is advanced before the request so that the failure callback can undo it: page 1 becomes
     * 2, and a failure sets it back to 1.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        isRefresh = false;
        mPresenter.getInsList(page,pageSize,carNum);
    }
}
