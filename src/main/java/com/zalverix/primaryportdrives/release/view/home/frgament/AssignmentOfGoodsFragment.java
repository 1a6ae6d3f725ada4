package com.zalverix.primaryportdrives.release.view.home.frgament;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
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
import com.zalverix.primaryportdrives.release.module.ScreenModule;
import com.zalverix.primaryportdrives.release.module.SourceDataModule;
import com.zalverix.primaryportdrives.release.module.SourceOfSupplyNumberModule;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.adapter.SupplyHallAdapter;
import com.zalverix.primaryportdrives.release.view.home.contract.SupplyHallContract;
import com.zalverix.primaryportdrives.release.view.home.newActivity.NewWaybillDetailActivity;
import com.zalverix.primaryportdrives.release.view.home.newActivity.SourceDetailsActivity;
import com.zalverix.primaryportdrives.release.view.home.presenter.SupplyHallPresenter;
import com.zalverix.primaryportdrives.release.widget.ConfirmTakeOrderDialog;
import com.zalverix.primaryportdrives.release.widget.NetErrorView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Lists dispatched supply orders for the current user, type 1 in every presenter call, and lets
 * the driver accept or refuse each. The list pages through the adapter's load-more, and filters
 * arrive as EventBus strings.
 */
public class AssignmentOfGoodsFragment extends BaseMVPFragment<SupplyHallPresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, SupplyHallContract.View, SupplyHallAdapter.ButtonClickListener {

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRefreshView;

    @BindView(R.id.netErrorView)
    NetErrorView netErrorView;

    private List<SourceDataModule> sourceDataModuleArrayList = new ArrayList<>();

    private SupplyHallAdapter supplyHallAdapter;

    /**
     * Page to request next. It resets to 1 on refresh or a new filter and only advances while the
     * server reports more.
     */
    private int page = 1;
    /**
     * Tells initAdapter whether a result replaces the list (true) or is appended (false).
     */
    private boolean isRefresh = true;
    private boolean hasNextPage = false;
    /**
     * True while a load-more request is waiting for its reply.
     */
    private boolean loadingMore = false;

    /**
     * Saved when Accept or Refuse is tapped, so the asynchronous success callbacks remove the row
     * that was tapped.
     */
    private int clickPosition;

    private SourceDataModule clickSourceDataModule;

    private ConfirmTakeOrderDialog mConfirmDialog;

    private String authorizeName;//上游委托方
    private String ladingNo;//提单号
    private String startAddress;//起始地址
    private String endAddress;//目的地址

    /**
     * Last page result kept for its total size, which each removed row lowers by one.
     */
    private PageData<SourceDataModule> dataModulePageData;

    @Override
    protected void initPresenter() {
        mPresenter = new SupplyHallPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_base_recycler;
    }

    @Override
    protected void init() {
        mRefreshLayout.setDragRate(0.25f);
        mRefreshLayout.setHeaderHeight(60f);
        // The refresh layout's own footer is off; paging comes from the adapter's load-more
        // listener instead.
        mRefreshLayout.setEnableLoadMore(false);

        mRefreshView.setHasFixedSize(true);
        mRefreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initRecyclerView();
        // The first load sends empty filters. Later refreshes resend whatever filter fields are
        // stored.
        mPresenter.getSourceData(UserBasicInfo.getCurrentUser().getUserId(), 1, "", "",
                "", "", page, isRefresh);
    }

