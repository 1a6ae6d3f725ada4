/*
 * Shows a paged list of bills for the current user, filtered by the assign type, assign user and
 * start and end dates read from the launching Intent. initData requests page 1, pull-to-refresh
 * starts again at page 1, and reaching the end of the list asks for the next page while the server
 * reports one. The presenter answers through success or error. The shared page, isRefresh and
 * hasNextPage fields tell those callbacks whether to replace or append rows and how to settle the
 * refresh header and the adapter's load-more footer.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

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
import com.zalverix.primaryportdrives.release.module.BillListModule;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.view.home.adapter.BillListAdapter;
import com.zalverix.primaryportdrives.release.view.home.contract.BillListContract;
import com.zalverix.primaryportdrives.release.view.home.presenter.BillListPresenter;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.NetErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单列表
 */
public class BillListActivity extends BaseMVPActivity<BillListPresenter> implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, BillListContract.View {
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRefreshView;
    @BindView(R.id.jbtitlebar)
    JDTitleBar titleBar;
    @BindView(R.id.netErrorView)
    NetErrorView netErrorView;
    private List<BillListModule> dataList = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1; it is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * True for the first load or a refresh, false for a load-more; success and error read it to
     * choose between replacing and appending rows.
     */
    private boolean isRefresh = true;
    /**
     * Taken from the last successful response; while it is false, a load-more request ends the
     * list without calling the presenter.
     */
    private boolean hasNextPage = false;
    private List<BillListModule> listModuleList = new ArrayList<>();
    private BillListAdapter billListAdapter;
    private String assignUserId;
    private int waybillAssignType;
    private long start_date;
    private long end_date;


    @Override
    protected void initPresenter() {
        mPresenter = new BillListPresenter();
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_base_recycler;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("账单列表");
        Intent intent = getIntent();
        // The dates and the assign type default to 0 when their extras are absent.
        start_date = intent.getLongExtra("start_date", 0);
        end_date = intent.getLongExtra("end_date", 0);
        assignUserId = intent.getStringExtra("assignUserId");
        waybillAssignType = intent.getIntExtra("waybillAssignType", 0);
        mRefreshLayout.setDragRate(0.25f);//显示下拉高度/手指真实下拉高度=阻尼效果
        mRefreshLayout.setHeaderHeight(60);
        // Turns off the refresh layout's own load-more, because paging is driven by the adapter's
        // load-more listener.
        mRefreshLayout.setEnableLoadMore(false);
        //添加RecyclerView
        mRefreshView.setHasFixedSize(true);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        initRecyclerView();
        mPresenter.getBillList(UserBasicInfo.getCurrentUser().getUserId(), waybillAssignType, assignUserId, start_date, end_date, page, isRefresh);
    }


    private void initRecyclerView() {
        if (billListAdapter == null) {
            billListAdapter = new BillListAdapter(dataList);
        }
        // The empty view is inflated against the RecyclerView's parent for its layout params, is
        // not attached to that parent, and appears when the adapter has no rows.
        billListAdapter.setEmptyView(LayoutInflater.from(BillListActivity.this).inflate(R.layout.empty_order, (ViewGroup) mRefreshView.getParent(), false));
        billListAdapter.setLoadMoreView(new LoadMoreView());
        mRefreshView.setAdapter(billListAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        billListAdapter.setOnLoadMoreListener(this, mRefreshView);
        billListAdapter.loadMoreComplete();
        mRefreshView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BillListModule billListModule = (BillListModule) adapter.getData().get(position);
                // Only bills of assign type 1 or 2 open the detail screen; a tap on a bill of any
                // other type does nothing.
                if (billListModule.getWaybillAssignType() == 2 || billListModule.getWaybillAssignType() == 1) {
                    Intent intent = new Intent(BillListActivity.this, BillDetailsActivity.class);
                    intent.putExtra("id", billListModule.getId());
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // Example: after page 1 reports a next page, this requests page 2, and if that request
        // fails, error sets page back to 1.
        if (hasNextPage) {
            isRefresh = false;
            page++;
            mPresenter.getBillList(UserBasicInfo.getCurrentUser().getUserId(), waybillAssignType, assignUserId,
                    start_date, end_date, page, isRefresh);
        } else {
            // Passing false keeps the end-of-list footer shown rather than hiding it.
            billListAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        mPresenter.getBillList(UserBasicInfo.getCurrentUser().getUserId(), waybillAssignType, assignUserId, start_date, end_date, page, isRefresh);
    }


    @Override
    public void error(String msg) {
        mRefreshLayout.finishRefresh();
        // Only a failed load-more rolls the page back and marks the footer as failed; a failed
        // refresh just closes the header and keeps the current rows.
        if (!isRefresh) {
            page--;
            billListAdapter.loadMoreFail();
        }
    }

    @Override
    public void success(PageData<BillListModule> module) {
        mRefreshLayout.finishRefresh();
        // A null response or a null list is handled as an empty page, which then ends load-more.
        if (module != null) {
            listModuleList = module.getList();
            hasNextPage = module.hasNextPage();
            if (module.getList() != null) {
                initAdapter(module.getList());
            } else {
                initAdapter(new ArrayList<>());
            }
        } else {
            initAdapter(new ArrayList<>());
        }
    }

    private void initAdapter(List<BillListModule> list) {
        // A refresh replaces all rows and also ends load-more if the result is empty. A load-more
        // appends a non-empty page and reopens the footer for the next request, while an empty
        // page ends the list.
        if (isRefresh) {
            billListAdapter.setNewData(list);
            if (list.size() == 0) {
                billListAdapter.loadMoreEnd(false);
            }
        } else {
            if (list.size() == 0) {
                billListAdapter.loadMoreEnd(false);
            } else {
                billListAdapter.addData(list);
                billListAdapter.loadMoreComplete();
            }
        }
    }
}
