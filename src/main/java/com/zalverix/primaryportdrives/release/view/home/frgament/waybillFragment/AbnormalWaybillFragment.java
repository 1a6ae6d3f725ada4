/*
 * Shows a paged, pull-to-refresh list of waybills and lets the user open a waybill's detail screen
 * or its evaluation screen. Pull-to-refresh, load-more and filter events all call the presenter's
 * getWaybillList with the current filter, page number and isRefresh flag. The presenter answers
 * through success or error, and success passes the page to setData. setData replaces the adapter's
 * rows on a refresh and appends them on a load-more, so isRefresh must be set before each request.
 * clickPosition is shared between the click handlers and the evaluation event, so the returned
 * value updates the row that was opened.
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
 * 运单管理-异常运单
 */

public class AbnormalWaybillFragment extends BaseMVPFragment<WaybillListPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, NewMyWaybillAdapter.ItemListener, WaybillListContract.View {

    /**
     * Assigned by the matching view binding and set back to null by its unbind, so it can only be
     * used between those two calls.
     */
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRefreshView;
    /**
     * Page index that starts at 1. It is incremented before a load-more request, reset to 1 by a
     * refresh or a filter event, and decremented again when a load-more fails.
     */
    private int page = 1;
    private NewMyWaybillAdapter myWaybillAdapter;
    /**
     * Tells setData and error whether the pending answer belongs to a first-page reload (true) or
     * a load-more (false). The response does not change it, so it always describes the last
     * request that was sent.
     */
    private boolean isRefresh = true;
    /**
     * Copied from the last successful page; onLoadMoreRequested asks for another page only while
     * this is true.
     */
    private boolean hasNextPage = false;
    private PageData<WaybillListModule> waybillListEntityBasePageDataEntity;
    private List<WaybillListModule> waybillListEntityList = new ArrayList<>();
    /**
     * Current filter. It starts as an empty entity and is replaced only by a filter event whose
     * type matches this list.
     */
    private PopScreenEntity popScreenEntity = new PopScreenEntity();

    /**
     * Adapter position of the last row the user acted on, set by the item click and by
     * evaluateListener, and read by refreshEvaluate.
     */
    private int clickPosition;

    @Override
    protected void initPresenter() {
        mPresenter = new WaybillListPresenter();
    }

    @Override
    protected void init() {
        // The adapter has to exist before initRefresh attaches it to the RecyclerView and triggers
        // the first load.
        initAdapter();
        initRefresh();
    }


    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        myWaybillAdapter = new NewMyWaybillAdapter(waybillListEntityList);
        myWaybillAdapter.setItemListener(this);
        // The empty view is inflated against the RecyclerView's parent without being attached, so
        // it takes that parent's layout params. The adapter shows it while the list has no rows.
        myWaybillAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_order, (ViewGroup) mRefreshView.getParent(), false));
        // The adapter drives load-more when the list reaches its end; the refresh layout's own
        // load-more is switched off in initRefresh.
        myWaybillAdapter.setOnLoadMoreListener(this, mRefreshView);
        myWaybillAdapter.loadMoreComplete();
        myWaybillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                Intent intent = new Intent(getContext(), NewWaybillDetailActivity.class);
                // position counts all loaded pages, so read from the adapter's full list
                intent.putExtra("waybillUuid", myWaybillAdapter.getData().get(position).getWaybillUuid());
                intent.putExtra("typeCode", "1000014");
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
        // autoRefresh fires onRefresh, which requests page 1; this is the fragment's first data
        // load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void success(PageData<WaybillListModule> waybillListEntityBasePageDataEntity) {
        this.waybillListEntityBasePageDataEntity = waybillListEntityBasePageDataEntity;
        // The spinner is stopped for both kinds of request. A null page or a null list becomes an
        // empty list, so setData never receives null.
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
        // Every successful load saves the filter that was used under the key "9".
        SPUtils.saveScreenCondition("9", popScreenEntity);
    }

    @Override
    public void error(String e) {
        refreshLayout.finishRefresh();
        // Only a failed load-more rolls back. The page returns to the last one loaded, so the next
        // scroll asks for the same number again: if page 3 fails, page goes back to 2 and the
        // retry requests 3. A failed refresh leaves the shown rows unchanged.
        if (!isRefresh) {
            page--;
            myWaybillAdapter.loadMoreFail();
        }
    }

    private void setData(List<WaybillListModule> newData) {
        if (isRefresh) {
            myWaybillAdapter.setNewData(newData);
            // An empty first page ends load-more at once, so the adapter stops asking for more
            // rows.
            if (newData.size() == 0) {
                myWaybillAdapter.loadMoreEnd(false);
            }
        } else {
            // On a load-more, an empty page ends paging. Otherwise the rows are appended after the
            // existing ones and the footer is reset so the next page can be requested.
            if (newData.size() == 0) {
                myWaybillAdapter.loadMoreEnd(false);
            } else {
                myWaybillAdapter.addData(newData);
                myWaybillAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // hasNextPage comes from the previous answer. When it is false, the adapter is told there
        // is no more data and the presenter is not called. For example, if page 2 reports no next
        // page, scrolling to the end calls loadMoreEnd and page stays at 2.
        if (hasNextPage) {
            isRefresh = false;
            page++;
            // The first argument "4" is fixed for this list. The filter fields come from the last
            // accepted filter event.
            mPresenter.getWaybillList("4", popScreenEntity.getAuthorizeName(), popScreenEntity.getLadingNo(), popScreenEntity.getStartAddress(), popScreenEntity.getEndAddress(), page, isRefresh);
        } else {
            myWaybillAdapter.loadMoreEnd(false);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts at page 1 with replace semantics and keeps the current filter.
        isRefresh = true;
        page = 1;
        mPresenter.getWaybillList("4", popScreenEntity.getAuthorizeName(), popScreenEntity.getLadingNo(), popScreenEntity.getStartAddress(), popScreenEntity.getEndAddress(), page, isRefresh);
    }

    /**
     * 异常运单筛选
     *
     * @param popScreenEntity
     */
    @Subscriber(tag = "waybill_screen_data")
    public void screen(PopScreenEntity popScreenEntity) {
        // Several lists receive this event; this one handles only events whose type is "2". The
        // filter is stored before the request, so later refreshes and load-mores keep using it.
        if (popScreenEntity.getType().equals("2")) {
            this.popScreenEntity = popScreenEntity;
            isRefresh = true;
            page = 1;
            mPresenter.getWaybillList("4", popScreenEntity.getAuthorizeName(), popScreenEntity.getLadingNo(), popScreenEntity.getStartAddress(), popScreenEntity.getEndAddress(), page, isRefresh);
        }
    }

    /**
     * 评论支持刷新
     *
     * @param evaluate
     */
    @Subscriber(tag = "1000014")
    public void refreshEvaluate(String evaluate) {
        // The posted string is parsed as an int and applied to the row at clickPosition, which is
        // the row last opened from this list.
        myWaybillAdapter.updateEvaluate(clickPosition, Integer.parseInt(evaluate));
    }

    @Override
    public void evaluateListener(String tag, int attentionStatus, String detailStatus) {
        // The adapter's int argument is stored as the row to update when refreshEvaluate later
        // receives its event. The tag string is sent as the waybill id.
        clickPosition = attentionStatus;
        Intent intent = new Intent(getActivity(), NewEvaluationOfWaybillActivity.class);
        intent.putExtra("waybillUuid", tag);
        intent.putExtra("typeCode", "1000014");
        startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.new_fragment_waybill;
    }

}
