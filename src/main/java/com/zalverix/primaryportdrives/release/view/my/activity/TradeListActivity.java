/*
 * Shows a paged, pull-to-refresh list of trade records for one account and opens a detail screen
 * for a tapped row. initData reads the account guid and asks the presenter for page 1. The
 * presenter answers through getTradeListSuccess or getTradeListError, which update the adapter.
 * The fields page, hasNextPage and isRefresh carry state between calls. onRefresh resets to page 1
 * in replace mode, onLoadMoreRequested moves to the next page in append mode, and initAdapter
 * reads isRefresh to choose between replacing and appending.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalverix.baselib.widget.LoadMoreView;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.TradeBean;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.presenter.my.TradeListPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.TradeListContract;
import com.zalverix.primaryportdrives.release.tools.NetworkUtils;
import com.zalverix.primaryportdrives.release.view.my.adapter.TradeListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TradeListActivity extends BaseMVPActivity<TradeListPresenter> implements TradeListContract.View,
BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener{

    /**
     * Both views are assigned by TradeListActivity_ViewBinding, and they are null again after its
     * unbind.
     */
    @BindView(R.id.rvlist) RecyclerView mRefreshView;
    @BindView(R.id.sflist) SmartRefreshLayout mRefreshLayout;

    /**
     * 1-based number of the last page requested. A failed load-more steps it back so the retry
     * asks for the same page.
     */
    private int page = 1;
    /**
     * Taken from the last successful response. For example, totalPage 3 with page 2 gives true, so
     * one more load-more fetch is allowed.
     */
    private boolean hasNextPage;
    /**
     * True means the next result replaces the list, and false means it is appended. It starts
     * true, so the first load replaces the empty list.
     */
    private boolean isRefresh = true;
    private TradeListAdapter adapter;
    private String accountGuid;


    private View errorView;
    private View emptyView;


    @Override
    protected void initData() {
        accountGuid = getIntent().getStringExtra("guid");
        // A missing or empty extra both become "", so the presenter always receives a non-null
        // guid.
        if(accountGuid == null || accountGuid.equals("")){
            accountGuid ="";
        }

        initRecyclerView();
        showLoading();
        mPresenter.getTradeList(page,accountGuid);
    }

    private void initRecyclerView() {

        mRefreshLayout.setDragRate(0.25f);
        mRefreshLayout.setHeaderHeight(60);
        // Pull-up loading in the refresh layout is off because paging is driven by the adapter's
        // load-more listener set below.
        mRefreshLayout.setEnableLoadMore(false);//没有加载up功能
        mRefreshView.setHasFixedSize(true);//确保recyclerview的大小是固定的。支持高效的数据绑定。
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));

        if (adapter == null) {
            adapter = new TradeListAdapter(new ArrayList<>());
        }
        adapter.setLoadMoreView(new LoadMoreView());

        // Both views are inflated against the RecyclerView's parent so they get its layout params,
        // but they are not attached to it. The adapter shows one of them as its empty view.
        errorView = LayoutInflater.from(this).inflate(R.layout.layout_error_net, (ViewGroup) mRefreshView.getParent(), false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no, (ViewGroup) mRefreshView.getParent(), false);

        // Tapping the error view restarts from page 1 with a loading indicator.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                page = 1;
                mPresenter.getTradeList(page,accountGuid);
            }
        });

        mRefreshView.setAdapter(adapter);

        //刷新
        mRefreshLayout.setOnRefreshListener(this);

        //加载
        adapter.setOnLoadMoreListener(this, mRefreshView);
        mRefreshView.setHasFixedSize(true);
        adapter.loadMoreComplete();

        // The position indexes the adapter's current data list, and the selected TradeBean travels
        // to TradeDetailsActivity as the "tradeBean" extra.
        mRefreshView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent  = new Intent(TradeListActivity.this,TradeDetailsActivity.class);
                intent.putExtra("tradeBean", (TradeBean) adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TradeListPresenter();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_trade_list;
    }


    @Override
    public void getTradeListSuccess(PageData<TradeBean> msg) {
        disLoading();
        // For example, totalPage 1 while on page 1 gives false, so the next load-more request ends
        // paging instead of fetching.
        hasNextPage = msg.getTotalPage() > page;
        // A null list is treated as empty so initAdapter can always call size().
        if (msg.getList() != null) {
            initAdapter(msg.getList());
        } else {
            initAdapter(new ArrayList<TradeBean>());
        }
    }

    /**
     * Stops the refresh animation first. In replace mode it swaps in the list, and an empty result
     * shows emptyView and ends load-more. In append mode an empty page ends load-more, while a
     * non-empty page is added and marked complete so the adapter can ask for more.
     */
    private void initAdapter(List<TradeBean> list) {
        mRefreshLayout.finishRefresh();
        if (isRefresh) {
            adapter.setNewData(list);
            if (list.size() == 0) {
                adapter.setEmptyView(emptyView);
                adapter.loadMoreEnd(false);
            }
        } else {
            if (list.size() == 0) {
                adapter.loadMoreEnd(false);
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getTradeListError(String msg) {
        disLoading();
        mRefreshLayout.finishRefresh();
        // A page above 1 means the failure came from a load-more. Stepping page back makes the
        // next load-more request the same page again, and the adapter shows its load-more failure
        // state.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        } else {
            // On a first-page failure, the error view appears only when no rows are shown and the
            // device reports no network. Otherwise the existing rows stay visible.
            if (adapter.getData().size() <= 0) {
                if (!NetworkUtils.isNetworkConnected()) {
                    adapter.setEmptyView(errorView);
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // When there is no next page, the adapter is told loading has ended instead of sending
        // another request.
        if (hasNextPage) {
            isRefresh = false;
            page++;
            mPresenter.getTradeList(page, accountGuid);
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh always restarts at page 1 and replaces the whole list when the result arrives.
        isRefresh = true;
        page = 1;
        mPresenter.getTradeList(page, accountGuid);
    }
}
