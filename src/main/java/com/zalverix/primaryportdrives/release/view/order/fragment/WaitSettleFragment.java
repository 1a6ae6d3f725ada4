/*
 * Shows the paged list of orders awaiting settlement and opens order details on tap. Every
 * getOrderList call here passes 2 as the second argument to TransPresenter. Pull-to-refresh,
 * becoming visible and the retry view load pages, and load-more asks for the next one. The list
 * callbacks replace or append adapter data according to mIsRefresh. The container-number and
 * status-update callbacks required by TransContract.View do nothing, apart from hiding the loading
 * indicator after a status update.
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

/**
 * 全部订单里  待结算页面
 *
 */
public class WaitSettleFragment extends BaseRecyclerFragment<TransPresenter> implements TransContract.View,BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    private OrderAdapter mOrderAdapter;
    /**
     * 1-based page number. It is raised before a load-more and lowered again if that load fails.
     */
    private int page = 1;
    /**
     * Stays false until the first successful response, so a load-more before any data arrives ends
     * at once.
     */
    private boolean hasNextPage = false;
    /**
     * True replaces the adapter data and false appends to it. Only load-more sets it false, and
     * only pull-to-refresh sets it back to true.
     */
    private boolean mIsRefresh = true;
    /**
     * Written by flush from the event bus; while false, becoming visible does not fetch anything.
     */
    private boolean isVisibleToUser = true;


    @Override
    protected void init() {
        initRecyclerView();
        netErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry fetches the current page in the current replace/append mode.
                showLoading();
                mPresenter.getOrderList(page,2);
            }
        });
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // While still on page 1, each time the page becomes visible it reloads page 1 without
        // touching the mode.
        if(isVisibleToUser){
            // Past page 1, showing the page again does not fetch.
            if(page > 1){
                return;
            }
            showLoading();
            mPresenter.getOrderList(page,2);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TransPresenter();
    }

    private void initRecyclerView() {
        if (mOrderAdapter == null) {
            mOrderAdapter = new OrderAdapter(new ArrayList<>());
        }
        // The empty layout is inflated against the list's parent without being attached; the
        // adapter shows it when it has no data.
        mOrderAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_order, (ViewGroup) mRefreshView.getParent(), false));
        mOrderAdapter.setLoadMoreView(new LoadMoreView());
        mRefreshView.setAdapter(mOrderAdapter);
        int dividerHeight = SystemUtils.dip2px(10);
        int dividerColor = Color.parseColor("#f4f4f4");
        SpacesItemDecoration divider = new SpacesItemDecoration(0, dividerHeight, dividerColor);
        mRefreshView.addItemDecoration(divider);

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(WaitSettleFragment.this);
        //上拉加载
        mOrderAdapter.setOnLoadMoreListener(WaitSettleFragment.this,mRefreshView);
        mOrderAdapter.loadMoreComplete();

        //点击事件
        mRefreshView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item still opens the details screen, with an empty uuid.
                OrderModule data = (OrderModule) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("status", 2);
                intent.putExtra("uuId",data == null ? "" :data.getUuid());
                startActivity(intent);
            }
        });
    }


    /**
     * This list never calls searchCaseNum or modifyCaseNum, so the container-number callbacks
     * required by the shared contract are left empty.
     */
    @Override
    public void searchCaseNumSuccess(CaseNumResponse resp) {

    }

    @Override
    public void searchCaseNumFail(String message) {

    }

    @Override
    public void modifyCaseNumSuccess() {

    }

    @Override
    public void modifyCaseNumFail(String message) {

    }

    /**
     * 数据更新
     * @param isVisibleToUser 当前fragment是否可见状态
     */
    @Subscriber(tag = "fragment_order")
    public void flush(boolean isVisibleToUser){
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void getOrderListSuccess(OrderResponse<OrderModule> response) {
        // Every response, even a null one, ends the loading indicator and the refresh and hides
        // the error view. A null response or result counts as an empty page.
        disLoading();
        mRefreshLayout.finishRefresh();
        showNetErrorView(false);
        if(response != null){
            hasNextPage = response.hasNextPage();
            if (response.getResult() != null) {
                initAdapter(response.getResult().getList());
            }else {
                initAdapter(new ArrayList<>());
            }
        }else {
            initAdapter(new ArrayList<>());
        }
    }

    public void showNetErrorView(boolean isShow){
        if (isShow) {
            netErrorView.setVisibility(View.VISIBLE);
        } else {
            netErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示订单
     * @param orderList 订单数据
     */
    private void initAdapter(List<OrderModule> orderList) {
        // In replace mode an empty page ends load-more. In append mode an empty page ends
        // load-more, while a non-empty one is appended and the footer is reset.
        if (mIsRefresh) {
            mOrderAdapter.setNewData(orderList);
            if (orderList.size() == 0) {
                //emptyView
                mOrderAdapter.loadMoreEnd(false);
            }
        } else {
            if (orderList.size() == 0) {
                mOrderAdapter.loadMoreEnd(false);
            } else {
                mOrderAdapter.addData(orderList);
                mOrderAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getOrderListFail(String message) {
        disLoading();
        mRefreshLayout.finishRefresh();
        // A failed load-more rolls the page back: if page 3 fails, page returns to 2 and the next
        // load-more retries 3. On page 1 the error view shows only when the list is empty and the
        // device is offline.
        if(page > 1){
            page --;
            mOrderAdapter.loadMoreFail();
        }else if (mOrderAdapter != null && mOrderAdapter.getData() != null) {
            if (mOrderAdapter.getData().size() > 0) {
                showNetErrorView(false);
            } else if (!NetworkUtils.isNetworkConnected()) {
                showNetErrorView(true);
            }
        }
    }

    @Override
    public void updateOrderStatusSuccess() {
        // Status updates are never requested from this list; both callbacks only hide the loading
        // indicator.
        disLoading();
    }

    @Override
    public void updateOrderStatusFail(String message) {
        disLoading();
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is only requested while the last response reported one; otherwise the
        // footer shows the end of the list.
        if(hasNextPage){
            mIsRefresh = false;
            page++;
            mPresenter.getOrderList(page,2);
        }else {
            mOrderAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1 in replace mode.
        mIsRefresh = true;
        page = 1;
        mPresenter.getOrderList(page,2);
    }



}