    private void initRecyclerView() {
        if (supplyHallAdapter == null) {
            supplyHallAdapter = new SupplyHallAdapter(sourceDataModuleArrayList, 1);
        }
        supplyHallAdapter.setButtonClickListener(this);
        // Inflated against the RecyclerView's parent for layout params but not attached, because
        // the adapter shows it when the data is empty.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_order, (ViewGroup) mRefreshView.getParent(), false);
        TextView tv1 = (TextView) view.findViewById(R.id.content_tv);
        tv1.setText("暂无货源");
        supplyHallAdapter.setEmptyView(view);

        supplyHallAdapter.setLoadMoreView(new LoadMoreView());
        mRefreshView.setAdapter(supplyHallAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        // Adapter load-more is bound to the RecyclerView here and then reset to idle, so no footer
        // is pending before the first page arrives.
        supplyHallAdapter.setOnLoadMoreListener(this, mRefreshView);
        supplyHallAdapter.loadMoreComplete();

        supplyHallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SourceDataModule listModule= (SourceDataModule) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), SourceDetailsActivity.class);
                intent.putExtra("dispatchingUuid",listModule.getDispatchingUuid());
                // The position is passed as a string, not an int extra.
                intent.putExtra("clickPosition",position+"");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Only a reported next page triggers a request. Otherwise loadMoreEnd(false) shows the end
        // footer rather than hiding it.
        if (hasNextPage) {
            isRefresh = false;
            page++;
            loadingMore = true;
            mPresenter.getSourceData(UserBasicInfo.getCurrentUser().getUserId(), 1, authorizeName, ladingNo,
                    startAddress, endAddress, page, isRefresh);
        } else {
            supplyHallAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull to refresh reloads page 1 with the current filters and replaces the list.
        isRefresh = true;
        page = 1;
        mPresenter.getSourceData(UserBasicInfo.getCurrentUser().getUserId(), 1, authorizeName, ladingNo,
                startAddress, endAddress, page, isRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (supplyHallAdapter != null) {
            // Stops the adapter's timers so they do not keep running after the fragment is
            // destroyed.
            supplyHallAdapter.cancelAllTimers();
        }
    }

    @Override
    public void success(SourceOfSupplyNumberModule sourceOfSupplyNumberModule) {

    }

    @Override
    public void error(String e) {
        mRefreshLayout.finishRefresh();
        if (loadingMore) {
            loadingMore = false;
            if (page > 1) page--;
            supplyHallAdapter.loadMoreFail();
        }
        // Only this exact code gets the blocking dialog with a link to the waybill detail. Any
        // other message is shown as a toast.
        if (e.equals("10090008")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("您有一笔正在承运的订单,请完成运输后在承接此单")
                    .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), NewWaybillDetailActivity.class);
                            getActivity().startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog dialog = builder.create();
            // Skin "1" selects the night dialog background. Any other value uses the normal one.
            if (SPUtils.getSkin().equals("1")) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_night);
            } else {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
            }
            // Not cancelable by back or an outside touch, so only the two buttons close it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // Runs after show(), since the dialog fills its message view only once it is created.
            // It reads the private controller fields to recolor the message for the night skin. If
            // a field is missing, the trace is printed and the default color stays.
            try {
                Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
                mAlert.setAccessible(true);
                Object mAlertController = mAlert.get(dialog);
                Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
                mMessage.setAccessible(true);
                TextView mMessageView = (TextView) mMessage.get(mAlertController);
                if (SPUtils.getSkin().equals("1")) {
                    mMessageView.setTextColor(getResources().getColor(R.color.color_7886B0));
                }
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (NoSuchFieldException e1) {
                e1.printStackTrace();
            }
        } else {
            ToastUtils.showShort(e);
        }

    }

    @Override
    public void getSourceDataSuccess(PageData<SourceDataModule> dataModulePageData) {
        // Kept so later removals can lower the total size without a reload.
        this.dataModulePageData = dataModulePageData;
        mRefreshLayout.finishRefresh();
        loadingMore = false;
        sourceDataModuleArrayList = dataModulePageData.getList();
        if (dataModulePageData != null) {
            hasNextPage = dataModulePageData.hasNextPage();
            if (dataModulePageData.getList() != null) {
                initAdapter(dataModulePageData.getList());
            } else {
                initAdapter(new ArrayList<>());
            }

        } else {
            initAdapter(new ArrayList<SourceDataModule>());
        }
        // The total is posted as a string under "update_assignment_of_goods".
        EventBus.getDefault().post(""+dataModulePageData.getTotalSize(),"update_assignment_of_goods");

        // Records the filters behind this result under "assignmentOfGoods" in the application's
        // screen map.
        ScreenModule screenModule=new ScreenModule();
        screenModule.setClient(authorizeName);
        screenModule.setLadingNo(ladingNo);
        screenModule.setStartAddress(startAddress);
        screenModule.setEndAddress(endAddress);
        MainApplication.Companion.getScreenMap().put("assignmentOfGoods",screenModule);
    }

    @Override
    public void receiptSuccess(String sourceOfSupplyNodel) {
        // Posts both "0" and "1" on "refresh_home" before the dialog is shown.
        EventBus.getDefault().post("0", "refresh_home");
        EventBus.getDefault().post("1", "refresh_home");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("您已承运此订单，是否立即查看")
                .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The accepted row is removed only when a button is pressed, and both
                        // buttons remove it.
                        supplyHallAdapter.removeData(clickPosition);
                        // The posted count and the stored total both drop by one. For example, 12
                        // posts "11" and then stores 11.
                        EventBus.getDefault().post(""+(dataModulePageData.getTotalSize()-1),"update_assignment_of_goods");
                        dataModulePageData.setTotalSize(dataModulePageData.getTotalSize()-1);
                        Intent intent = new Intent(getActivity(), NewWaybillDetailActivity.class);
                        getActivity().startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        supplyHallAdapter.removeData(clickPosition);
                        EventBus.getDefault().post(""+(dataModulePageData.getTotalSize()-1),"update_assignment_of_goods");
                        dataModulePageData.setTotalSize(dataModulePageData.getTotalSize()-1);
                    }
                });
        AlertDialog dialog = builder.create();
        if (SPUtils.getSkin().equals("1")) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_night);
        } else {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            if (SPUtils.getSkin().equals("1")) {
                mMessageView.setTextColor(getResources().getColor(R.color.color_7886B0));
            }
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (NoSuchFieldException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void grabSheetSuccess(String soSupplyNo) {

    }

    @Override
    public void refuseSuccess(String sourceOfSupplyNodel) {
        // A refused row is removed at once, and the total drops by one exactly as for an accepted
        // row.
        supplyHallAdapter.removeData(clickPosition);
        EventBus.getDefault().post(""+(dataModulePageData.getTotalSize()-1),"update_assignment_of_goods");
        dataModulePageData.setTotalSize(dataModulePageData.getTotalSize()-1);
    }

    private void initAdapter(List<SourceDataModule> sourceDataModuleArrayList) {
        // A refresh replaces the data and ends load-more when the page is empty. A later page
        // appends, or ends load-more when it is empty.
        if (isRefresh) {
            supplyHallAdapter.setNewData(sourceDataModuleArrayList);
            if (sourceDataModuleArrayList.size() == 0) {
                supplyHallAdapter.loadMoreEnd(false);
            }
        } else {
            if (sourceDataModuleArrayList.size() == 0) {
                supplyHallAdapter.loadMoreEnd(false);
            } else {
                supplyHallAdapter.addData(sourceDataModuleArrayList);
                supplyHallAdapter.loadMoreComplete();
            }
        }
    }


    @Override
    public void grabSheetButtonListener(int position, SourceDataModule sourceDataModule) {

    }

    @Override
    public void acceptButtonListener(int position, SourceDataModule sourceDataModule) {
        clickSourceDataModule = sourceDataModule;
        clickPosition = position;
        // Upstream type 1 asks with a plain confirm dialog. Every other type goes through
        // ConfirmTakeOrderDialog.
        if (sourceDataModule.getUpstreamNoType() == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("确定接单?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Reads the saved module, not the parameter, so the id matches the tap
                            // that opened this dialog.
                            mPresenter.receipt(clickSourceDataModule.getId() + "");
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog dialog = builder.create();
            if (SPUtils.getSkin().equals("1")) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_night);
            } else {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
            }
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            try {
                Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
                mAlert.setAccessible(true);
                Object mAlertController = mAlert.get(dialog);
                Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
                mMessage.setAccessible(true);
                TextView mMessageView = (TextView) mMessage.get(mAlertController);
                if (SPUtils.getSkin().equals("1")) {
                    mMessageView.setTextColor(getResources().getColor(R.color.color_7886B0));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        } else {
            showConfirmDialog(1, sourceDataModule.getDispatchingUuid());
        }
    }

    @Override
    public void refuseButtonListener(int position, SourceDataModule sourceDataModule) {
        clickSourceDataModule = sourceDataModule;
        clickPosition = position;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确定拒绝?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Refusing sends the saved module's id as a string, and refuseSuccess then
                        // removes the row.
                        mPresenter.refuse(clickSourceDataModule.getId() + "");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        if (SPUtils.getSkin().equals("1")) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_night);
        } else {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            if (SPUtils.getSkin().equals("1")) {
                mMessageView.setTextColor(getResources().getColor(R.color.color_7886B0));
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提示
     */
    private void showConfirmDialog(final int i, String shippingNo) {
        // Created once and reused. Status text, order type and listener are set again on every
        // call.
        if (null == mConfirmDialog) {
            mConfirmDialog = new ConfirmTakeOrderDialog(getActivity(), R.style.DeleteDialog);
        }
        mConfirmDialog.setStatusText(i).setOrderType(shippingNo).showDialog(getActivity());

        mConfirmDialog.setOnContactClickListener(v -> {
            switch (v.getId()) {
                case R.id.confirm://  确认
                    // The loading indicator is shown before the request. Only status 1 sends a
                    // receipt.
                    showLoading();
                    // 1.接单
                    if (i == 1) {
                        mPresenter.receipt(clickSourceDataModule.getId() + "");
                    }
                    break;
            }
        });
    }



    /**
     * The position arrives as a decimal string. A non-numeric value throws NumberFormatException,
     * and the total drops by one just as on refuse.
     */
    @Subscriber(tag = "del_assignment_of_goods")
    public void delAssignmentOfGoods(String position){
        supplyHallAdapter.removeData(Integer.parseInt(position));
        EventBus.getDefault().post(""+(dataModulePageData.getTotalSize()-1),"update_assignment_of_goods");
        dataModulePageData.setTotalSize(dataModulePageData.getTotalSize()-1);
    }

    /**
     * Expects at least five comma-separated fields: client, lading no, start, end, target. Only
     * target "0" applies here, for example "A,B,C,D,0". Fewer fields throw
     * ArrayIndexOutOfBoundsException.
     */
    @Subscriber(tag = "supply_screen_data")
    public void supplyScrenData(String screenPatams) {
        if (screenPatams.split(",")[4].equals("0")) {
            authorizeName = screenPatams.split(",")[0];
            ladingNo = screenPatams.split(",")[1];
            startAddress = screenPatams.split(",")[2];
            endAddress = screenPatams.split(",")[3];
            // A new filter always restarts from page 1 and replaces the list.
            page = 1;
            isRefresh = true;
            mPresenter.getSourceData(UserBasicInfo.getCurrentUser().getUserId(), 1, screenPatams.split(",")[0], screenPatams.split(",")[1],
                    screenPatams.split(",")[2], screenPatams.split(",")[3], page, isRefresh);
        }
    }

    @Subscriber(tag = "reset_supply_screen_data")
    public void resetSupplyScrenData(String scrren) {
        // Only "0" clears this fragment's filters. It then reloads page 1 with empty strings.
        if (scrren.equals("0")) {
            authorizeName = "";
            ladingNo = "";
            startAddress = "";
            endAddress = "";
            page = 1;
            isRefresh = true;
            mPresenter.getSourceData(UserBasicInfo.getCurrentUser().getUserId(), 1, "", "",
                    "", "", page, isRefresh);
        }
    }

}
