/*
 * Shows the current user's reconciliation (cost) records as a paged list, loading each page
 * through the presenter's getCostList and receiving results in success or error. Pull-to-refresh,
 * filter events and a pending-refresh flag all reset to page 1 with isRefresh true, while
 * load-more bumps page and clears isRefresh. initAdapter then replaces or appends rows according
 * to isRefresh. Marking a row's cost entry complete goes through a confirmation dialog, then
 * costCompleteEntry, then costCompleteEntrySuccess, which updates the row remembered at confirm
 * time.
 */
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
import com.zalverix.primaryportdrives.release.module.ReconciliationManagementModule;
import com.zalverix.primaryportdrives.release.module.ScreenModule;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.adapter.ReconciliationAdapter;
import com.zalverix.primaryportdrives.release.view.home.contract.ReconciliationManagementContract;
import com.zalverix.primaryportdrives.release.view.home.newActivity.AddOrUpdateitionalCostActivity;
import com.zalverix.primaryportdrives.release.view.home.newActivity.NewWaybillDetailActivity;
import com.zalverix.primaryportdrives.release.view.home.presenter.ReconciliationManagementPresenter;
import com.zalverix.primaryportdrives.release.widget.NetErrorView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AllReconciliationFragment extends BaseMVPFragment<ReconciliationManagementPresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener
        , OnRefreshListener, ReconciliationAdapter.ItemListener, ReconciliationManagementContract.View {
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRefreshView;
    @BindView(R.id.netErrorView)
    NetErrorView netErrorView;

    private ReconciliationAdapter reconciliationAdapter;
    private List<ReconciliationManagementModule> dataList = new ArrayList<>();

    /**
     * Empty status filter sent with every list request; nothing in this class changes it.
     */
    private Integer[] statusList = new Integer[]{};
    /**
     * Page numbers start at 1; error steps this back when a load-more fails.
     */
    private int page = 1;
    /**
     * Decides in initAdapter whether a result replaces the list (true) or is appended (false).
     */
    private boolean isRefresh = true;
    private boolean hasNextPage = false;
    /**
     * True only while a load-more request is pending, so error knows whether to undo page++.
     */
    private boolean loadingMore = false;
    /**
     * Current filter values, set by the bill_screen_data event and cleared by the reset event;
     * empty means unfiltered.
     */
    private String paymentUserName = "";
    String ladingNo="";
    String startAddress="";
    String endAddress="";

    /**
     * Row index saved when completion is confirmed and read back in costCompleteEntrySuccess; it
     * is not updated on cancel.
     */
    private int clickCompleteEntryPosition = 0;

    /**
     * Set by refreshData and consumed by onVisibleToUser, so a reload requested while hidden runs
     * on next show.
     */
    private boolean isAgainRefresh = false;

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
        // The refresh layout only handles pull-to-refresh; paging at the bottom is driven by the
        // adapter's load-more listener.
        mRefreshLayout.setEnableLoadMore(false);

        mRefreshView.setHasFixedSize(true);
        mRefreshView.setLayoutManager(new LinearLayoutManager(getActivity()));

        initRecyclerView();

        // First load uses the field defaults, page 1 with isRefresh true, and empty filters, so
        // its result replaces the list.
        mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, "", "", "", "",
                page, isRefresh);
    }

    private void initRecyclerView() {
        // The adapter is built once and reused if init runs again, but is rebound to the current
        // RecyclerView each time.
        if (reconciliationAdapter == null)
            reconciliationAdapter = new ReconciliationAdapter(dataList);
        reconciliationAdapter.setItemListener(this);
        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter shows it when its data is empty.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_order, (ViewGroup) mRefreshView.getParent(), false);
        TextView contentTv = inflate.findViewById(R.id.content_tv);
        contentTv.setText("暂无对账记录");
        reconciliationAdapter.setEmptyView(inflate);
        reconciliationAdapter.setLoadMoreView(new LoadMoreView());
        mRefreshView.setAdapter(reconciliationAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        reconciliationAdapter.setOnLoadMoreListener(this, mRefreshView);
        reconciliationAdapter.loadMoreComplete();
        reconciliationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which holds every loaded page after addData
                // appends.
                ReconciliationManagementModule reconciliationItem = (ReconciliationManagementModule) adapter.getData().get(position);

                Intent intent = new Intent(getActivity(), NewWaybillDetailActivity.class);
                intent.putExtra("waybillUuid", reconciliationItem.getWaybillUuid());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // hasNextPage comes from the last successful response. Example: page 1 reports more, so
        // scrolling to the end requests page 2 in append mode; if that fails, error returns page
        // to 1.
        if (hasNextPage) {
            isRefresh = false;
            page++;
            loadingMore = true;
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, paymentUserName, ladingNo,
                    startAddress, endAddress, page, isRefresh);
        } else {
            reconciliationAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Keeps the current filters and restarts from page 1 in replace mode.
        isRefresh = true;
        page = 1;
        mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, paymentUserName, ladingNo,
                startAddress, endAddress, page, isRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void costEntryListener(int position, ReconciliationManagementModule reconciliationItem) {

        Intent intent = new Intent(getActivity(), AddOrUpdateitionalCostActivity.class);
        intent.putExtra("waybillAssignType", reconciliationItem.getWaybillAssignType());
        intent.putExtra("deliveryUuid", reconciliationItem.getDeliveryUuid());
        intent.putExtra("waybillUuid", reconciliationItem.getWaybillUuid());
        intent.putExtra("ladingNo", reconciliationItem.getLadingNo());
        startActivity(intent);
    }

    @Override
    public void costOverListener(int position, ReconciliationManagementModule reconciliationItem) {
        // Rows with transport status 0 or assign type 3 get no dialog; the tap is silently
        // ignored.
        if (reconciliationItem.getTransportStatus() == 0) {
            return;
        }

        if (reconciliationItem.getWaybillAssignType() == 3) {
            return;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("您确定录入完成吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // Stored only on confirm, just before the request, so the success callback
                        // updates this row.
                        clickCompleteEntryPosition = position;
                        mPresenter.costCompleteEntry(reconciliationItem.getId());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        AlertDialog alertDialog = builder.create();
        // Skin "1" selects the night background; the same check later picks the message color.
        if (SPUtils.getSkin().equals("1")) {
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_night);
        } else {
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
        }
        // The dialog can be closed only by its two buttons, not by back or an outside touch.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // Recolor the dialog's message text for the night skin via reflection
        Field mAlert = null;
        try {
            // Runs after show() so the dialog's content views exist. If either private field
            // cannot be found or read, the exception is printed and the message keeps its default
            // color.
            mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(alertDialog);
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


    @Override
    public void error(String msg) {
        mRefreshLayout.finishRefresh();
        // Only a failed load-more moves page back. Example: a page 3 request fails, page returns
        // to 2 and the footer shows the retry state, so the next attempt asks for page 3 again. A
        // failed refresh just stops the spinner.
        if (loadingMore && !isRefresh) {
            page--;
            reconciliationAdapter.loadMoreFail();
        }
        loadingMore = false;
        ToastUtils.showShort(msg);
    }

    @Override
    public void success(PageData<ReconciliationManagementModule> pageData) {
        mRefreshLayout.finishRefresh();
        loadingMore = false;

        // A null response or a null list is passed on as an empty list, so initAdapter still
        // clears or ends paging.
        if (pageData != null) { // 当前页数据不为空 则进行处理
            dataList = pageData.getList();
            hasNextPage = pageData.hasNextPage();
            if (pageData.getList() != null) {
                initAdapter(pageData.getList());
            } else {
                initAdapter(new ArrayList<>());
            }
        } else {
            initAdapter(new ArrayList<>());
        }

        // After every successful load, the filters in effect are stored under "allReconciliation"
        // in the app-wide screen map.
        ScreenModule screenModule = new ScreenModule();
        screenModule.setClient(paymentUserName);
        screenModule.setLadingNo(ladingNo);
        screenModule.setStartAddress(startAddress);
        screenModule.setEndAddress(endAddress);
        MainApplication.Companion.getScreenMap().put("allReconciliation", screenModule);
    }

    @Override
    public void costCompleteEntrySuccess() {

        // Uses the index saved at confirm time. A row with cost status 1 is redrawn with status 2,
        // any other status with 5.
        ReconciliationManagementModule reconciliationManageItem = (ReconciliationManagementModule) reconciliationAdapter.getData().get(clickCompleteEntryPosition);
        if (reconciliationManageItem.getCostStatus() == 1) {
            reconciliationAdapter.refreshItem(clickCompleteEntryPosition, 2);
        } else {
            reconciliationAdapter.refreshItem(clickCompleteEntryPosition, 5);
        }

        // Posts "1" and "2" on the refresh tag; refreshData here reacts only to "0", so this
        // fragment does not reload itself.
        EventBus.getDefault().post("1", "refresh_Reconciliation_list_success");
        EventBus.getDefault().post("2", "refresh_Reconciliation_list_success");
    }

    private void initAdapter(List<ReconciliationManagementModule> list) {
        // In replace mode an empty result also ends load-more so no page 2 is requested. In append
        // mode an empty page ends paging; otherwise rows are appended and the footer reset.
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
    public void reconciliationScreenData(String message) {
        // The message is comma-separated: client, lading number, start address, end address and a
        // target flag. Only flag "0" applies here; for example "A,B,C,D,0" filters by those four
        // values and reloads from page 1.
        if (message.split(",")[4].equals("0")) {
            paymentUserName = message.split(",")[0];
            ladingNo = message.split(",")[1];
            startAddress = message.split(",")[2];
            endAddress = message.split(",")[3];

            page = 1;
            isRefresh = true;
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, message.split(",")[0],
                    message.split(",")[1], message.split(",")[2], message.split(",")[3],
                    page, isRefresh);
        }
    }

    @Subscriber(tag = "reset_bill_screen_data")
    public void resetSupplyScreenData(String message) {
        // Only "0" clears this fragment's filters and reloads the first page unfiltered.
        if (message.equals("0")) {
            paymentUserName = "";
            ladingNo = "";
            startAddress = "";
            endAddress = "";

            page = 1;
            isRefresh = true;
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, "", "", "", "",
                    page, isRefresh);
        }
    }

    @Subscriber(tag = "refresh_Reconciliation_list_success")
    public void refreshData(String message) {
        // Only marks a pending reload; the request is made once the fragment becomes visible.
        if (message.equals("0")) {
            isAgainRefresh = true;
        }
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        if (isAgainRefresh) {
            // Cleared before requesting, so each event causes exactly one reload.
            isAgainRefresh = false;
            page = 1;
            isRefresh = true;
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, paymentUserName, ladingNo,
                    startAddress, endAddress, page, isRefresh);
        }
    }

}
