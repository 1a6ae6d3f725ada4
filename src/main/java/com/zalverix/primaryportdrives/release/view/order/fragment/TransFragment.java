/*
 * Shows the paged transport order list, lets each row move its waybill to the next status, and
 * opens order details on tap. Pull-to-refresh, becoming visible and the retry view ask
 * TransPresenter for page 1. Load-more asks for the next page. The presenter answers through the
 * TransContract.View callbacks, which replace or append adapter data depending on mIsRefresh.
 * Tapping the status button on an order whose status is 2 first fetches its container numbers and
 * shows a dialog to keep or change them before the update is sent; any other status is sent at
 * once. updOrder, updIndex and containNoList carry the tapped row across these asynchronous steps.
 */
package com.zalverix.primaryportdrives.release.view.order.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.zalverix.primaryportdrives.release.helper.module.CaseNumBean;
import com.zalverix.primaryportdrives.release.helper.module.CaseNumResponse;
import com.zalverix.primaryportdrives.release.module.OrderModule;
import com.zalverix.primaryportdrives.release.module.response.OrderResponse;
import com.zalverix.primaryportdrives.release.presenter.order.TransPresenter;
import com.zalverix.primaryportdrives.release.presenter.order.contract.TransContract;
import com.zalverix.primaryportdrives.release.tools.NetworkUtils;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.order.activity.OrderDetailsActivity;
import com.zalverix.primaryportdrives.release.view.order.adapter.OrderAdapter;
import com.zalverix.primaryportdrives.release.widget.ModifyCaseNumDialog;
import com.zalverix.primaryportdrives.release.widget.recycler.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/*全部订单里 运输页面的fragment*/
public class TransFragment extends BaseRecyclerFragment<TransPresenter> implements TransContract.View,BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    /**
     * 1-based page number. It is raised before a load-more and lowered again if that load fails,
     * so it points back at the last page that loaded.
     */
    private int page = 1;
    /**
     * Taken from the last successful response; onLoadMoreRequested only fetches while this is
     * true.
     */
    private boolean hasNextPage;
    private OrderAdapter mOrderAdapter;
    /**
     * True means the next list response replaces the adapter data, false means it is appended.
     * Refresh and becoming visible set it true; load-more sets it false.
     */
    private boolean mIsRefresh = true;
    /**
     * Written by flush from the event bus; while false, becoming visible does not fetch anything.
     */
    private boolean isVisibleToUser = true;
    /**
     * The order whose status button was last tapped, with its adapter position in updIndex, kept
     * so the later search, modify and update callbacks act on that same row.
     */
    private OrderModule updOrder = null;
    private int updIndex = -1;
    /**
     * Set from the order's total container count and passed to the container-number dialog.
     */
    private int containNum;//应提箱柜号个数
    private ModifyCaseNumDialog mModifyDialog;
    private AlertDialog alertDialog;
    private List<CaseNumBean> caseBeanList = new ArrayList<>();
    /**
     * Container numbers sent with the status update. It is cleared when the user keeps the current
     * numbers and replaced by the dialog's list after a modification.
     */
    private List<String> containNoList = new ArrayList<>();

    /**
     * 可见时，才刷新数据
     */
    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Once past page 1 with no further pages, the whole list is already loaded, so showing the
        // page again keeps it. Otherwise the list reloads from page 1 in replace mode.
        if(isVisibleToUser){
            if(page > 1 && !hasNextPage){
                return;
            }
            showLoading();
            mIsRefresh = true;
            page = 1;
            mPresenter.getOrderList(page,1);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TransPresenter();
    }

    @Override
    protected void init() {
        initRecyclerView();

        // Retry reuses the current page number and the current replace/append mode.
        netErrorView.setOnClickListener(view -> {
            showLoading();
            mPresenter.getOrderList(page,1);
        });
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
        mRefreshLayout.setOnRefreshListener(TransFragment.this);
        //上拉加载
        mOrderAdapter.setOnLoadMoreListener(TransFragment.this,mRefreshView);
        mRefreshView.setHasFixedSize(true);
        mOrderAdapter.loadMoreComplete();

        //点击事件
        mRefreshView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped order is stored before the switch, but only the wbStatus child starts
                // an update.
                updOrder = (OrderModule) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.wbStatus:
                        updIndex = position;
                        // Status 2 needs a container-number check first, and searchCaseNumSuccess
                        // opens the dialog when the result arrives. For any other status the list
                        // is cleared, so the update carries no container numbers.
                        if (updOrder.getWaybillOptStatus() == 2) {
                            containNum = updOrder.getTotalContainerNo();
                            mPresenter.searchCaseNum(updOrder.getUuid());
                        } else {
                            containNoList.clear();
                            updOrderStatus();
                        }
                        break;
                }
            }
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // Passes status 1 and the order's uuid; the settlement list passes 2 to the same
                // screen.
                intent.putExtra("status", 1);
                intent.putExtra("uuId",((OrderModule)adapter.getData().get(position)).getUuid());
                startActivity(intent);
            }
        });
    }

    //更改运单状态
    public void updOrderStatus(){
        showLoading();
        // Requests the current status plus one, for example 2 becomes 3, together with whatever
        // containNoList holds at this moment.
        mPresenter.updateOrderStatus(updOrder.getUuid(), updOrder.getWaybillOptStatus() + 1,containNoList);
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
    public void getOrderListSuccess(OrderResponse<OrderModule> data) {
        // Every response, even a null one, ends the loading indicator and the refresh and hides
        // the error view. A null response or result counts as an empty page, and a null response
        // leaves hasNextPage unchanged.
        disLoading();
        mRefreshLayout.finishRefresh();
        showNetErrorView(false);
        if(data != null){
            hasNextPage = data.hasNextPage();
            if (data.getResult() != null) {
                initAdapter(data.getResult().getList());
            }else {
                initAdapter(new ArrayList<>());
            }
        }else {
            initAdapter(new ArrayList<>());
        }
    }

    @Override
    public void getOrderListFail(String message) {
        disLoading();
        mRefreshLayout.finishRefresh();
        // A failed load-more rolls the page back: if fetching page 3 fails, page returns to 2, so
        // the next load-more retries page 3. On page 1 the error view appears only when nothing is
        // listed and the device is offline.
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
        disLoading();
        if (updOrder == null){
            return;
        }
        // Finds the order by uuid and stops at the first match. If its status before the update
        // was 7, the row at updIndex is removed. Otherwise the order's status texts are copied
        // onto the matched item and the row at updIndex is redrawn.
        for (OrderModule moduleInfo : mOrderAdapter.getData()) {
            if (moduleInfo.getUuid().equals(updOrder.getUuid())) {
                if (updOrder.getWaybillOptStatus() == 7) {
                    mOrderAdapter.getData().remove(updIndex);
                    mOrderAdapter.notifyItemRemoved(updIndex);
                } else {
                    moduleInfo.setWaybillOptStatusText(updOrder.getOptStatusText());
                    moduleInfo.setWaybillStatusText(updOrder.getOptNextStatusText());
                    mOrderAdapter.notifyItemChanged(updIndex);
                }
                break;
            }
        }
    }

    @Override
    public void updateOrderStatusFail(String message) {
        disLoading();
        ToastUtils.showShort(message);
    }

    //查询箱号返回成功
    @Override
    public void searchCaseNumSuccess(CaseNumResponse resp) {
        // A null response or list returns early, so no dialog opens.
        if (resp == null || resp.getList() == null){
            return;
        }
        if (caseBeanList.size() > 0){
            caseBeanList.clear();
        }
        // Each returned number becomes an unchecked bean whose id is its index, so two numbers
        // give ids 0 and 1.
        for(int i = 0;i<resp.getList().size();i++){
            CaseNumBean bean = new CaseNumBean();
            bean.setId(i);
            bean.setIsCheck(0);
            bean.setCaseNumName(resp.getList().get(i));
            caseBeanList.add(bean);
        }
        showModifyDialog();
    }

    private void showModifyDialog(){
        // The dialog is created once and reused; each call gives it fresh data and a new listener.
        if (mModifyDialog == null){
            mModifyDialog = new ModifyCaseNumDialog(getActivity(),R.style.DeleteDialog);
        }
        mModifyDialog.setData(caseBeanList,containNum).setOnDialogClickListener(new ModifyCaseNumDialog.OnDialogClickListener() {
            @Override
            public void onContinue() {
                containNoList.clear();
                updOrderStatus();
            }
            @Override
            public void onModify(ArrayList<String> list) {
                // The chosen list is stored before the request, so the status update that follows
                // modifyCaseNumSuccess and the confirm dialog sends these numbers.
                containNoList = list;
                mPresenter.modifyCaseNum(updOrder.getUuid(), list);
            }
        }).showDialog(getActivity());
    }

    @Override
    public void searchCaseNumFail(String message) {
        ToastUtils.showShort(message);
    }

    //箱号修改成功
    @Override
    public void modifyCaseNumSuccess() {
        ToastUtils.showShort("箱号修改成功");
        showContinueDialog();
    }

    private void showContinueDialog(){
        // "Yes" sends the status update with the modified numbers, and "No" leaves the status
        // unchanged. The back key and outside taps cannot close the dialog, so the user must pick
        // one of the two.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("是否继续提箱")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updOrderStatus();
                    }
                })
                .setNegativeButton("否", null);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public void modifyCaseNumFail(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 显示网络请求错误视图
     * @param isShow 是否显示
     */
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
        // Every order is marked enabled before it is shown.
        for (OrderModule data : orderList){
            data.setEnabled(true);
        }

        // In replace mode an empty page also ends load-more, so the footer stops asking. In append
        // mode an empty page ends load-more, while a non-empty page is appended and the footer is
        // reset.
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
    public void onLoadMoreRequested() {
        // The next page is only requested while the last response said one exists; otherwise the
        // footer shows the end of the list.
        if(hasNextPage){
            mIsRefresh = false;
            page++;
            mPresenter.getOrderList(page,1);
        }else {
            mOrderAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1 in replace mode.
        mIsRefresh = true;
        page = 1;
        mPresenter.getOrderList(page,1);
    }



}
