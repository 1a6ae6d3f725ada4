/*
 * Shows a paged, pull-to-refresh list of supply sources fetched through SupplyHallPresenter with
 * type 2, and lets the user grab one. Refresh, load-more and filter events all call getSourceData
 * with the current page and isRefresh flag. The reply arrives in getSourceDataSuccess or error,
 * and initAdapter uses that flag to replace or append the adapter data. A grab goes from the
 * adapter button to a confirm dialog, then to the presenter, then to grabSheetSuccess, which
 * removes the row at the stored position. Total counts are published on the
 * update_platform_sourcing EventBus tag, and the screen subscribers set the filter fields that
 * every later request uses.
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

public class PlatformSourcingFragment extends BaseMVPFragment<SupplyHallPresenter> implements BaseQuickAdapter.RequestLoadMoreListener
        , OnRefreshListener, SupplyHallContract.View
        , SupplyHallAdapter.ButtonClickListener {
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRefreshView;

    @BindView(R.id.netErrorView)
    NetErrorView netErrorView;

    /**
     * Created once and kept across initRecyclerView calls; initAdapter later fills it through
     * setNewData and addData.
     */
    private SupplyHallAdapter supplyHallAdapter;
    private List<SourceDataModule> sourceDataModuleArrayList = new ArrayList<>();


    /**
     * 1-based page of the current request: reset to 1 by refresh and filter changes, raised by
     * load-more, and lowered again if that load fails.
     */
    private int page = 1;
    /**
     * isRefresh tells initAdapter whether to replace or append a reply; hasNextPage comes from the
     * last reply and gates onLoadMoreRequested.
     */
    private boolean isRefresh = true, hasNextPage = false;
    /**
     * True while a load-more request is waiting for its reply.
     */
    private boolean loadingMore = false;

    //筛选
    private String authorizeName;
    /**
     * Together with authorizeName these are the filter values sent with each refresh and
     * load-more; they stay null until a filter event sets them, while init sends empty strings
     * instead.
     */
    private String ladingNo;
    private String startAddress;
    private String endAddress;

    private ConfirmTakeOrderDialog mConfirmDialog;

    //位置
    private int clickPosition;
    /**
     * Row data and position captured when the grab button is tapped; the grab request uses its id
     * and grabSheetSuccess removes the row at clickPosition.
     */
    private SourceDataModule clickSourceDataModule;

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
        // The header moves a quarter of the finger distance; the layout's own load-more is off
        // because the adapter's load-more listener drives paging.
        mRefreshLayout.setDragRate(0.25f);
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setEnableLoadMore(false);

        mRefreshView.setHasFixedSize(true);
        mRefreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initRecyclerView();

        // First load asks for page 1 in replace mode with every filter empty.
        mPresenter.getSourceData(UserBasicInfo.getCurrentUser().getUserId(), 2, "", "", "", "", page, isRefresh);
    }


    private void initRecyclerView() {
        if (supplyHallAdapter == null) {
            supplyHallAdapter = new SupplyHallAdapter(sourceDataModuleArrayList, 2);
        }
        supplyHallAdapter.setButtonClickListener(this);
        // The empty view is inflated against the RecyclerView's parent without being attached, so
        // its layout params come from that parent.
        supplyHallAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_order, (ViewGroup) mRefreshView.getParent(), false));
        supplyHallAdapter.setLoadMoreView(new LoadMoreView());
        mRefreshView.setAdapter(supplyHallAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        supplyHallAdapter.setOnLoadMoreListener(this, mRefreshView);
        // Puts the adapter's load-more footer in its idle state before any data arrives.
        supplyHallAdapter.loadMoreComplete();
        supplyHallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SourceDataModule sourceDataModule = (SourceDataModule) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), SourceDetailsActivity.class);
                intent.putExtra("dispatchingUuid", sourceDataModule.getDispatchingUuid());
                // The position travels as a string, the same form delPlatformSourcing parses back
                // with Integer.parseInt.
                intent.putExtra("clickPosition", position + "");
                startActivity(intent);
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // Without a next page the footer switches to its end state (false keeps it visible) and no
        // request is sent.
        if (hasNextPage) {
            isRefresh = false;
            page++;
            // Marks the request so error can undo the page increment; e.g. page 2 becomes 3 here
            // and falls back to 2 if the request fails, so the next attempt asks for 3 again.
            loadingMore = true;
            mPresenter.getSourceData(UserBasicInfo.getCurrentUser().getUserId(), 2, authorizeName, ladingNo, startAddress, endAddress, page, isRefresh);
        } else {
            supplyHallAdapter.loadMoreEnd(false);
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from page 1 with the current filters, and getSourceDataSuccess
        // then replaces the whole list.
        isRefresh = true;
        page = 1;
        mPresenter.getSourceData(UserBasicInfo.getCurrentUser().getUserId(), 2, authorizeName, ladingNo, startAddress, endAddress, page, isRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any timers the adapter still runs so they do not outlive the fragment.
        if (supplyHallAdapter != null) supplyHallAdapter.cancelAllTimers();
    }


    @Override
    public void error(String error) {
        // Ends the header spinner for any failed request; only a failed load-more also rolls the
        // page back and shows the footer's retry state.
        mRefreshLayout.finishRefresh();
        if (loadingMore) {
            loadingMore = false;
            if (page > 1) page--;
            supplyHallAdapter.loadMoreFail();
        }
        // One specific error code gets a blocking dialog whose positive button opens
        // NewWaybillDetailActivity; any other error text is shown as a short toast.
        if (error.equals("10090008")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("您有一笔正在承运的订单,请完成运输后在承接此单")
                    .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int i) {
                            di.dismiss();
                            Intent intent = new Intent(getActivity(), NewWaybillDetailActivity.class);
                            getActivity().startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int i) {
                            di.dismiss();
                        }
                    });
            AlertDialog dialog = builder.create();
            // Skin value "1" selects the night background; any other value uses the default one.
            if (SPUtils.getSkin().equals("1")) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_night);
            } else {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
            }
            // Neither back nor an outside tap closes the dialog, so it ends only through one of
            // its two buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Recolor the dialog's message text for the night skin via its internal controller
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
                // A missing or inaccessible field is only logged, and the dialog keeps its default
                // text color.
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort(error);
        }
    }

    /**
     * Last page reply; its total size is lowered locally on each row removal, so the published
     * count stays in step without a reload.
     */
    PageData<SourceDataModule> dataModulePageData;

    @Override
    public void getSourceDataSuccess(PageData<SourceDataModule> sourceData) {
        dataModulePageData = sourceData;
        mRefreshLayout.finishRefresh();
        loadingMore = false;
        sourceDataModuleArrayList = sourceData.getList();

        if (sourceData != null) {
            // hasNextPage from this reply decides whether the next load-more sends a request.
            hasNextPage = sourceData.hasNextPage();
            if (sourceData.getList() != null) {
                // A null list becomes an empty one, so initAdapter can still clear the list or end
                // load-more.
                initAdapter(sourceData.getList());
            } else {
                initAdapter(new ArrayList<SourceDataModule>());
            }
        } else {
            initAdapter(new ArrayList<SourceDataModule>());
        }

        // Publishes the server total as a string on update_platform_sourcing, e.g. "25" for 25
        // sources.
        EventBus.getDefault().post("" + sourceData.getTotalSize(), "update_platform_sourcing");


        // Stores the filters behind this reply under "platformSourcing" in the application's
        // screen map, where other code can read the active filter.
        ScreenModule module = new ScreenModule();
        module.setClient(authorizeName);
        module.setLadingNo(ladingNo);
        module.setStartAddress(startAddress);
        module.setEndAddress(endAddress);
        MainApplication.Companion.getScreenMap().put("platformSourcing", module);
    }

    @Override
    public void grabSheetSuccess(String msg) {
        // Posts both "0" and "1" on refresh_home so subscribers reload for each value.
        EventBus.getDefault().post("0", "refresh_home");
        EventBus.getDefault().post("1", "refresh_home");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("您已承运此订单，是否立即查看")
                .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        di.dismiss();
                        // Either button removes the grabbed row and lowers the total by one; e.g.
                        // a total of 10 posts "9" and then stores 9, so the next removal posts
                        // "8".
                        supplyHallAdapter.removeData(clickPosition);
                        EventBus.getDefault().post("" + (dataModulePageData.getTotalSize() - 1), "update_platform_sourcing");
                        dataModulePageData.setTotalSize(dataModulePageData.getTotalSize() - 1);
                        Intent intent = new Intent(getActivity(), NewWaybillDetailActivity.class);
                        getActivity().startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        di.dismiss();
                        // Same removal and count update as the positive button, but without
                        // leaving the screen.
                        supplyHallAdapter.removeData(clickPosition);
                        EventBus.getDefault().post("" + (dataModulePageData.getTotalSize() - 1), "update_platform_sourcing");
                        dataModulePageData.setTotalSize(dataModulePageData.getTotalSize() - 1);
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
        // Recolor the dialog's message text for the night skin via its internal controller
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
            // As in error, a failed lookup is only logged and the default color stays.
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Count replies are not used by this screen.
     */
    @Override
    public void success(SourceOfSupplyNumberModule number) {

    }

    /**
     * A refresh reply replaces the data and ends load-more when it is empty; a load-more reply
     * appends and reopens the footer, or ends load-more when the page came back empty.
     */
    private void initAdapter(List<SourceDataModule> list) {
        if (isRefresh) {
            supplyHallAdapter.setNewData(list);
            if (list.size() == 0) {
                supplyHallAdapter.loadMoreEnd(false);
            }
        } else {
            if (list.size() == 0) {
                supplyHallAdapter.loadMoreEnd(false);
            } else {
                supplyHallAdapter.addData(list);
                supplyHallAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Accept and refuse buttons do nothing here; only the grab button is handled.
     */
    @Override
    public void acceptButtonListener(int position, SourceDataModule dataModule) {

    }

    @Override
    public void refuseButtonListener(int position, SourceDataModule dataModule) {

    }

    /**
     * Receipt and refuse replies are ignored by this screen.
     */
    @Override
    public void receiptSuccess(String msg) {

    }

    @Override
    public void refuseSuccess(String msg) {

    }

    @Override
    public void grabSheetButtonListener(int position, SourceDataModule dataModule) {
        clickSourceDataModule = dataModule;
        clickPosition = position;
        // Status 1 is the only value the confirm handler turns into a grab request; the
        // dispatching uuid is passed as the dialog's order type.
        showConfirmDialog(1, dataModule.getDispatchingUuid());
    }

    private void showConfirmDialog(final int i, final String orderType) {
        // The dialog is built once and reused, but its click listener is replaced on each show so
        // it captures this call's status value.
        if (mConfirmDialog == null) {
            mConfirmDialog = new ConfirmTakeOrderDialog(getActivity(), R.style.DeleteDialog);
        }
        mConfirmDialog.setStatusText(i).setOrderType(orderType)
                .showDialog(getActivity());
        mConfirmDialog.setOnContactClickListener(view -> {
            if (view.getId() == R.id.confirm) {
                // Shows the loading state before the grab request, whose outcome arrives in
                // grabSheetSuccess or error.
                showLoading();
                if (i == 1) {
                    mPresenter.grabSheet(clickSourceDataModule.getId() + "");
                }
            }
        });
    }

    @Subscriber(tag = "supply_screen_data")
    public void supplyScrenData(String data) {
        // The event holds five comma-separated fields: client, lading number, start address, end
        // address and a flag. Only flag "1" applies them, e.g. "A,B,C,D,1" filters by client A and
        // reloads page 1 in replace mode.
        if (data.split(",")[4].equals("1")) {
            authorizeName = data.split(",")[0];
            ladingNo = data.split(",")[1];
            startAddress = data.split(",")[2];
            endAddress = data.split(",")[3];
            page = 1;
            isRefresh = true;
            mPresenter.getSourceData(UserBasicInfo.getCurrentUser().getUserId(), 2, data.split(",")[0], data.split(",")[1], data.split(",")[2], data.split(",")[3], page, isRefresh);
        }
    }

    @Subscriber(tag = "reset_supply_screen_data")
    public void resetSupplyScrenData(String isReset) {
        // Only "1" clears all four filters to empty strings and reloads the first page.
        if (isReset.equals("1")) {
            authorizeName = "";
            ladingNo = "";
            startAddress = "";
            endAddress = "";
            page = 1;
            isRefresh = true;
            mPresenter.getSourceData(UserBasicInfo.getCurrentUser().getUserId(), 2, "", "", "", "", page, isRefresh);
        }
    }

    @Subscriber(tag = "del_platform_sourcing")
    public void delPlatformSourcing(String position) {
        // The position arrives as a decimal string; the row is removed and the total lowered by
        // one, just as after a grab.
        supplyHallAdapter.removeData(Integer.parseInt(position));
        EventBus.getDefault().post("" + (dataModulePageData.getTotalSize() - 1), "update_platform_sourcing");
        dataModulePageData.setTotalSize(dataModulePageData.getTotalSize() - 1);
    }

}
