/*
 * Shows a paged, pull-to-refresh list of every waybill and opens the detail or evaluation screen
 * for the row the user taps. Refresh, load-more and filter events call the presenter's
 * getWaybillList with the stored filter, page and isRefresh flag. The presenter calls back success
 * or error, and setData either replaces the rows or appends them depending on isRefresh.
 * clickPosition remembers the row the user last acted on. Three event subscribers use it to change
 * that row's evaluation or status in place, without reloading the list.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.fragment.BaseMVPFragment;
import com.zalverix.primaryportdrives.release.module.PopScreenEntity;
import com.zalverix.primaryportdrives.release.module.WaybillListModule;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.view.home.adapter.NewMyWaybillAdapter;
import com.zalverix.primaryportdrives.release.view.home.contract.WaybillListContract;
import com.zalverix.primaryportdrives.release.view.home.newActivity.NewEvaluationOfWaybillActivity;
import com.zalverix.primaryportdrives.release.view.home.newActivity.NewWaybillDetailActivity;
import com.zalverix.primaryportdrives.release.view.home.presenter.WaybillListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 功能描述：运单管理-全部运单
 */

public class AllWaybillFragment extends BaseMVPFragment<WaybillListPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, NewMyWaybillAdapter.ItemListener, WaybillListContract.View {

    /**
     * Assigned by the matching view binding and set back to null by its unbind.
     */
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRefreshView;
    /**
     * Page index that starts at 1. It goes up before each load-more, is reset to 1 by a refresh or
     * a filter event, and goes down again after a failed load-more.
     */
    private int page = 1;
    private NewMyWaybillAdapter myWaybillAdapter;
    /**
     * Records whether the last request sent was a reload of page 1 or a load-more, so setData and
     * error know how to treat its answer.
     */
    private boolean isRefresh = true;
    /**
     * Taken from the latest successful page; while it is false, load-more requests end without
     * calling the presenter.
     */
    private boolean hasNextPage = false;
    private PageData<WaybillListModule> waybillListEntityBasePageDataEntity;
    private List<WaybillListModule> waybillListEntityList = new ArrayList<>();
    /**
     * Filter sent with every request. It starts as an empty entity and is replaced by filter
     * events of type "0".
     */
    private PopScreenEntity popScreenEntity = new PopScreenEntity();

    /**
     * Row index shared by the click handlers and the three event subscribers, which update the row
     * the user last opened.
     */
    private int clickPosition;

    @Override
    protected void initPresenter() {
        mPresenter = new WaybillListPresenter();
    }

