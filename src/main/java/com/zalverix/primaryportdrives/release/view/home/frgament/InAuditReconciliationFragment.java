/*
 * Shows the current user's reconciliation records in statuses 2 and 5, using the same page and
 * isRefresh flow as EntryReconciliationFragment. Init, refresh, load-more and the event handlers
 * set those fields and call the presenter, and success or error reads them to replace or append
 * rows in initAdapter. This tab is read-only: the row entry, complete and complete-success
 * callbacks do nothing. It reacts to filter, reset and refresh events keyed "2", reloads page 1
 * when it becomes visible after a flagged refresh, and stores its filter under
 * "inAuditReconciliation".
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
 * Acts as the fragment view, the presenter's callback target, and the listener for refresh,
 * load-more and row buttons.
 */
public class InAuditReconciliationFragment extends BaseMVPFragment<ReconciliationManagementPresenter> implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, ReconciliationAdapter.ItemListener, ReconciliationManagementContract.View {
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRefreshView;
    @BindView(R.id.netErrorView)
    NetErrorView netErrorView;

    private ReconciliationAdapter reconciliationAdapter;
    private List<ReconciliationManagementModule> dataList = new ArrayList<>();
    /**
     * Sent with every request, so this tab only lists records in statuses 2 and 5.
     */
    private Integer[] statusList = new Integer[]{2, 5};
    /**
     * Page number, starting at 1. It is reset to 1 on refresh, increased on load-more, and
     * decreased in error() when isRefresh is false.
     */
    private int page = 1;
    /**
     * Decides in success() whether results replace the list or are appended to it.
     */
    private boolean isRefresh = true;
    private boolean hasNextPage = false;
    /**
     * Together with the three fields below, this holds the active filter, where an empty string
     * means no filter. It is reused by refresh, load-more and the revisit reload.
     */
    private String paymentUserName = "";
    String ladingNo = "";
    String startAddress = "";
    String endAddress = "";

    @Override
    protected int initLayout() {
        return R.layout.fragment_base_recycler;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReconciliationManagementPresenter();
    }

    @Override
    protected void init() {
        mRefreshLayout.setDragRate(0.25f);
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshView.setHasFixedSize(true);
        mRefreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initRecyclerView();
        //获取数据，刷新页面
        mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, "", "", "", "", page, isRefresh);
    }

    private void initRecyclerView() {
        if (reconciliationAdapter == null) {
            reconciliationAdapter = new ReconciliationAdapter(dataList);
        }
        reconciliationAdapter.setItemListener(this);
        // The parent supplies layout params only. The adapter places the empty view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_order, (ViewGroup) mRefreshView.getParent(), false);
        TextView content_tv = view.findViewById(R.id.content_tv);
        content_tv.setText("暂无对账记录");
        reconciliationAdapter.setEmptyView(view);
        reconciliationAdapter.setLoadMoreView(new LoadMoreView());
        mRefreshView.setAdapter(reconciliationAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        reconciliationAdapter.setOnLoadMoreListener(this, mRefreshView);
        reconciliationAdapter.loadMoreComplete();
        reconciliationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到订单详情页面
                ReconciliationManagementModule reconciliationManagementModule = (ReconciliationManagementModule) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), NewWaybillDetailActivity.class);
                intent.putExtra("waybillUuid", reconciliationManagementModule.getWaybillUuid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: if the last page reported hasNextPage true, page 1 becomes 2 and is requested
        // with the current filters. Otherwise the footer shows the end.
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
        mRefreshLayout.finishRefresh();
        // There is no separate load-more flag here, so any failure after a load-more request takes
        // page back by one. Example: page 2 fails, page returns to 1, and the next scroll asks for
        // page 2 again.
        if (!isRefresh) {
            page--;
            reconciliationAdapter.loadMoreFail();
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void success(PageData<ReconciliationManagementModule> data) {
        mRefreshLayout.finishRefresh();
        if (data != null) {
            dataList = data.getList();
            // Decides whether the next scroll to the bottom fetches another page.
            hasNextPage = data.hasNextPage();
            // A null response or a null list becomes an empty list, so initAdapter never receives
            // null.
            if (data.getList() != null) {
                initAdapter(data.getList());
            } else {
                initAdapter(new ArrayList<>());
            }
        } else {
            initAdapter(new ArrayList<>());
        }
        // Records the filter behind this result in the shared screen map under this tab's key.
        ScreenModule screenModule = new ScreenModule();
        screenModule.setClient(paymentUserName);
        screenModule.setLadingNo(ladingNo);
        screenModule.setStartAddress(startAddress);
        screenModule.setEndAddress(endAddress);
        MainApplication.Companion.getScreenMap().put("inAuditReconciliation", screenModule);
    }

    @Override
    public void costCompleteEntrySuccess() {

    }

    private void initAdapter(List<ReconciliationManagementModule> list) {
        // On refresh the list is replaced, and an empty result ends load-more. On append, an empty
        // page ends paging, and otherwise the rows are added and the footer is reset.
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

    @Override
    public void costEntryListener(int position, ReconciliationManagementModule reconciliationManagementModule) {
    }

    @Override
    public void costOverListener(int position, ReconciliationManagementModule reconciliationManagementModule) {
    }

    @Subscriber(tag = "bill_screen_data")
    public void reconciliationScreenData(String str) {
        // The payload is client, lading number, start address, end address, tab key, separated by
        // commas. For example, "Acme,LD01,X,Y,2" applies the four filters and reloads page 1. Any
        // other key is ignored.
        if (str.split(",")[4].equals("2"))
        {
            this.paymentUserName = str.split(",")[0];
            this.ladingNo = str.split(",")[1];
            this.startAddress = str.split(",")[2];
            this.endAddress = str.split(",")[3];
            page = 1;
            isRefresh = true;
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, str.split(",")[0], str.split(",")[1], str.split(",")[2], str.split(",")[3], page, isRefresh);
        }
    }

    @Subscriber(tag = "reset_bill_screen_data")
    public void resetSupplyScreenData(String str){
        // Only key "2" clears this tab's filters and reloads page 1 unfiltered.
        if (str.equals("2")){
            this.paymentUserName = "";
            this.ladingNo = "";
            this.startAddress = "";
            this.endAddress = "";
            page = 1;
            isRefresh = true;
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, "", "", "", "", page, isRefresh);
        }
    }

    /**
     * Set by refreshData and used once in onVisibleToUser.
     */
    private boolean isAgainRefresh = false;

    @Subscriber(tag = "refresh_Reconciliation_list_success")
    public void refreshData(String str) {   //因为录入完成就要移除数据，所以回到其他两个页面时才能加载到最新的数据
        // EntryReconciliationFragment posts "2" after an entry is completed. This only marks the
        // tab, and the reload waits until it is shown.
        if (str.equals("2")) {
            isAgainRefresh = true;
        }
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Reloads page 1 with the current filters, clearing the flag first so only one reload
        // follows each event.
        if (isAgainRefresh) {
            isAgainRefresh = false;
            page = 1;
            isRefresh = true;
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, paymentUserName, ladingNo, startAddress, endAddress, page, isRefresh);
        }
    }
}
