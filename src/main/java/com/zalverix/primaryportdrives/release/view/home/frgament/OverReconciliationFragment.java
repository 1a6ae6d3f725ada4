/*
 * Shows a paged, pull-to-refresh list of reconciliation records with status 3, fetched through
 * ReconciliationManagementPresenter.getCostList. init sets up the list and requests page 1.
 * Pull-to-refresh, the two filter events and load-more requests set page and isRefresh before each
 * call, always with the current user id and statusList. Results come back through the contract
 * callbacks success and error. success hands the page to initAdapter, which replaces or appends
 * rows depending on isRefresh, so that flag must be set before every request; tapping a row opens
 * the waybill detail screen for that record.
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
 * 已对账
 */

public class OverReconciliationFragment extends BaseMVPFragment<ReconciliationManagementPresenter> implements BaseQuickAdapter.RequestLoadMoreListener , OnRefreshListener, ReconciliationAdapter.ItemListener, ReconciliationManagementContract.View {
    /**
     * The three bound views are assigned by OverReconciliationFragment_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRefreshView;
    @BindView(R.id.netErrorView)
    NetErrorView netErrorView;
    /**
     * Backing list handed to the adapter when it is first created in initRecyclerView.
     */
    private List<ReconciliationManagementModule> dataList=new ArrayList<>();
    private ReconciliationAdapter reconciliationAdapter;
    /**
     * Status filter sent with every request; the subscribers below act only on events whose status
     * string is "3" to match it.
     */
    private Integer[] statusList= {3};
    /**
     * One-based page number: load-more adds one, refresh and filter events reset it to 1, and a
     * failed load-more subtracts one.
     */
    private int page=1;
    /**
     * True means the next result replaces the list, false means it is appended; error also uses it
     * to decide whether to roll back page.
     */
    private boolean isRefresh=true;
    /**
     * Set from each non-null result; onLoadMoreRequested only fetches another page while this is
     * true.
     */
    private boolean hasNextPage=false;
    /**
     * The four filter values start empty, are set by the filter event, cleared by the reset event,
     * and re-sent on every refresh and load-more so paging keeps the active filter.
     */
    private String paymentUserName="";//付款单位
    String ladingNo="";//运单号
    String startAddress="";//始发地
    String endAddress="";//目的地

    @Override
    protected int initLayout() {
        return R.layout.fragment_base_recycler;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new ReconciliationManagementPresenter();
    }

