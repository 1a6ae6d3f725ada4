/*
 * Shows a paged, pull-to-refresh list of reconciliation records with status 6 for the current
 * user, loaded through the presenter. init, onRefresh, onLoadMoreRequested and the two event-bus
 * subscribers all call getCostList with the shared page, isRefresh and filter fields, and the
 * presenter answers through success or error. initAdapter reads isRefresh to decide whether to
 * replace or append rows. Each success also stores the current filter in the application's screen
 * map.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalverix.baselib.widget.LoadMoreView;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.fragment.BaseMVPFragment;
import com.zalverix.primaryportdrives.release.module.ReconciliationManagementModule;
import com.zalverix.primaryportdrives.release.module.ScreenModule;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.adapter.ReconciliationAdapter;
import com.zalverix.primaryportdrives.release.view.home.contract.ReconciliationManagementContract;
import com.zalverix.primaryportdrives.release.view.home.newActivity.NewWaybillDetailActivity;
import com.zalverix.primaryportdrives.release.view.home.presenter.ReconciliationManagementPresenter;
import com.zalverix.primaryportdrives.release.widget.NetErrorView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * ClassName:ReconsiderationReconciliationFragment
 * Descriptiion:复议运费对帐
 **/
public class ReconsiderationReconciliationFragment extends BaseMVPFragment<ReconciliationManagementPresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, ReconciliationAdapter.ItemListener, ReconciliationManagementContract.View  {

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRefreshView;
    @BindView(R.id.netErrorView)
    NetErrorView netErrorView;
    private ReconciliationAdapter reconciliationAdapter;
    private List<ReconciliationManagementModule> dataList  = new ArrayList<>();
    private Integer[] statusList = new Integer[]{6};
    /**
     * Page of the last request: reset to 1 by refresh and by filtering, incremented before a
     * load-more request and rolled back by error if that request fails.
     */
    private int page = 1;
    /**
     * True when the pending response should replace the list, false when it should be appended;
     * error and initAdapter both branch on it.
     */
    private boolean isRefresh = true;
    /**
     * Taken from the last non-null page; load-more asks the presenter for another page only while
     * it is true.
     */
    private boolean hasNextPage = false;
    /**
     * Filter values, empty meaning none; set by reconciliationScreenData, cleared by
     * resetSupplyScreenData and sent again with every refresh and load-more.
     */
    private String paymentUserName = "";//客户
    String ladingNo = "";//运单编号
    String startAddress = "";//开始地址
    String endAddress = "";//结束地址


    @Override
    protected void initPresenter() {
        mPresenter = new ReconciliationManagementPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_base_recycler;
    }

