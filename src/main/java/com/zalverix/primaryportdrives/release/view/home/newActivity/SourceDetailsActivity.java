package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;
import com.zalverix.primaryportdrives.release.module.SourceDetailsModule;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.tools.UnitUtils;
import com.zalverix.primaryportdrives.release.view.home.adapter.SupplyHallGoodsInfoAdapter;
import com.zalverix.primaryportdrives.release.view.home.contract.SourceDetailsContract;
import com.zalverix.primaryportdrives.release.view.home.presenter.SourceDetailsPresenter;
import com.zalverix.primaryportdrives.release.widget.ConfirmTakeOrderDialog;
import com.zalverix.primaryportdrives.release.widget.ObservableScrollView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

import org.simple.eventbus.EventBus;

/**
 * 货源详情
 */
public class SourceDetailsActivity extends BaseMVPActivity<SourceDetailsPresenter> implements ObservableScrollView.ScrollViewListener, SourceDetailsContract.View, OnRefreshListener {
    @BindView(R.id.myScrollView)
    ObservableScrollView myScrollView;
    @BindView(R.id.transaction_slip_information_rl)
    RelativeLayout transaction_slip_information_rl;
    @BindView(R.id.suitcase_information_rl)
    RelativeLayout suitcase_information_rl;
    @BindView(R.id.matters_needing_attention_rl)
    RelativeLayout matters_needing_attention_rl;
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @BindView(R.id.top_textview)
    TextView top_textview;
    @BindView(R.id.item_transaction_slip_information_ll)
    LinearLayout item_transaction_slip_information_ll;
    @BindView(R.id.item_suitcase_information_ll)
    LinearLayout item_suitcase_information_ll;
    @BindView(R.id.item_matters_needing_attention_ll)
    LinearLayout item_matters_needing_attention_ll;
    private int transactionSlipInformationTop, suitcaseInformationTop, mattersNeedingAttentionTop;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mRefreshLayout;//刷新布局
    @BindView(R.id.goodInfoRecyclerView)
    RecyclerView goodInfoRecyclerView;
    private SupplyHallGoodsInfoAdapter supplyHallGoodsInfoAdapter;
    @BindView(R.id.bottom_left_tv)
    TextView bottom_left_tv;
    @BindView(R.id.bottom_right_tv)
    TextView bottom_right_tv;
    private SourceDetailsModule sourceDetailsModule;
    private String dispatchingUuid, clickPosition;
    @BindView(R.id.totalFreightTv)
    TextView totalFreightTv;
    @BindView(R.id.portArea_and_wharf_tv)
    TextView portArea_and_wharf_tv;
    @BindView(R.id.transportDirection_tv)
    TextView transportDirection_tv;
    @BindView(R.id.station_ll)
    LinearLayout station_ll;
    @BindView(R.id.station_name_tv)
    TextView station_name_tv;
    @BindView(R.id.requirement_tv)
    TextView requirement_tv;
    @BindView(R.id.contactsName_tv)
    TextView contactsName_tv;
    @BindView(R.id.contactsMobile_tv)
    TextView contactsMobile_tv;
    @BindView(R.id.contactsTel_tv)
    TextView contactsTel_tv;
    @BindView(R.id.vesselName_and_voyageNum_tv)
    TextView vesselName_and_voyageNum_tv;
    @BindView(R.id.vesselTime_tv)
    TextView vesselTime_tv;
    @BindView(R.id.cutOffDate_tv)
    TextView cutOffDate_tv;
    @BindView(R.id.documentaryOffDate_tv)
    TextView documentaryOffDate_tv;
    @BindView(R.id.qq_tv)
    TextView qq_tv;
    @BindView(R.id.residual_response_time_rl)
    RelativeLayout residual_response_time_rl;
    @BindView(R.id.noRespRevokingTimeTv)
    TextView noRespRevokingTimeTv;
    @BindView(R.id.upstreamNameTv)
    TextView upstreamNameTv;
    @BindView(R.id.trading_sheet_tv)
    TextView trading_sheet_tv;
    @BindView(R.id.parent_ll)
    LinearLayout parent_ll;
    private CountDownTimer countDownTimer;
    @BindView(R.id.ladingNo_tv)
    TextView ladingNo_tv;
    @BindView(R.id.copy_tv)
    TextView copy_tv;
    private ConfirmTakeOrderDialog mConfirmDialog;
    @BindView(R.id.phone_image)
    ImageView phone_image;
    @BindView(R.id.fixed_telephone_image)
    ImageView fixed_telephone_image;
    @BindView(R.id.right_image)
    ImageView right_image;
    private List<SourceDetailsModule.GoodsInfoBean> goodsInfoBeanList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter = new SourceDetailsPresenter();
    }

    @Override
    protected void initData() {
        dispatchingUuid = getIntent().getStringExtra("dispatchingUuid");
        clickPosition = getIntent().getStringExtra("clickPosition");
        myScrollView.setScrollViewListener(this);
        UnitUtils.init();
        initRecyclerView();
        mRefreshLayout.setDragRate(0.25f);
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.autoRefresh();

    }

    private void initRecyclerView() {
        goodInfoRecyclerView.setHasFixedSize(true);//使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        goodInfoRecyclerView.setNestedScrollingEnabled(false);
        goodInfoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (supplyHallGoodsInfoAdapter == null) {
            supplyHallGoodsInfoAdapter = new SupplyHallGoodsInfoAdapter(goodsInfoBeanList);
        }
        goodInfoRecyclerView.setAdapter(supplyHallGoodsInfoAdapter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_source_detail;
    }

    @OnClick({R.id.bottom_left_tv, R.id.bottom_right_tv, R.id.phone_image, R.id.copy_tv, R.id.fixed_telephone_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_left_tv://拒绝
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确定拒绝么")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                mPresenter.refuse(sourceDetailsModule.getId() + "");
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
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
                break;
            case R.id.bottom_right_tv:
                String bottomRightTv = bottom_right_tv.getText().toString();
                if (bottomRightTv.equals("抢单")) {
                    showConfirmDialog(2, sourceDetailsModule.getDispatchingUuid());
                } else if (bottomRightTv.equals("接受")) {
                    if (sourceDetailsModule.getWaybillSource().equals("3")) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                        builder1.setMessage("确定接单?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        mPresenter.receipt(sourceDetailsModule.getId() + "");
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog dialog1 = builder1.create();
                        if (SPUtils.getSkin().equals("1")) {
                            dialog1.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_night);
                        } else {
                            dialog1.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
                        }
                        dialog1.setCancelable(false);
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.show();
                        try {
                            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
                            mAlert.setAccessible(true);
                            Object mAlertController = mAlert.get(dialog1);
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
                        showConfirmDialog(1, sourceDetailsModule.getDispatchingUuid());
                    }
                }
                break;
            case R.id.copy_tv:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(ladingNo_tv.getText().toString());
                ToastUtils.showShort("复制成功");
                break;
            case R.id.phone_image:
                if (!TextUtils.isEmpty(sourceDetailsModule.getContactsMobile()) && !sourceDetailsModule.getContactsMobile().equals("-"))
                    callPhone(sourceDetailsModule.getContactsMobile());
                break;
            case R.id.fixed_telephone_image:
                if (!TextUtils.isEmpty(sourceDetailsModule.getContactsTel()) && !sourceDetailsModule.getContactsTel().equals("-"))
                    callPhone(sourceDetailsModule.getContactsTel());
                break;
        }
    }

    public void callPhone(String phoneNum) {
        List<PermissionItem> mPermissionItems = new ArrayList<>();
        mPermissionItems.add(new PermissionItem(Manifest.permission.CALL_PHONE, "拨打电话", R.mipmap.ic_phone));
        PermissionUtils.checkMultiPermission(
                HiPermission.create(SourceDetailsActivity.this),
                mPermissionItems,
                new HiPermissionCallback() {
                    @Override
                    public void onPermissionAccepted() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneNum);
                        intent.setData(data);
                        startActivity(intent);
                    }
                }
        );
    }

    /**
     * 接受抢单 dialog
     *
     * @param str
     */
    private void showConfirmDialog(int type, String str) {
        if (mConfirmDialog == null) {
            mConfirmDialog = new ConfirmTakeOrderDialog(this, R.style.DeleteDialog);
        }

        mConfirmDialog.setStatusText(1)
                .setOrderType(str)
                .showDialog(this);
        mConfirmDialog.setOnContactClickListener(view -> {
            if (view.getId() == R.id.confirm) {
                showLoading();
                if (type == 1) {
                    mPresenter.receipt(sourceDetailsModule.getId() + "");
                } else if (type == 2) {
                    mPresenter.grabSheet(sourceDetailsModule.getId() + "");
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            getViewTop();
        }
    }

    private void getViewTop() {
        suitcaseInformationTop = item_suitcase_information_ll.getTop();
        mattersNeedingAttentionTop = item_matters_needing_attention_ll.getTop();
        transactionSlipInformationTop = item_transaction_slip_information_ll.getTop();
    }

    @Override
    public void error(String msg) {
        mRefreshLayout.finishRefresh();
        if (msg.equals("10090008")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您有一笔正在承运的订单,请完成运输后在承接此单")
                    .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            Intent intent = new Intent(SourceDetailsActivity.this, NewWaybillDetailActivity.class);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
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
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void success(SourceDetailsModule data) {
        mRefreshLayout.finishRefresh();
        sourceDetailsModule = data;
        if (data.getWaybillSource().equals("2")) {
            residual_response_time_rl.setVisibility(View.VISIBLE);
            bottom_right_tv.setText("抢单");
            bottom_left_tv.setVisibility(View.GONE);
            if (data.getNoRespRevokingTime() > 0) {
                countDown(data.getNoRespRevokingTime());
            }
        } else {
            residual_response_time_rl.setVisibility(View.GONE);
            bottom_right_tv.setText("接受");
            bottom_left_tv.setVisibility(View.VISIBLE);
        }
        goodsInfoBeanList = data.getGoodsInfo();
        supplyHallGoodsInfoAdapter.setNewData(goodsInfoBeanList);
        upstreamNameTv.setText(data.getAuthorizeName());
        ladingNo_tv.setText(data.getLadingNo());
        if (data.getWaybillSource().equals("1") || data.getWaybillSource().equals("2")) {
            totalFreightTv.setText("￥" + data.getTotalFreight());
        } else {
            totalFreightTv.setText("");
        }
        if (data.getTransportDirection() == 1) {
            transportDirection_tv.setText("进口");
            station_ll.setVisibility(View.VISIBLE);
        } else {
            transportDirection_tv.setText("出口");
            station_ll.setVisibility(View.GONE);
        }
        vesselName_and_voyageNum_tv.setText(data.getVesselName() + "/" + data.getVoyageNum());
        vesselTime_tv.setText(MyDateUtils.formatDate(data.getVesselTime(), "yyyy-MM-dd") == "" ? "-" : MyDateUtils.formatDate(data.getVesselTime(), "yyyy-MM-dd"));
        cutOffDate_tv.setText(MyDateUtils.formatDate(data.getCutOffDate(), "yyyy-MM-dd") == "" ? "-" : MyDateUtils.formatDate(data.getCutOffDate(), "yyyy-MM-dd"));
        documentaryOffDate_tv.setText(MyDateUtils.formatDate(data.getDocumentaryOffDate(), "yyyy-MM-dd") == "" ? "-" : MyDateUtils.formatDate(data.getDocumentaryOffDate(), "yyyy-MM-dd"));
        portArea_and_wharf_tv.setText(data.getPortArea() + "/" + data.getWharf());
        station_name_tv.setText(data.getSiteName());
        requirement_tv.setText(data.getRequirement());
        contactsName_tv.setText(data.getContactsName());
        contactsMobile_tv.setText(data.getContactsMobile());
        contactsTel_tv.setText(data.getContactsTel());
        trading_sheet_tv.setText(data.getTransactionOrderUuid() + "");
        qq_tv.setText(data.getContactsQQ());
    }

    @Override
    public void receiptSuccess(String msg) {
        EventBus.getDefault().post("0", "refresh_home");
        EventBus.getDefault().post("1", "refresh_home");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您已承运此订单，是否立即查看")
                .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Intent intent = new Intent(SourceDetailsActivity.this, NewWaybillDetailActivity.class);
                        startActivity(intent);
                        EventBus.getDefault().post(clickPosition + "", "del_assignment_of_goods");
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        EventBus.getDefault().post(clickPosition + "", "del_assignment_of_goods");
                        finish();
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

    @Override
    public void refuseSuccess(String msg) {
        EventBus.getDefault().post(clickPosition + "", "del_assignment_of_goods");
        finish();
    }

    @Override
    public void grabSheetSuccess(String msg) {
        EventBus.getDefault().post("0", "refresh_home");
        EventBus.getDefault().post("1", "refresh_home");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您已承运此订单，是否立即查看")
                .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Intent intent = new Intent(SourceDetailsActivity.this, NewWaybillDetailActivity.class);
                        startActivity(intent);
                        EventBus.getDefault().post(clickPosition + "", "del_platform_sourcing");
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        EventBus.getDefault().post(clickPosition + "", "del_platform_sourcing");
                        finish();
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

    private void countDown(long times) {
        countDownTimer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = (millisUntilFinished / 1000) / 60;
                long day = (time / 60) / 24;
                long second = (millisUntilFinished / 1000) % 60;
                int minute = (int) time % 60;
                int hour = (int) (time / 60) % 24;
                int d = (int) (time / 60) / 24;
                StringBuffer sb = new StringBuffer();
                sb.append(d + "")
                        .append("天")
                        .append(" ")
                        .append(addZeroPrefix(hour))
                        .append(":")
                        .append(addZeroPrefix(minute))
                        .append(":")
                        .append(addZeroPrefix((int) second));
                if (noRespRevokingTimeTv != null) {
                    noRespRevokingTimeTv.setText(sb.toString());
                }
            }

            @Override
            public void onFinish() {
                if (noRespRevokingTimeTv != null) {
                    noRespRevokingTimeTv.setText("0天 00:00:00");
                }
            }
        }.start();
    }

    public static String addZeroPrefix(int m) {
        if (m < 10) {
            return "0" + m;
        } else {
            return m + "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        Log.e("scrollY", y + "");
        if (suitcaseInformationTop != 0 && mattersNeedingAttentionTop != 0 && transactionSlipInformationTop != 0) {
            if (y >= suitcaseInformationTop && y < mattersNeedingAttentionTop) {
                top_textview.setText("提箱信息");
                top_ll.setVisibility(View.VISIBLE);
            } else if (y >= mattersNeedingAttentionTop && y < transactionSlipInformationTop) {
                top_textview.setText("注意事项");
                top_ll.setVisibility(View.VISIBLE);
            } else if (y >= transactionSlipInformationTop) {
                top_textview.setText("交易单信息");
                top_ll.setVisibility(View.VISIBLE);
            } else {
                top_ll.setVisibility(View.GONE);
            }
        } else {
            top_ll.setVisibility(View.GONE);
            getViewTop();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.selectSourceDetails(dispatchingUuid);
    }


}
