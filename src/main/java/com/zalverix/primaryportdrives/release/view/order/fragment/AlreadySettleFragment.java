/*
 * Shows a paged order list, requested from TransPresenter with list type 3, in a pull-to-refresh
 * RecyclerView. Page 1 loads when the fragment becomes visible (unless an event has cleared the
 * visibility flag), on pull-to-refresh, or on a tap on the network error view. Scrolling to the
 * end asks for the next page while the last response reported one. Results come back through the
 * TransContract.View callbacks, where page, hasNextPage and mIsRefresh decide whether rows replace
 * or extend the list.
 */
package com.zalverix.primaryportdrives.release.view.order.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalverix.baselib.widget.LoadMoreView;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.fragment.BaseRecyclerFragment;
import com.zalverix.primaryportdrives.release.helper.module.CaseNumResponse;
import com.zalverix.primaryportdrives.release.module.OrderModule;
import com.zalverix.primaryportdrives.release.module.response.OrderResponse;
import com.zalverix.primaryportdrives.release.presenter.order.TransPresenter;
import com.zalverix.primaryportdrives.release.presenter.order.contract.TransContract;
import com.zalverix.primaryportdrives.release.tools.NetworkUtils;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;
import com.zalverix.primaryportdrives.release.view.order.activity.OrderDetailsActivity;
import com.zalverix.primaryportdrives.release.view.order.adapter.OrderAdapter;
import com.zalverix.primaryportdrives.release.widget.recycler.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class AlreadySettleFragment extends BaseRecyclerFragment<TransPresenter> implements TransContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    private OrderAdapter mOrderAdapter;
    /**
     * Last page requested; load-more increments it before sending the request, and a failed load
     * of a later page steps it back.
     */
    private int page = 1;
    /**
     * Taken from the latest non-null response; while it is false, load-more ends without sending a
     * request.
     */
    private boolean hasNextPage = false;
    /**
     * True when the next result should replace the list and false when it should be appended; only
     * onRefresh and onLoadMoreRequested change it.
     */
    private boolean mIsRefresh = true;

    /**
     * Set by the fragment_order event; when false, becoming visible does not trigger a load.
     */
    private boolean isVisibleToUser = true;

    @Override
    protected void init() {
        initRecyclerView();
        netErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                page = 1;
                mPresenter.getOrderList(page, 3);
            }
        });
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        if (isVisibleToUser) {
            // Once a later page has been loaded, becoming visible again does not request
            // anything.
            if (page > 1)
                return;
            showLoading();
            mPresenter.getOrderList(page, 3);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TransPresenter();
    }

    private void initRecyclerView() {

        if (mOrderAdapter == null)
            mOrderAdapter = new OrderAdapter(new ArrayList<>());

        // Inflating against the parent without attaching gives the empty view that parent's layout
        // params; the adapter shows it while its data is empty.
        mOrderAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_order, (ViewGroup) mRefreshView.getParent(), false));
        mOrderAdapter.setLoadMoreView(new LoadMoreView());
        mRefreshView.setAdapter(mOrderAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        int spacingInPixels = SystemUtils.dip2px(10.0F);
        mRefreshView.addItemDecoration(new SpacesItemDecoration(0, spacingInPixels, Color.parseColor("#f4f4f4")));

        mOrderAdapter.setOnLoadMoreListener(this, mRefreshView);
        mOrderAdapter.loadMoreComplete();

        mRefreshView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("status", 3);
                intent.putExtra("uuId", ((OrderModule) adapter.getData().get(position)).getUuid());
                startActivity(intent);
            }
        });
    }

    /**
     * Receives events posted with the fragment_order tag and only stores the flag; no reload
     * happens here.
     */
    @Subscriber(tag = "fragment_order")
    public void flush(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void getOrderListSuccess(OrderResponse<OrderModule> result) {
        disLoading();
        mRefreshLayout.finishRefresh();
        showNetErrorView(false);

        // A null response or null result still goes through initAdapter with an empty list, and a
        // null response leaves hasNextPage unchanged.
        if (result != null){
            hasNextPage = result.hasNextPage();
            if (result.getResult() != null)
                initAdapter(result.getResult().getList());
            else
                initAdapter(new ArrayList<>());
        }else {
            initAdapter(new ArrayList<>());
        }

    }

    private void showNetErrorView(boolean show) {
        if (show) {
            netErrorView.setVisibility(View.VISIBLE);
        } else {
            netErrorView.setVisibility(View.GONE);
        }
    }

    private void initAdapter(List<OrderModule> data) {

        // On refresh the new list replaces the data, and an empty list also ends load-more; on
        // load-more an empty page ends it, otherwise the rows are appended.
        if (mIsRefresh) {
            mOrderAdapter.setNewData(data);
            if (data.size() == 0)
                mOrderAdapter.loadMoreEnd(false);
        } else {
            if (data.size() == 0) {
                mOrderAdapter.loadMoreEnd(false);
            } else {
                mOrderAdapter.addData(data);
                mOrderAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getOrderListFail(String msg) {
        disLoading();
        mRefreshLayout.finishRefresh();
        // Stepping the page back makes the next load-more retry the same page, and loadMoreFail
        // shows the adapter's failed load-more state.
        if (page > 1) {
            page--;
            mOrderAdapter.loadMoreFail();
        } else {
            if (mOrderAdapter == null || mOrderAdapter.getData() == null)
                return;
            // On a first-page failure, existing rows keep the error view hidden; with no rows and
            // no network it is shown, and with no rows but a network nothing changes.
            if (mOrderAdapter.getData().size() > 0)
                showNetErrorView(false);
            else if (!NetworkUtils.isNetworkConnected()) {
                showNetErrorView(true);
            }
        }
    }

    /**
     * This list does not use the case-number callbacks, and they do nothing.
     */
    @Override
    public void modifyCaseNumSuccess() {

    }

    @Override
    public void modifyCaseNumFail(String msg) {

    }

    @Override
    public void searchCaseNumSuccess(CaseNumResponse result) {
    }

    @Override
    public void searchCaseNumFail(String msg) {
    }

    @Override
    public void updateOrderStatusSuccess() {
        disLoading();
    }

    @Override
    public void updateOrderStatusFail(String msg) {
        disLoading();
    }

    @Override
    public void onLoadMoreRequested() {
        // After page 2 with hasNextPage true, reaching the end switches to append mode and
        // requests page 3.
        if (hasNextPage) {
            mIsRefresh = false;
            page++;
            mPresenter.getOrderList(page, 3);
        } else {
            mOrderAdapter.loadMoreEnd(false);
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to replace mode and page 1 lets the result overwrite the whole list.
        mIsRefresh = true;
        page = 1;
        mPresenter.getOrderList(page, 3);
    }
}