    @Override
    protected void init() {
        mRefreshLayout.setDragRate(0.25f);
        mRefreshLayout.setHeaderHeight(60f);
        // Pull-up loading on the refresh layout is off; paging is driven by the adapter's
        // load-more listener registered in initRecyclerView.
        mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefreshView.setHasFixedSize(true);
        mRefreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initRecyclerView();
        // First request uses empty filters, page 1 and isRefresh true, so its result replaces the
        // adapter data.
        mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(),statusList,"","","","",page,isRefresh);
    }
    /**
     * 设置RecyclerView
     */
    private void initRecyclerView() {
        // The adapter is created only once, so a repeated call reuses it and its current rows.
        if (reconciliationAdapter==null){
            reconciliationAdapter=new ReconciliationAdapter(dataList);
        }
        reconciliationAdapter.setItemListener(this);
        // Inflated against the RecyclerView's parent without attaching, so it gets matching layout
        // params; the adapter shows it while its data is empty.
        View emptyView= LayoutInflater.from(getActivity()).inflate(R.layout.empty_order,(ViewGroup) mRefreshView.getParent(),false);
        TextView contentText=emptyView.findViewById(R.id.content_tv);
        contentText.setText("暂无对账记录");
        reconciliationAdapter.setEmptyView(emptyView);
        reconciliationAdapter.setLoadMoreView(new LoadMoreView());
        mRefreshView.setAdapter(reconciliationAdapter);
        mRefreshLayout.setOnRefreshListener(this);//刷新监听
        reconciliationAdapter.setOnLoadMoreListener(this,mRefreshView);
        reconciliationAdapter.loadMoreComplete();
        //设置item监听
        reconciliationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads the row from the adapter's own data, which is what is displayed at this
                // position.
                ReconciliationManagementModule module=(ReconciliationManagementModule)baseQuickAdapter.getData().get(position);
                Intent intent=new Intent(getActivity(), NewWaybillDetailActivity.class);
                intent.putExtra("waybillUuid",module.getWaybillUuid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        if (hasNextPage){
            // Set before the request so initAdapter appends the result and error knows to roll
            // back page.
            isRefresh=false;
            page+=1;
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(),statusList,paymentUserName,ladingNo,startAddress,endAddress,page,isRefresh);
        }else {
            // No further pages, so the footer is marked finished instead of requesting.
            reconciliationAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts over at page 1 with the current filters; the result replaces the list.
        isRefresh=true;
        page=1;
        mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(),statusList,paymentUserName,ladingNo,startAddress,endAddress,page,isRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void error(String message) {
        mRefreshLayout.finishRefresh();
        // Only a load-more advanced page, so only then is it stepped back: a failed request for
        // page 3 leaves page at 2, and the next load-more asks for page 3 again.
        if (!isRefresh){
            page-=1;
            reconciliationAdapter.loadMoreFail();
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void costCompleteEntrySuccess() {

    }

    @Override
    public void costOverListener(int position, ReconciliationManagementModule module) {

    }

    @Override
    public void costEntryListener(int position, ReconciliationManagementModule module) {

    }

    @Override
    public void success(PageData<ReconciliationManagementModule> data) {
        mRefreshLayout.finishRefresh();//停止刷新
        if (data!=null){
            dataList=data.getList();
            // Decides whether the next onLoadMoreRequested fetches or ends.
            hasNextPage=data.hasNextPage();
            // A null result or null list is treated as an empty page, which on refresh clears the
            // list and ends load-more.
            if (data.getList()!=null){
                initAdapter(data.getList());
            }else {
                initAdapter(new ArrayList<>());
            }
        }else {
            initAdapter(new ArrayList<>());
        }

        // Records the filters this list now uses in the application-wide screen map under the key
        // "overReconciliation".
        ScreenModule screenModule=new ScreenModule();
        screenModule.setClient(paymentUserName);
        screenModule.setLadingNo(ladingNo);
        screenModule.setStartAddress(startAddress);
        screenModule.setEndAddress(endAddress);
        MainApplication.Companion.getScreenMap().put("overReconciliation",screenModule);
    }
    /**
     * 给Adapter设置数据
     * @param result
     */
    private void initAdapter(List<ReconciliationManagementModule> result) {
        // On refresh the rows are replaced; an empty page also ends load-more so the footer does
        // not keep requesting.
        if (isRefresh){//如果下拉刷新
            reconciliationAdapter.setNewData(result);
            if (result.size()==0){
                reconciliationAdapter.loadMoreEnd(false);
            }
        }else {
            // On load-more an empty page ends loading; otherwise rows are appended and the footer
            // is made ready for the next request.
            if (result.size()==0){
                reconciliationAdapter.loadMoreEnd(false);
            }else {
                reconciliationAdapter.addData(result);
                reconciliationAdapter.loadMoreComplete();
            }
        }
    }
    /**
     * 接收消息，刷新数据
     */
    @Subscriber(tag = "bill_screen_data")
    public void reconciliationScreenData(String message){
        // The message holds five comma-separated fields: payment unit, waybill number, origin,
        // destination and status. With fewer fields, index 4 throws
        // ArrayIndexOutOfBoundsException. For example "X,,A,B,3" gives a payment unit of "X", an
        // empty waybill number, origin "A", destination "B" and status "3".
        String statusStr=message.split(",")[4];
        // Events carrying any other status are ignored by this list.
        if (statusStr.equals("3")){
            paymentUserName=message.split(",")[0];
            ladingNo=message.split(",")[1];
            startAddress=message.split(",")[2];
            endAddress=message.split(",")[3];
            page=1;
            isRefresh=true;
            // Sends the same four values just stored, so later load-more pages use this filter.
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(),statusList,message.split(",")[0],message.split(",")[1],message.split(",")[2],message.split(",")[3],page,isRefresh);
        }

    }
    /**
     * 接收消息，重置刷新数据
     */
    @Subscriber(tag = "reset_bill_screen_data")
    public void resetSupplyScreenData(String statusStr){
        // Clears all four filters and reloads page 1, only when the status is "3".
        if (statusStr.equals("3")){
            paymentUserName="";
            ladingNo="";
            startAddress="";
            endAddress="";
            page=1;
            isRefresh=true;
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(),statusList,paymentUserName,ladingNo,startAddress,endAddress,page,isRefresh);
        }
    }
}
