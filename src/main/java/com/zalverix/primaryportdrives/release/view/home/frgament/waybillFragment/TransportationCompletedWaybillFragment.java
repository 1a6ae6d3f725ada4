/*
 * Shows a paged, pull-to-refresh list of waybills requested with list type "3" and the current
 * filter, and opens the detail or evaluation screen for a row. The flow matches the
 * to-be-confirmed fragment, with its own filter type "3", event tag "1000012" and screen-condition
 * key "10". onRefresh, onLoadMoreRequested and screen send requests. success and error route each
 * reply through setData or a rollback, and the shared page, isRefresh and hasNextPage fields carry
 * state between them.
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
 * 功能描述：已运完的运单
 */
public class TransportationCompletedWaybillFragment extends BaseMVPFragment<WaybillListPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, NewMyWaybillAdapter.ItemListener, WaybillListContract.View {

    /**
     * Set by the view binding, so these views are null until binding runs and null again after
     * unbind.
     */
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRefreshView;

    private int page = 1;
    private NewMyWaybillAdapter myWaybillAdapter;
    /**
     * Tells setData and error whether the pending reply answers a refresh (replace rows) or a
     * load-more (append rows).
     */
    private boolean isRefresh = true;
    private boolean hasNextPage = false;

    /**
     * The position of the row last opened or sent to evaluation. refreshEvaluate applies its
     * update there.
     */
    private int clickPosition;
    private List<WaybillListModule> waybillListEntityList = new ArrayList<>();
    private PageData<WaybillListModule> waybillListEntityBasePageDataEntity;
    private PopScreenEntity popScreenEntity = new PopScreenEntity();

    @Override
    protected void initPresenter() {
        mPresenter = new WaybillListPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.new_fragment_waybill;
    }

    @Override
    protected void init() {
        initAdapter();
        initRefresh();
    }

    private void initAdapter() {
        myWaybillAdapter = new NewMyWaybillAdapter(waybillListEntityList);
        myWaybillAdapter.setItemListener(this);
        // The empty view takes layout params from the recycler view's parent but is not attached
        // to it. The adapter shows it when there are no rows.
        myWaybillAdapter.setEmptyView(
                LayoutInflater.from(getActivity()).inflate(R.layout.empty_order, (ViewGroup) mRefreshView.getParent(), false));
        myWaybillAdapter.setOnLoadMoreListener(this, mRefreshView);
        myWaybillAdapter.loadMoreComplete();

        myWaybillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                Intent intent = new Intent(getContext(), NewWaybillDetailActivity.class);
                // 取适配器中的全部数据，而不是仅最后一页
                intent.putExtra("waybillUuid", ((WaybillListModule) adapter.getData().get(position)).getWaybillUuid());
                // Matches the tag refreshEvaluate subscribes to in this fragment.
                intent.putExtra("typeCode", "1000012");
                startActivity(intent);
            }
        });
    }

    @SuppressLint("WrongConstant")
    private void initRefresh() {
        // Paging is driven by the adapter's load-more listener, so the refresh layout only handles
        // pull-down.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(MainApplication.Companion.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRefreshView.setAdapter(myWaybillAdapter);
        mRefreshView.setLayoutManager(manager);
        // The listener is registered first, so this triggers onRefresh and loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void success(PageData<WaybillListModule> waybillListEntityBasePageDataEntity) {
        this.waybillListEntityBasePageDataEntity = waybillListEntityBasePageDataEntity;
        refreshLayout.finishRefresh();
        // A null response or list is treated as an empty page. A refresh then clears the rows and
        // a load-more ends the list. hasNextPage is left as it was when the response is null.
        if (null != this.waybillListEntityBasePageDataEntity) {
            hasNextPage = this.waybillListEntityBasePageDataEntity.hasNextPage();
            if (null != this.waybillListEntityBasePageDataEntity.getList()) {
                setData(this.waybillListEntityBasePageDataEntity.getList());
            } else {
                setData(new ArrayList<>());
            }
        } else {
            setData(new ArrayList<>());
        }

        SPUtils.saveScreenCondition("10", popScreenEntity);
    }

    /**
     * Example: a refresh returning 10 rows shows those 10, and a load-more returning 10 more makes
     * 20. An empty refresh shows the empty view with loading ended, and an empty load-more marks
     * the end of the list.
     */
    private void setData(List<WaybillListModule> list) {
        if (isRefresh) {
            myWaybillAdapter.setNewData(list);
            if (list.size() == 0) myWaybillAdapter.loadMoreEnd(false);
        } else {
            if (list.size() == 0) {
                myWaybillAdapter.loadMoreEnd(false);
            } else {
                myWaybillAdapter.addData(list);
                myWaybillAdapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void error(String msg) {
        refreshLayout.finishRefresh();
        // Only a load-more failure is undone. For example, page 3 failing returns page to 2 so the
        // next attempt asks for 3 again, while a failed refresh keeps the current rows.
        if (!isRefresh) {
            page--;
            myWaybillAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // More pages are requested only if the last non-null reply reported them. Otherwise the
        // footer shows the list's end.
        if (hasNextPage) {
            isRefresh = false;
            page++;
            String type = "3";
            mPresenter.getWaybillList(type, popScreenEntity.getAuthorizeName(), popScreenEntity.getLadingNo(), popScreenEntity.getStartAddress(), popScreenEntity.getEndAddress(), page, isRefresh);
        } else {
            myWaybillAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 1 with the stored filter, and the reply replaces the rows.
        isRefresh = true;
        page = 1;
        String type = "3";
        mPresenter.getWaybillList(type, popScreenEntity.getAuthorizeName(), popScreenEntity.getLadingNo(), popScreenEntity.getStartAddress(), popScreenEntity.getEndAddress(), page, isRefresh);
    }


    //监听搜索
    @Subscriber(tag = "waybill_screen_data")
    public void screen(PopScreenEntity popScreenEntity) {
        // Events for other filter types are ignored. A matching one replaces the stored filter and
        // reloads from page 1.
        if (popScreenEntity.getType().equals("3")) {
            this.popScreenEntity = popScreenEntity;
            isRefresh = true;
            page = 1;
            String type = "3";
            mPresenter.getWaybillList(type, popScreenEntity.getAuthorizeName(), popScreenEntity.getLadingNo(), popScreenEntity.getStartAddress(), popScreenEntity.getEndAddress(), page, isRefresh);
        }
    }

    @Subscriber(tag = "1000012")
    public void refreshEvaluate(String evaluateState) {
        // Integer.parseInt throws NumberFormatException if the event string is not an integer.
        myWaybillAdapter.updateEvaluate(clickPosition, Integer.parseInt(evaluateState));
    }

    @Override
    public void evaluateListener(String waybillUuid, int position, String stateCode) {
        clickPosition = position;
        Intent intent = new Intent(getActivity(), NewEvaluationOfWaybillActivity.class);
        intent.putExtra("waybillUuid", waybillUuid);
        intent.putExtra("typeCode", "1000012");
        startActivity(intent);
    }
}