    @Override
    protected void init() {
        // Order matters: initRefresh attaches the adapter and starts the first load, so the
        // adapter has to be created first.
        initAdapter();
        initRefresh();
    }


    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        myWaybillAdapter = new NewMyWaybillAdapter(waybillListEntityList);
        myWaybillAdapter.setItemListener(this);
        // Inflated against the RecyclerView's parent without being attached; the adapter shows
        // this view whenever it holds no rows.
        myWaybillAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_order, (ViewGroup) mRefreshView.getParent(), false));
        // The adapter triggers load-more at the end of the list; the refresh layout's own
        // load-more is disabled below.
        myWaybillAdapter.setOnLoadMoreListener(this, mRefreshView);
        myWaybillAdapter.loadMoreComplete();
        myWaybillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                Intent intent = new Intent(getContext(), NewWaybillDetailActivity.class);
                // position counts all loaded pages, so read from the adapter's full list
                intent.putExtra("waybillUuid", myWaybillAdapter.getData().get(position).getWaybillUuid());
                intent.putExtra("typeCode", "1000011");
                startActivity(intent);
            }
        });
    }

    @SuppressLint("WrongConstant")
    private void initRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(MainApplication.Companion.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRefreshView.setAdapter(myWaybillAdapter);
        mRefreshView.setLayoutManager(manager);
        // Triggers onRefresh, which performs the first request for page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int initLayout() {
        return R.layout.new_fragment_waybill;
    }

    @Override
    public void onLoadMoreRequested() {
        // Without a next page, the adapter's load-more is ended instead of sending a request. For
        // example, after a page that reports no next page, page stays where it is.
        if (hasNextPage) {
            isRefresh = false;
            page++;
            // The first argument "0" is fixed for this list, and the filter fields come from
            // popScreenEntity.
            mPresenter.getWaybillList("0", popScreenEntity.getAuthorizeName(), popScreenEntity.getLadingNo(), popScreenEntity.getStartAddress(), popScreenEntity.getEndAddress(), page, isRefresh);
        } else {
            myWaybillAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always reloads page 1 and keeps the current filter.
        isRefresh = true;
        page = 1;
        mPresenter.getWaybillList("0", popScreenEntity.getAuthorizeName(), popScreenEntity.getLadingNo(), popScreenEntity.getStartAddress(), popScreenEntity.getEndAddress(), page, isRefresh);
    }

    /**
     * 全部运单筛选
     *
     * @param popScreenEntity
     */
    @Subscriber(tag = "waybill_screen_data")
    public void supplyScrenData(PopScreenEntity popScreenEntity) {
        // Only filter events of type "0" apply to this list. The filter is kept for later
        // refreshes and load-mores, and the list restarts at page 1.
        if (popScreenEntity.getType().equals("0")) {
            this.popScreenEntity = popScreenEntity;
            isRefresh = true;
            page = 1;
            mPresenter.getWaybillList("0", popScreenEntity.getAuthorizeName(), popScreenEntity.getLadingNo(), popScreenEntity.getStartAddress(), popScreenEntity.getEndAddress(), page, isRefresh);
        }
    }

    /**
     * 评论支持刷新
     *
     * @param evaluate
     */
    @Subscriber(tag = "1000011")
    public void refreshEvaluate(String evaluate) {
        // Parses the posted string as an int and applies it to the evaluation of the row at
        // clickPosition.
        myWaybillAdapter.updateEvaluate(clickPosition, Integer.parseInt(evaluate));
    }

    /**
     * 刷新接单状态为已评价
     */
    @Subscriber(tag = "1000017")
    public void refreshStatusAlreadyEvaluated(String status) {
        // Parses the posted status and updates the row at clickPosition, passing 2 as the third
        // value; the handler below does the same with 1.
        myWaybillAdapter.updateState(clickPosition, Integer.parseInt(status), 2);
    }

    /**
     * 刷新接单状态为未评价
     */
    @Subscriber(tag = "1000018")
    public void refreshStatusNoEvaluated(String status) {
        myWaybillAdapter.updateState(clickPosition, Integer.parseInt(status), 1);
    }

    @Override
    public void evaluateListener(String status, int postion, String detailStatus) {
        // Remembers the row so the event subscribers above update the right item when the
        // evaluation screen posts back.
        clickPosition = postion;
        Intent intent = new Intent(getActivity(), NewEvaluationOfWaybillActivity.class);
        intent.putExtra("waybillUuid", status);
        intent.putExtra("typeCode", "1000011");
        startActivity(intent);
    }

    @Override
    public void success(PageData<WaybillListModule> waybillListEntityBasePageDataEntity) {
        this.waybillListEntityBasePageDataEntity = waybillListEntityBasePageDataEntity;
        // Ends the spinner whatever the request was. A null page or null list is replaced by an
        // empty list before setData.
        refreshLayout.finishRefresh();
        if (this.waybillListEntityBasePageDataEntity != null) {
            hasNextPage = this.waybillListEntityBasePageDataEntity.hasNextPage();
            if (this.waybillListEntityBasePageDataEntity.getList() != null) {
                setData(this.waybillListEntityBasePageDataEntity.getList());
            } else {
                setData(new ArrayList<WaybillListModule>());
            }

        } else {
            setData(new ArrayList<WaybillListModule>());
        }
        // The filter behind this result is saved under the key "7" after each successful load.
        SPUtils.saveScreenCondition("7", popScreenEntity);
    }

    @Override
    public void error(String e) {
        refreshLayout.finishRefresh();
        // Only a failed load-more undoes the page increment and marks the footer as failed, so the
        // same page is asked for again. A failed refresh keeps the current rows.
        if (!isRefresh) {
            page--;
            myWaybillAdapter.loadMoreFail();
        }
    }

    /**
     * 赋值
     *
     * @param newData
     */
    private void setData(List<WaybillListModule> newData) {
        // On a refresh the rows are replaced, and an empty first page ends load-more at once.
        if (isRefresh) {
            myWaybillAdapter.setNewData(newData);
            if (newData.size() == 0) {
                myWaybillAdapter.loadMoreEnd(false);
            }
        } else {
            // On a load-more an empty page ends paging; otherwise the rows are appended and the
            // footer is reset for the next request.
            if (newData.size() == 0) {
                myWaybillAdapter.loadMoreEnd(false);
            } else {
                myWaybillAdapter.addData(newData);
                myWaybillAdapter.loadMoreComplete();
            }
        }
    }
}