    @Override
    protected void init() {

        //这将影响下拉刷新触发时需要移动的距离
        mRefreshLayout.setDragRate(0.25f);
        //这是设置正在刷新时,Header的高度,也会改变触发下拉刷新需要移动的距离
        mRefreshLayout.setHeaderHeight(60);
        //禁用上拉加载
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshView.setHasFixedSize(true);
        mRefreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Paging relies on the adapter's load-more listener attached here, because the refresh
        // layout's own load-more was turned off above.
        initRecyclerView();
        //加载第一页
        mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, "", "", "", "", page, isRefresh);
    }

    /**
     * Builds the adapter once over dataList, then attaches an empty-state view, the load-more
     * footer, the refresh and load-more listeners, and a click handler that opens the waybill
     * detail screen.
     */
    private void initRecyclerView() {
        if (reconciliationAdapter == null) {
            reconciliationAdapter = new ReconciliationAdapter(dataList);
        }
        reconciliationAdapter.setItemListener(this);
        View emptyView =  LayoutInflater.from(getActivity()).inflate(R.layout.empty_order, (ViewGroup) mRefreshView.getParent(),false);
        TextView textView = emptyView.findViewById(R.id.content_tv);
        textView.setText("暂无对账记录");
        reconciliationAdapter.setEmptyView(emptyView);
        reconciliationAdapter.setLoadMoreView(new LoadMoreView());
        mRefreshView.setAdapter(reconciliationAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        reconciliationAdapter.setOnLoadMoreListener(this, mRefreshView);
        reconciliationAdapter.loadMoreComplete();
        reconciliationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own data, which after setNewData or addData is
                // what is on screen, and passes its waybill UUID as the "waybillUuid" extra.
                ReconciliationManagementModule module = (ReconciliationManagementModule)adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), NewWaybillDetailActivity.class);
                intent.putExtra("waybillUuid",module.getWaybillUuid());
                startActivity(intent);
            }
        });
    }



    @Override
    public void costEntryListener(int position, ReconciliationManagementModule module) {

    }

    @Override
    public void costOverListener(int position, ReconciliationManagementModule module) {

    }

    @Override
    public void costCompleteEntrySuccess() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Example: page 1 reported a next page, so page becomes 2 and success will append; with no
        // next page the footer switches to its end state.
        if (hasNextPage) {
            isRefresh = false;
            page++;
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, paymentUserName, ladingNo, startAddress, endAddress, page, isRefresh);
        } else {
            reconciliationAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Goes back to page 1 in replace mode and keeps the current filters.
        isRefresh = true;
        page = 1;
        mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, paymentUserName, ladingNo, startAddress, endAddress, page, isRefresh);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void error(String message) {
        // Stops the refresh spinner in every case; for a failed load-more it undoes the page
        // increment, e.g. 3 back to 2, so the retry asks for the same page.
        mRefreshLayout.finishRefresh();
        if (!isRefresh) {
            page--;
            reconciliationAdapter.loadMoreFail();
        }
        ToastUtils.showShort( message);
    }

    @Override
    public void success(PageData<ReconciliationManagementModule> t) {
        // A null response or null list is treated as an empty list: in replace mode that clears
        // the rows, and in append mode it ends loading. hasNextPage keeps its old value when t is
        // null.
        mRefreshLayout.finishRefresh();
        if (t != null) {
            dataList = t.getList();
            hasNextPage = t.hasNextPage();

            if (t.getList() != null) {
                initAdapter(t.getList());
            } else {
                List<ReconciliationManagementModule> list = new ArrayList<>();
                initAdapter(list);
            }
        } else {
            List<ReconciliationManagementModule> list = new ArrayList<>();
            initAdapter(list);
        }

        // Saved even for empty results, so the stored filter matches the last successful request.
        ScreenModule data = new ScreenModule();
        data.setClient(paymentUserName);
        data.setLadingNo(ladingNo);
        data.setStartAddress(startAddress);
        data.setEndAddress(endAddress);
        MainApplication.Companion.getScreenMap().put("reconsiderationReconciliation", data);
    }

    /**
     * Replace mode sets the rows and ends load-more if they are empty; append mode ends load-more
     * on an empty page, and otherwise adds the rows and resets the footer to complete.
     */
    private void initAdapter(List<ReconciliationManagementModule> list) {
        if (isRefresh) {

            reconciliationAdapter.setNewData(list);
            if (list.size() == 0) {
                reconciliationAdapter.loadMoreEnd(false);
            }
        } else {
            if (list.size() == 0) {
                reconciliationAdapter.loadMoreEnd(false);
            } else {
                reconciliationAdapter.addData(list);
                reconciliationAdapter.loadMoreComplete();

            }
        }
    }

    @Subscriber(tag = "bill_screen_data")
    public void reconciliationScreenData(String data) {
        // Expects at least five comma-separated fields: client, waybill number, start address, end
        // address, then a selector that must be "4". Example: "x,,A,B,4" sets client x, clears the
        // waybill number and reloads page 1.
        if (data.split(",")[4].equals("4")){
            paymentUserName = data.split(",")[0];
            ladingNo = data.split(",")[1];
            startAddress = data.split(",")[2];
            endAddress = data.split(",")[3];
            page = 1;
            isRefresh = true;
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, data.split(",")[0], data.split(",")[1], data.split(",")[2], data.split(",")[3], page, isRefresh);
        }
    }



    @Subscriber(tag = "reset_bill_screen_data")
    public void resetSupplyScreenData(String data) {
        // For payload "4" all four filters are cleared and page 1 is reloaded in replace mode.
        if (data.equals("4")) {
            paymentUserName = "";
            ladingNo = "";
            startAddress = "";
            endAddress = "";
            page = 1;
            isRefresh = true;
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, "", "", "", "", page, isRefresh);

        }
    }
}
