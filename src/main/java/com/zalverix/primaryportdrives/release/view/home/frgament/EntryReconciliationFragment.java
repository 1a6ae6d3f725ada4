/*
 * Shows the current user's reconciliation records in statuses 1 and 4 as a paged list, with
 * pull-to-refresh, load-more and filters that arrive by event. Each trigger (init, onRefresh,
 * onLoadMoreRequested, the filter, reset and revisit handlers) first sets page and isRefresh and
 * then calls the presenter's getCostList. The presenter answers through success or error, and
 * those read the same two fields to decide whether initAdapter replaces or appends rows. A
 * confirmed "complete entry" removes the row and posts refresh events so other tabs can reload.
 * Every successful load stores the active filter in the application's screen map under
 * "entryReconciliation".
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

/**
 * Acts as the fragment view, the presenter's callback target, and the listener for refresh,
 * load-more and row buttons, so every request and its result pass through this one object.
 */
public class EntryReconciliationFragment extends BaseMVPFragment<ReconciliationManagementPresenter> implements BaseQuickAdapter.RequestLoadMoreListener,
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
     * Sent with every request, so this tab only lists records in statuses 1 and 4.
     */
    private Integer[] statusList = new Integer[]{1, 4};
    /**
     * Page number, starting at 1. Refreshing sets it to 1, each load-more adds one, and a failed
     * load-more takes one back off.
     */
    private int page = 1;
    /**
     * When true, the next success replaces the list. When false, the results are appended to it.
     */
    private boolean isRefresh = true;
    private boolean hasNextPage = false;
    /**
     * Set only while a load-more request is pending, so error() can tell a failed next page apart
     * from a failed refresh.
     */
    private boolean loadingMore = false;
    /**
     * Together with the three fields below, this holds the active filter, where an empty string
     * means no filter. The same values are reused by refresh, load-more and the revisit reload.
     */
    private String paymentUserName = "";
    String ladingNo = "";
    String startAddress = "";
    String endAddress = "";
    /**
     * Row index saved when the confirm dialog is accepted, then read by costCompleteEntrySuccess
     * to remove that row.
     */
    private int clickCompleteEntryPosition = 0;
    /**
     * Set by the refresh event and used once in onVisibleToUser, so the list reloads only when the
     * tab is shown again.
     */
    private boolean isAgainRefresh;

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
        // The refresh layout's own load-more is turned off because paging is done by the adapter's
        // load-more listener.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshView.setHasFixedSize(true);
        mRefreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter has to be attached before the first request, because success() writes its
        // results into it.
        initRecyclerView();
        //获取数据，刷新页面
        mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, "", "", "", "", page, isRefresh);
    }

    private void initRecyclerView() {
        if (reconciliationAdapter == null) {
            reconciliationAdapter = new ReconciliationAdapter(dataList);
        }
        reconciliationAdapter.setItemListener(this);
        // The parent is passed only to supply layout params. attachToRoot is false because the
        // adapter places the empty view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_order, (ViewGroup) mRefreshView.getParent(), false);
        TextView content_tv = view.findViewById(R.id.content_tv);
        content_tv.setText("暂无对账记录");
        reconciliationAdapter.setEmptyView(view);
        reconciliationAdapter.setLoadMoreView(new LoadMoreView());
        mRefreshView.setAdapter(reconciliationAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        reconciliationAdapter.setOnLoadMoreListener(this, mRefreshView);
        // Resets the adapter's load-more state before any data has arrived.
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
        // Example: after page 1 reports hasNextPage true, this requests page 2 with the current
        // filters. When it reports false, the footer is shown as ended and no request is made.
        if (hasNextPage) {
            isRefresh = false;
            page++;
            loadingMore = true;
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
        // Only a failed load-more rolls back. Example: page 3 fails, page drops back to 2, and the
        // next scroll asks for page 3 again. A failed refresh leaves the rows as they are.
        if (loadingMore && !isRefresh) {
            // The failed page is asked for again on the next load-more.
            page--;
            reconciliationAdapter.loadMoreFail();
        }
        loadingMore = false;
        ToastUtils.showShort(message);
    }

    @Override
    public void success(PageData<ReconciliationManagementModule> data) {
        loadingMore = false;
        mRefreshLayout.finishRefresh();
        if (data != null) {
            dataList = data.getList();
            // Decides whether the next scroll to the bottom fetches another page or ends paging.
            hasNextPage = data.hasNextPage();
            // A null response or a null list is turned into an empty list, so the size checks in
            // initAdapter always get a list.
            if (data.getList() != null) {
                initAdapter(data.getList());
            } else {
                initAdapter(new ArrayList<>());
            }
        } else {
            initAdapter(new ArrayList<>());
        }
        // Records the filter that produced this result in MainApplication's shared screen map
        // under this tab's key.
        ScreenModule screenModule = new ScreenModule();
        screenModule.setClient(paymentUserName);
        screenModule.setLadingNo(ladingNo);
        screenModule.setStartAddress(startAddress);
        screenModule.setEndAddress(endAddress);
        MainApplication.Companion.getScreenMap().put("entryReconciliation", screenModule);
    }

    @Override
    public void costCompleteEntrySuccess() {

        // Removes the row saved in clickCompleteEntryPosition, so no reload is needed here.
        reconciliationAdapter.removeData(clickCompleteEntryPosition);
        // The tag is the one refreshData listens to. Subscribers act only on their own key, so "0"
        // and "2" flag those tabs (the in-audit tab reacts to "2"), while this tab, keyed "1",
        // ignores both.
        EventBus.getDefault().post("0", "refresh_Reconciliation_list_success");
        EventBus.getDefault().post("2", "refresh_Reconciliation_list_success");

    }

    private void initAdapter(List<ReconciliationManagementModule> list) {
        // On refresh the list is replaced, and an empty result also ends load-more. On append, an
        // empty page ends paging, and otherwise the rows are added and the footer is reset for the
        // next scroll.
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
        //录入对账
        Intent intent = new Intent(getActivity(), AddOrUpdateitionalCostActivity.class);
        // The entry screen receives the assign type, the delivery and waybill ids, and the lading
        // number of the tapped record.
        intent.putExtra("waybillAssignType", reconciliationManagementModule.getWaybillAssignType());
        intent.putExtra("deliveryUuid", reconciliationManagementModule.getDeliveryUuid());
        intent.putExtra("waybillUuid", reconciliationManagementModule.getWaybillUuid());
        intent.putExtra("ladingNo", reconciliationManagementModule.getLadingNo());
        startActivity(intent);
    }

    @Override
    public void costOverListener(int position, ReconciliationManagementModule item) {
        // Records with transport status 0, or with assign type 3, get no confirmation dialog and
        // no request.
        if (item.getTransportStatus() == 0) {
            return;
        }
        if (item.getWaybillAssignType() == 3) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("您确定录入完成吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // The position is saved before the request, because the success callback
                        // does not receive it.
                        clickCompleteEntryPosition = position;
                        // The presenter is sent the record's id. Its success comes back through
                        // costCompleteEntrySuccess.
                        mPresenter.costCompleteEntry(item.getId());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog dialog = builder.create();
        // Skin "1" selects the night dialog background. Any other value gets the normal one.
        if (SPUtils.getSkin().equals("1")) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_night);
        } else {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
        }
        // The user can only close the dialog with one of its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // The dialog is shown before the field lookup, because it builds its message view when
        // first shown.
        dialog.show();
        try {
            // Reads AlertDialog's internal controller and its message TextView by reflection, only
            // to recolor the message text for the night skin.
            Field alert = AlertDialog.class.getDeclaredField("mAlert");
            alert.setAccessible(true);
            Object mAlert = alert.get(dialog);
            Field mMessage = mAlert.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlert);
            if (SPUtils.getSkin().equals("1")) {
                mMessageView.setTextColor(getResources().getColor(R.color.color_7886B0));
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

    }

    @Subscriber(tag = "bill_screen_data")
    public void reconciliationScreenData(String str) {
        // The payload is comma-separated: client, lading number, start address, end address, tab
        // key. For example, "Acme,LD01,X,Y,1" sets these four filters and reloads page 1. A key
        // other than "1" is ignored.
        if (str.split(",")[4].equals("1"))
        {
            this.paymentUserName = str.split(",")[0];
            this.ladingNo = str.split(",")[1];
            this.startAddress = str.split(",")[2];
            this.endAddress = str.split(",")[3];
            page = 1;
            isRefresh = true;
            // The split values are the same ones just stored in the filter fields.
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, str.split(",")[0], str.split(",")[1], str.split(",")[2], str.split(",")[3], page, isRefresh);
        }
    }

    @Subscriber(tag = "reset_bill_screen_data")
    public void resetSupplyScreenData(String str){
        // Only key "1" clears this tab's filters and reloads page 1 unfiltered.
        if (str.equals("1")){
            this.paymentUserName = "";
            this.ladingNo = "";
            this.startAddress = "";
            this.endAddress = "";
            page = 1;
            isRefresh = true;
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, "", "", "", "", page, isRefresh);
        }
    }

    @Subscriber(tag = "refresh_Reconciliation_list_success")
    public void refreshData(String str) {   //因为录入完成就要移除数据，所以回到其他两个页面时才能加载到最新的数据
        // Only marks the tab. The reload waits until onVisibleToUser.
        if (str.equals("1")) {
            isAgainRefresh = true;
        }
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Reloads page 1 with the current filters, once per refresh event, and clears the flag
        // first so later visits do not reload again.
        if (isAgainRefresh) {
            isAgainRefresh = false;
            page = 1;
            isRefresh = true;
            mPresenter.getCostList(UserBasicInfo.getCurrentUser().getUserId(), statusList, paymentUserName, ladingNo, startAddress, endAddress, page, isRefresh);
        }
    }
}
