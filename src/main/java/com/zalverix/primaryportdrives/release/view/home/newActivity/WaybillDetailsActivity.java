/*
 * Shows one transport waybill and lets the driver act on it. initData reads the waybill id from
 * the intent, asks the presenter for the details and the reconciliation records, and the presenter
 * answers through the WaybillDetailsContract.View callbacks, which fill the list adapters. The
 * bottom-right button drives a check-in. For some statuses it first shows a popup offering a photo
 * voucher upload; otherwise it starts a one-shot location fix whose callback sends the next status
 * to the presenter. Picked photos go through UploadUtil. Finished URLs collect in imageMap under
 * the chosen status key, at most five, and are sent as a voucher when all succeed. EventBus
 * subscribers patch local state when other screens change images, costs, comments or the abnormal
 * flag. Cached section offsets and the scroll position decide the floating section title.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;
import com.zalverix.primaryportdrives.release.module.ImageModule;
import com.zalverix.primaryportdrives.release.module.ReconsiderRecordInfoModule;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsEntity;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsModule;
import com.zalverix.primaryportdrives.release.module.UploadVoucherModule;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;
import com.zalverix.primaryportdrives.release.tools.NetworkUtils;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.tools.UnitUtils;
import com.zalverix.primaryportdrives.release.uploadMoreImage.OnUploadListener;
import com.zalverix.primaryportdrives.release.uploadMoreImage.UploadUtil;
import com.zalverix.primaryportdrives.release.view.home.adapter.AbnormalRecordAdapter;
import com.zalverix.primaryportdrives.release.view.home.adapter.ReconsiderationOfReconciliationAdapter;
import com.zalverix.primaryportdrives.release.view.home.adapter.TransportNodeAdapter;
import com.zalverix.primaryportdrives.release.view.home.adapter.WaybillAccessoriesAdapter;
import com.zalverix.primaryportdrives.release.view.home.adapter.WaybillGoodsInfoAdapter;
import com.zalverix.primaryportdrives.release.view.home.contract.WaybillDetailsContract;
import com.zalverix.primaryportdrives.release.view.home.presenter.WaybillDetailsPresenter;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.ObservableScrollView;
import com.zalverix.primaryportdrives.release.widget.popupwindow.PublicPopupWindow;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 运单详情
 */
public class WaybillDetailsActivity extends BaseMVPActivity<WaybillDetailsPresenter> implements AMapLocationListener, AbnormalRecordAdapter.RevokeBtnClickListener, OnRefreshListener, TransportNodeAdapter.ItemListener, WaybillAccessoriesAdapter.ImageClickListener, JDTitleBar.OnClickTitleBarListener, ObservableScrollView.ScrollViewListener, WaybillDetailsContract.View {

    @BindView(R.id.waybillUuid_tv)
    TextView waybillUuid_tv;
    @BindView(R.id.copy_tv)
    TextView copy_tv;
    @BindView(R.id.qq_tv)
    TextView qq_tv;
    @BindView(R.id.ladingNo_tv)
    TextView ladingNo_tv;
    @BindView(R.id.vesselName_and_voyageNum_tv)
    TextView vesselName_and_voyageNum_tv;
    @BindView(R.id.vesselTime_tv)
    TextView vesselTime_tv;
    @BindView(R.id.authorizeName_tv)
    TextView authorizeName_tv;

    @BindView(R.id.transportDirection_tv)
    TextView transportDirection_tv;
    @BindView(R.id.portArea_and_wharf_tv)
    TextView portArea_and_wharf_tv;
    @BindView(R.id.start_point_tv)
    TextView start_point_tv;
    @BindView(R.id.end_point_tv)
    TextView end_point_tv;
    @BindView(R.id.cutOffDate_tv)
    TextView cutOffDate_tv;
    @BindView(R.id.documentaryOffDate_tv)
    TextView documentaryOffDate_tv;

    @BindView(R.id.contactsName_tv)
    TextView contactsName_tv;
    @BindView(R.id.contactsMobile_tv)
    TextView contactsMobile_tv;
    @BindView(R.id.contactsTel_tv)
    TextView contactsTel_tv;
    @BindView(R.id.phone_image)
    ImageView phone_image;
    @BindView(R.id.fixed_telephone_image)
    ImageView fixed_telephone_image;
    @BindView(R.id.requirement_tv)
    TextView requirement_tv;
    @BindView(R.id.station_name_tv)
    TextView station_name_tv;
    @BindView(R.id.station_name_tv2)
    TextView station_name_tv2;
    @BindView(R.id.station_phone_tv)
    TextView station_phone_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.ic_llphone)
    ImageView ic_llphone;
    @BindView(R.id.end_name_tv)
    TextView end_name_tv;
    @BindView(R.id.end_phone_tv)
    TextView end_phone_tv;
    @BindView(R.id.ic_llphone2)
    ImageView ic_llphone2;
    @BindView(R.id.view_protocol_tv)
    TextView view_protocol_tv;
    @BindView(R.id.go_supply_hall_btn)
    Button go_supply_hall_btn;

    @BindView(R.id.agreement_ll)
    LinearLayout agreement_ll;
    //底部按钮
    @BindView(R.id.bottom_left_tv)
    TextView bottom_left_tv;
    @BindView(R.id.bottom_right_tv)
    TextView bottom_right_tv;
    //传进来的运单id
    private String waybillUuid;
    //获取运单详情返回的对象
    private TransportationDetailsModule transportationDetailsModule;
    //存放异常记录
    private List<TransportationDetailsModule.ExceptionInfoAppBean> abnormalList = new ArrayList<>();
    //运单对象
    private List<TransportationDetailsModule.EnclosureInfoAppBean> yunDanList = new ArrayList<>();
    //运输节点List
    private List<TransportationDetailsModule.StatusRecordBean> nodeList = new ArrayList<>();
    //对账复议
    private List<ReconsiderRecordInfoModule> reconsiderationOfReconciliationList = new ArrayList<>();
    /**
     * Built once in initRecyclerView over the empty reconsideration list;
     * getReconsiderRecordInfoSuccess later swaps its rows with setNewData rather than creating a
     * new adapter.
     */
    private ReconsiderationOfReconciliationAdapter reconsiderationOfReconciliationAdapter;
    //照片选择集合
    private List<LocalMedia> mPhotos = new ArrayList<>();
    //货物信息
    private List<TransportationDetailsModule.GoodsInfoBean> goodsInfoBeanList = new ArrayList<>();
    //运输节点图片信息      status list
    private Map<String, List<String>> imageMap = new HashMap<>();
    /**
     * Working buffer for the URLs of the current upload batch. onActivityResult resets it to an
     * empty list before each batch. onThreadFinish merges it with the existing imageMap entry,
     * removes duplicates and caps it at five before storing it back.
     */
    private List<String> imgList = new ArrayList<>();
    //声明Adapter
    private AbnormalRecordAdapter abnormalRecordAdapter;    //异常中途记录
    /**
     * Like the other adapters, created once and bound to a field list. Later data arrives through
     * setNewData or item-level refresh calls, so the same instance serves every reload.
     */
    private TransportNodeAdapter transportNodeAdapter;      //运输节点
    private WaybillAccessoriesAdapter waybillAccessoriesAdapter; //运单附件
    private WaybillGoodsInfoAdapter waybillGoodsInfoAdapter; //货物信息
    //刷新控件
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.reconciliation_recyclerview)
    RecyclerView reconciliation_recyclerview;
    @BindView(R.id.waybill_accessories_recyclerview)
    RecyclerView waybill_accessories_recyclerview;
    @BindView(R.id.transport_node_recyclerview)
    RecyclerView transport_node_recyclerview;
    @BindView(R.id.error_recyclerview)
    RecyclerView error_recyclerview;  //异常中途
    @BindView(R.id.goodsInfo_recyclerview)
    RecyclerView goodsInfo_recyclerview; //货物信息
    @BindView(R.id.status_tv)
    TextView status_tv;
    //判断该点击了哪个删除异常按钮
    private int revokeClickPosition = 0;
    //判断该点击修改还是删除估价
    private int costClickPosition = 0;
    //status   string
    private Map<Integer, String> statusTextMap = new HashMap<>();
    //高德地图定位服务
    private AMapLocationClient mLocationClient;
    //高德地图定位参数设置
    private AMapLocationClientOption mLocationOption;
    //纬度
    private double Latitude;
    //经度
    private double Longitude;
    /**
     * Created in initData. Its listener callbacks are where isRunning is cleared, where imageMap
     * fills with uploaded URLs and where uploadVoucher is triggered.
     */
    private UploadUtil mUploadUtil;
    //当前是否在上传
    private volatile boolean isRunning = false;
    //点击第几个item的图片
    private int selectPhotoPosition;
    //各板块布局，用于计算顶部悬浮标题
    @BindView(R.id.item_suitcase_information_ll)
    LinearLayout item_suitcase_information_ll;
    @BindView(R.id.item_reconsideration_of_reconciliation_ll)
    LinearLayout item_reconsideration_of_reconciliation_ll;
    @BindView(R.id.item_matters_needing_attention_ll)
    LinearLayout item_matters_needing_attention_ll;
    @BindView(R.id.item_cargo_information_ll)
    LinearLayout item_cargo_information_ll;
    @BindView(R.id.item_waybill_accessories_ll)
    LinearLayout item_waybill_accessories_ll;
    @BindView(R.id.item_abnormal_record_ll)
    LinearLayout item_abnormal_record_ll;
    @BindView(R.id.myScrollView)
    ObservableScrollView myScrollView;
    @BindView(R.id.top_textview)
    TextView top_textview;
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    /**
     * Section offsets cached by getViewTop and compared with the scroll position in isShowTopLL. A
     * value of zero is treated as not yet laid out.
     */
    private int item_suitcase_information_top; //提箱信息的top
    private int item_matters_needing_attention_top; //注意事项的top
    private int item_cargo_information_top; //货物信息的top
    private int item_waybill_accessories_top; //运单附件的top
    private int item_reconsideration_of_reconciliation_top; //对账复议的top
    private int item_abnormal_record_top; //异常记录的top
    @BindView(R.id.totalFreight_tv)
    TextView totalFreight_tv; //合计运费
    @BindView(R.id.parent_ll)
    LinearLayout parent_ll;
    /**
     * Only one popup is kept. showPopupWindow dismisses any previous instance before building a
     * new one, so two check-in prompts never stack.
     */
    private PublicPopupWindow publicPopupWindow;
    @BindView(R.id.have_data_ll)
    LinearLayout have_data_ll;
    @BindView(R.id.no_yun_dan_ll)
    LinearLayout no_yun_dan_ll;
    @BindView(R.id.transport_node_ll)
    LinearLayout transport_node_ll;
    //点击的状态
    private int selectPhotoStatus;
    @BindView(R.id.see_more_tv)
    TextView see_more_tv;
    @BindView(R.id.jbtitlebar)
    JDTitleBar jbtitlebar;
    //点击查看大图的状态
    private int seeBigImageStatus;
    //点击查看大图的item条目
    private int seeBigImageItemPosition;
    //点击查看大图的位置
    private int seeBigImagePosition;
    @BindView(R.id.station_ll)
    LinearLayout station_ll;
    @BindView(R.id.station_ll2)
    LinearLayout station_ll2;

    /**
     * Creates the presenter. The presenter's results come back through the View callbacks further
     * down, such as success handlers and error.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new WaybillDetailsPresenter();
    }

    @Override
    protected int initLayout() {
        // Layout that holds every view bound with @BindView above; the ids must exist in it.
        return R.layout.activity_in_transportation;
    }

    @Override
    protected void initData() {
        // This id is reused by every reload: refresh, status updates, revocation and
        // abnormal-status events all call the presenter with it.
        waybillUuid = getIntent().getStringExtra("waybillUuid");
        myScrollView.setScrollViewListener(this);
        UnitUtils.init();
        //初始化RecyclerView
        initRecyclerView();
        // Location and storage are requested together. initLocation runs only on acceptance, so
        // without it mLocationClient stays null and every check-in path shows the permission toast
        // instead of locating.
        List<PermissionItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, "定位服务", R.mipmap.ic_location));
        permissonItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储空间", R.mipmap.ic_storage));
        //申请定位权限
        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissonItems, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                initLocation();
            }
        });
        //设置下拉阻尼
        mRefreshLayout.setDragRate(0.25f);
        //设置刷新头部高度
        mRefreshLayout.setHeaderHeight(60f);
        //设置不加载更多
        mRefreshLayout.setEnableLoadMore(false);
        //设置监听
        mRefreshLayout.setOnRefreshListener(this);
        //拿到传进来的运单id,开始请求运单详情
        mPresenter.getWaybillDetails(waybillUuid);
        //请求对账复议
        mPresenter.getReconsiderRecordInfo(waybillUuid);
        //初始化图片上传工具类
        mUploadUtil = new UploadUtil();
        //图片上传监听
        mUploadUtil.setOnUploadListener(new OnUploadListener() {
            // Runs once every file in the batch has finished. The loading indicator is not hidden
            // here, only in the failure paths.
            @Override
            public void onAllSuccess() {
                // Cleared first so the next photo picker result starts a new upload instead of
                // stopping the pool.
                isRunning = false;
                Log.e("uploadImageStatus", "全部上传成功");
                // Maps the photo status key to the voucher type sent to the server: status 2 gives
                // type 1, status 5 gives type 2 and status 6 gives type 3. The whole accumulated
                // list for that key is sent, not just this batch. Any other key sends nothing.
                if (selectPhotoStatus == 2) {
                    mPresenter.uploadVoucher(transportationDetailsModule.getWaybillUuid(), 1, imageMap.get("" + selectPhotoStatus));
                } else if (selectPhotoStatus == 5) {
                    mPresenter.uploadVoucher(transportationDetailsModule.getWaybillUuid(), 2, imageMap.get("" + selectPhotoStatus));
                } else if (selectPhotoStatus == 6) {
                    mPresenter.uploadVoucher(transportationDetailsModule.getWaybillUuid(), 3, imageMap.get("" + selectPhotoStatus));
                }
            }

            @Override
            public void onAllFailed() {
                // Failure of the whole batch hides the loading indicator and clears the running
                // flag so the user can pick photos again.
                disLoading();
                isRunning = false;
                Log.e("uploadImageStatus", "上传过程中断");
                ToastUtils.showShort("上传过程中断,请重新上传");
            }

            @Override
            public void onThreadProgressChange(int i, int j) {
                // Progress is only logged; the screen shows no per-file progress.
                Log.e("uploadImageStatus", "文件" + i + "上传");
            }

            @Override
            public void onThreadFinish(int i, String imgUrl) {
                Log.e("uploadImageStatus", "文件" + i + "上传成功");
                // Merges existing URLs for the status with this file's URL. After the first file,
                // imageMap holds the same list object as imgList, so addAll doubles it and
                // getNewList is what collapses the copies. Example: the map holds [a,b]. File c
                // finishes, giving [a,b,c]. File d then finishes, giving [a,b,c,a,b,c,d], which
                // deduplicates to [a,b,c,d].
                if (imageMap.get("" + selectPhotoStatus) != null && imageMap.get("" + selectPhotoStatus).size() > 0){
                    imgList.addAll(imageMap.get("" + selectPhotoStatus));
                }
                imgList.add(imgUrl);
                imgList = getNewList(imgList);
                // Caps each status at five URLs. If a sixth survives deduplication, the newest
                // one, the last element, is dropped before storing.
                if (imgList.size() <= 5){
                    imageMap.put("" + selectPhotoStatus, imgList);
                }else {
                    imgList.remove(imgList.size() - 1);
                    imageMap.put("" + selectPhotoStatus, imgList);
                }
            }

            @Override
            public void onThreadInterrupted(int i) {
                // A single file failing hides the loading indicator and reports the file index,
                // but the other threads keep their results.
                disLoading();
                Log.e("uploadImageStatus", "文件" + i + "上传失败");
                ToastUtils.showShort("文件" + i + "上传失败,请重新上传");
            }
        });
    }

    /**
     * 设置标题栏右侧：已异常终止图标、异常终止文字，或不显示
     */
    private void setRightTitle(boolean isShow, boolean isZuofeiSuccess) {
        // isShow with isZuofeiSuccess hides the right text and shows the icon. isShow alone shows
        // the "异常终止" text. Both register this activity as the title bar listener, so taps reach
        // onTitleBarClick. With isShow false the text is cleared and no listener is set.
        if (isShow) {
            if (isZuofeiSuccess) {
                jbtitlebar.setVisibilityForRightTV(false);
                jbtitlebar.setRightIcon(R.drawable.ic_yi_rec);
            } else {
                jbtitlebar.setAIconVisibility(false);
                jbtitlebar.setRightStr("异常终止", -1);
            }
            jbtitlebar.setOnClickTitleBarListener(this);
        } else {
            jbtitlebar.setRightStr("", -1);
            jbtitlebar.setAIconVisibility(false);
        }
    }

    /**
     * Shows the "申请完成" text. Because the text differs from "异常终止", a tap takes the else branch in
     * onTitleBarClick and calls applyTransportationCompleted with 4.
     */
    private void setRightTitle() {
        jbtitlebar.setAIconVisibility(false);
        jbtitlebar.setRightStr("申请完成", -1);
        jbtitlebar.setOnClickTitleBarListener(this);
    }


    /**
     * Prepares the client but does not start it; startLocation is called only on check-in.
     * Once-location mode gives one onLocationChanged callback per start. Mock positions are
     * disallowed, and the application context keeps the client from holding this activity.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(MainApplication.Companion.getContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(false);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Every list uses a vertical LinearLayoutManager. The null checks mean a repeated call rebinds
     * the same adapter instances and listeners instead of creating new ones.
     */
    private void initRecyclerView() {
        //对账复议
        reconciliation_recyclerview.setHasFixedSize(true);
        reconciliation_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        error_recyclerview.setHasFixedSize(true);
        error_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        //运输节点
        transport_node_recyclerview.setHasFixedSize(true);
        transport_node_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        //运单附件
        waybill_accessories_recyclerview.setHasFixedSize(true);
        waybill_accessories_recyclerview.setLayoutManager(new LinearLayoutManager(this));

        goodsInfo_recyclerview.setHasFixedSize(true);
        goodsInfo_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        if (abnormalRecordAdapter == null) {
            abnormalRecordAdapter = new AbnormalRecordAdapter(abnormalList);
        }
        abnormalRecordAdapter.setRevokeBtnClickListener(this);//撤销监听
        error_recyclerview.setAdapter(abnormalRecordAdapter);//异常中途adapter

        if (transportNodeAdapter == null) {
            transportNodeAdapter = new TransportNodeAdapter(nodeList);
        }
        transportNodeAdapter.setItemListener(this);//监听
        transport_node_recyclerview.setAdapter(transportNodeAdapter);

        if (waybillAccessoriesAdapter == null) {
            waybillAccessoriesAdapter = new WaybillAccessoriesAdapter(yunDanList);
        }
        waybillAccessoriesAdapter.setImageClickListener(this);//监听
        waybill_accessories_recyclerview.setAdapter(waybillAccessoriesAdapter);

        if (waybillGoodsInfoAdapter == null) {
            waybillGoodsInfoAdapter = new WaybillGoodsInfoAdapter(goodsInfoBeanList);
        }
        goodsInfo_recyclerview.setAdapter(waybillGoodsInfoAdapter);

        if (reconsiderationOfReconciliationAdapter == null) {
            reconsiderationOfReconciliationAdapter = new ReconsiderationOfReconciliationAdapter(reconsiderationOfReconciliationList);
        }
        reconciliation_recyclerview.setAdapter(reconsiderationOfReconciliationAdapter);
    }

    /**
     * Views have real positions only after layout. Gaining window focus is the first point where
     * getTop is reliable, and the offsets are read again each time focus returns.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getViewTop();
        }
    }

    /**
     * getTop gives each section's offset inside its parent. Sections that are hidden or not yet
     * laid out report zero, which isShowTopLL treats as unknown.
     */
    private void getViewTop() {
        item_suitcase_information_top = item_suitcase_information_ll.getTop();
        item_reconsideration_of_reconciliation_top = item_reconsideration_of_reconciliation_ll.getTop();
        item_matters_needing_attention_top = item_matters_needing_attention_ll.getTop();
        item_cargo_information_top = item_cargo_information_ll.getTop();
        item_waybill_accessories_top = item_waybill_accessories_ll.getTop();
        item_abnormal_record_top = item_abnormal_record_ll.getTop();
    }

    @OnClick({R.id.go_supply_hall_btn, R.id.phone_image, R.id.fixed_telephone_image, R.id.bottom_right_tv, R.id.bottom_left_tv, R.id.ic_llphone, R.id.ic_llphone2, R.id.copy_tv, R.id.see_more_tv, R.id.new_location_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.see_more_tv:
                // Toggles on the button text. "查看更多" shows every node; otherwise the list
                // collapses to a three-node window around the node whose status matches the
                // waybill's current status.
                if ("查看更多".equals(see_more_tv.getText().toString())) {
                    transportNodeAdapter.setNewData(nodeList);
                    see_more_tv.setText("收起");
                    updateViewTop();
                } else {
                    List<TransportationDetailsModule.StatusRecordBean> list = new ArrayList<>();
                    boolean isShowThree = true;
                    int index = 0;
                    int startIndex = 0;
                    int endIndex = 0;
                    // Linear search for the current node. If nothing matches, index ends equal to
                    // nodeList.size().
                    for (index = 0; index < nodeList.size(); index++) {
                        if (nodeList.get(index).getStatus() == transportationDetailsModule.getStatus()) {
                            break;
                        }
                    }
                    //未找到当前状态的节点
                    if (index >= nodeList.size()) {
                        // -1 marks "current status not found" and selects the last three nodes
                        // below.
                        index = -1;
                    }
                    startIndex = index - 1;
                    endIndex = index + 1;
                    // A centred window needs one neighbour on each side. Example with six nodes:
                    // current at index 3 gives indexes 2 to 4. Current at 0 fails the check and
                    // becomes 0 to 2. Not found or at index 5 gives 3 to 5.
                    if (startIndex < 0 || endIndex >= nodeList.size()) {
                        isShowThree = false;
                    }
                    if (!isShowThree) {
                        if (index == 0) {
                            startIndex = 0;
                            endIndex = 2;
                        } else if (index == -1) {
                            startIndex = nodeList.size() - 3;
                            endIndex = nodeList.size() - 1;
                        } else if (index == nodeList.size() - 1) {
                            startIndex = index - 2;
                            endIndex = index - 0;
                        }
                    }
                    // Inclusive bounds, so the window always holds endIndex - startIndex + 1 = 3
                    // nodes in the cases above.
                    for (int i = startIndex; i <= endIndex; i++) {
                        list.add(nodeList.get(i));
                    }
                    transportNodeAdapter.setNewData(list);
                    see_more_tv.setText("查看更多");
                    updateViewTop();
                }
                break;
            //去装货大厅
            case R.id.go_supply_hall_btn:
                // Opens the supply hall and closes this screen, so back navigation does not return
                // here.
                Intent supplyHallIntent = new Intent(this, SupplyHallActivity.class);
                startActivity(supplyHallIntent);
                finish();
                break;
            //打电话给平台
            case R.id.phone_image:
                // "-" is the placeholder for a missing number. The check uses the model value,
                // while the two yard buttons below use the rendered text.
                if (!transportationDetailsModule.getContactsMobile().equals("-")) {
                    callPhone(transportationDetailsModule.getContactsMobile());
                }
                break;
            //打电话给平台
            case R.id.fixed_telephone_image:
                if (!transportationDetailsModule.getContactsTel().equals("-")) {
                    callPhone(transportationDetailsModule.getContactsTel());
                }
                break;
            //打电话
            case R.id.ic_llphone: //调整的堆场
                // Dials whatever number is currently shown in the TextView, so it follows the last
                // render rather than the model.
                String phoneNum = phone_tv.getText().toString();
                if (!phoneNum.equals("-")) {
                    callPhone(phoneNum);
                }
                break;
            case R.id.ic_llphone2: //调整的堆场
                String phoneNum2 = end_phone_tv.getText().toString();
                if (!phoneNum2.equals("-")) {
                    callPhone(phoneNum2);
                }
                break;
            case R.id.new_location_tv: //拖车位置
                // The car location screen receives both the id and the current status, taken from
                // the last loaded details.
                Intent intent = new Intent(this, CarLocationActivity.class);
                intent.putExtra("waybillUuid", transportationDetailsModule.getWaybillUuid());
                intent.putExtra("status", transportationDetailsModule.getStatus());
                startActivity(intent);
                break;
            //运单号一键复制
            case R.id.copy_tv:
                // Copies the text shown in ladingNo_tv, not waybillUuid_tv, to the clipboard.
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(ladingNo_tv.getText().toString());
                ToastUtils.showShort("复制成功");
                break;
            //添加或修改费用按钮
            case R.id.bottom_left_tv:
                // Opens the cost screen without an enclosureInfoAppBean extra, which
                // updateCostDetail does pass for edits. The new entry comes back through the
                // add_or_update_cost_entry_success event. Both waybillUuid and deliveryUuid
                // receive the waybill id.
                Intent addCostIntent = new Intent(this, AddOrUpdateitionalCostActivity.class);
                addCostIntent.putExtra("waybillAssignType", transportationDetailsModule.getWaybillSource());
                //提单号	ladingNo
                addCostIntent.putExtra("ladingNo", transportationDetailsModule.getLadingNo());
                //运单号	waybillUuid
                addCostIntent.putExtra("waybillUuid", transportationDetailsModule.getWaybillUuid());
                addCostIntent.putExtra("deliveryUuid", transportationDetailsModule.getWaybillUuid());
                startActivity(addCostIntent);
                break;
            case R.id.bottom_right_tv:
                //根据底部按钮文字判断是评价、查看评价还是打卡
                if (bottom_right_tv.getText().toString().equals("评价")) {
                    Intent mIntent = new Intent(this, NewEvaluationOfWaybillActivity.class);
                    mIntent.putExtra("waybillUuid", transportationDetailsModule.getWaybillUuid());
                    mIntent.putExtra("fromType", "detail");
                    startActivity(mIntent);
                } else if (bottom_right_tv.getText().toString().equals("查看评价")) {
                    Intent mIntent = new Intent(this, NewEvaluationOfWaybillActivity.class);
                    mIntent.putExtra("fromType", "allWaybill");
                    mIntent.putExtra("waybillUuid", waybillUuid);
                    mIntent.putExtra("text", "查看评价");
                    startActivity(mIntent);
                } else {
                    // An abnormal waybill blocks check-in before any popup or location request.
                    if (transportationDetailsModule.getIsAbnormal() == 1) {
                        ToastUtils.showShort("订单异常,禁止打点");
                        return;
                    }
                    // For status 1 the popup targets the adapter row whose status is 2, and a
                    // right-button upload files photos under key 2. The search runs over the
                    // adapter's current data, which may be the collapsed three-node window; if no
                    // row matches, viewIndex stays 0.
                    if (transportationDetailsModule.getStatus() == 1) {
                        int viewIndex = 0;
                        for (int i = 0; i < transportNodeAdapter.getData().size(); i++) {
                            if (transportNodeAdapter.getData().get(i).getStatus() == 2) {
                                viewIndex = i;
                                break;
                            }
                        }
                        showPopupWindow("提箱后可拍照上传《设备交接单》、带有清晰箱号的箱体照片以及相关提箱资料。方便我们更好的为您服务。和维护您的合法权益。若产生纠纷时凭证照片具有法律效力。上传凭证会累积增加您在平台的信用度。", "打卡不上传", "上传凭证", viewIndex, 2);
                    } else if (transportationDetailsModule.getStatus() == 2) {
                        int viewIndex = 0;
                        for (int i = 0; i < transportNodeAdapter.getData().size(); i++) {
                            if (transportNodeAdapter.getData().get(i).getStatus() == 2) {
                                viewIndex = i;
                                break;
                            }
                        }
                        showPopupWindow("到达厂家后不允许补录凭证照片，是否打卡？若产生纠纷时凭证照片具有法律效力。上传凭证会累积增加您在平台的信用度。", "打卡", "回去上传", viewIndex, 2);
                    } else if (transportationDetailsModule.getStatus() == 4) {
                        int viewIndex = 0;
                        for (int i = 0; i < transportNodeAdapter.getData().size(); i++) {
                            if (transportNodeAdapter.getData().get(i).getStatus() == 5) {
                                viewIndex = i;
                                break;
                            }
                        }
                        showPopupWindow("货物装卸结束后可拍照上传回单信息、带有清晰场景标示的工厂照片以及装卸结束相关凭证。方便我们更好的为您服务，和维护您的合法权益。若产生纠纷时凭证照片具有法律效力。上传凭证会累积增加您在平台的信用度。", "打卡不上传", "上传凭证", viewIndex, 5);
                    } else if (transportationDetailsModule.getStatus() == 5) {
                        int viewIndex = 0;
                        for (int i = 0; i < transportNodeAdapter.getData().size(); i++) {
                            if (transportNodeAdapter.getData().get(i).getStatus() == 6) {
                                viewIndex = i;
                                break;
                            }
                        }
                        showPopupWindow("卸箱结束后可拍照上传带有清晰场景标示的场站或码头照片以及卸箱结束相关的凭证。卸箱完成后不允许补录所有节点凭证照片，是否打卡？", "打卡不上传", "上传凭证", viewIndex, 6);
                    } else {
                        // Statuses without a voucher prompt check in directly. onLocationChanged
                        // then sends status + 1.
                        if (mLocationClient != null) {
                            mLocationClient.startLocation();
                        } else {
                            ToastUtils.showShort("定位失败，请检查应用权限！");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The left button checks in by starting a location fix. The right button opens the picker with
     * the remaining slots. Example: three URLs already under key "5" allow 5 - 3 = 2 more. The
     * chosen row and status are stored for the upload callbacks. When five are already stored, the
     * toast shows and the popup stays open.
     */
    private void showPopupWindow(String content, String leftContent, String rightContent, int viewIndex, int status) {
        if (publicPopupWindow != null) {
            publicPopupWindow.dismiss();
        }
        publicPopupWindow = new PublicPopupWindow(this);
        publicPopupWindow.setTitle_tv("提示");
        publicPopupWindow.setLeftButton_tv(leftContent);
        publicPopupWindow.setRightButton_tv(rightContent);
        publicPopupWindow.setContent_tv(content);
        publicPopupWindow.setOnButtonListener(new PublicPopupWindow.OnButtonListener() {
            @Override
            public void leftListener() {
                publicPopupWindow.dismiss();
                if (mLocationClient != null) {
                    mLocationClient.startLocation();
                } else {
                    ToastUtils.showShort("定位失败，请检查应用权限！");
                }
            }

            @Override
            public void rightListener() {
                if (imageMap.get("" + status) != null && imageMap.get("" + status).size() >= 5) { //最多只能上传5张照片
                    ToastUtils.showShort("你最多可以选择5张图片");
                } else {
                    selectPhotoPosition = viewIndex; //点击的item位置
                    selectPhotoStatus = status;
                    if (imageMap.get("" + status) == null) {
                        ImageLoader.loadMoreImage(WaybillDetailsActivity.this, 5);
                    } else {
                        ImageLoader.loadMoreImage(WaybillDetailsActivity.this, 5 - imageMap.get("" + status).size());
                    }
                    publicPopupWindow.dismiss();
                }
            }
        });
        // Centred over the root layout, with no offset.
        publicPopupWindow.showAtLocation(parent_ll, Gravity.CENTER, 0, 0);
    }

    /**
     * 拨打电话（打开拨号界面）
     */
    public void callPhone(final String phoneNum) {
        List<PermissionItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissionItem(Manifest.permission.CALL_PHONE, "拨打电话", R.mipmap.ic_phone));
        //权限
        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissonItems, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                // 用intent打开拨号界面
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                startActivity(intent);
            }
        });

    }

    private void updateViewTop() {
        // The 500 ms delay gives the RecyclerView time to lay out the new node list before the
        // offsets are read. The floating title is then recomputed for the current scroll.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewTop();
                isShowTopLL(myScrollView.getScrollY());
            }
        }, 500);
    }

    /**
     * Called from a transport node row. size is the number of photos the row already has, so the
     * picker allows 5 - size more, and the row and status are kept for the upload callbacks.
     */
    @Override
    public void selectPhoto(int status, int viewIndex, int size) {
        //权限申请
        List<PermissionItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissionItem(Manifest.permission.CAMERA, "拍照/访问相册", R.mipmap.ic_camare));
        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissonItems, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                selectPhotoPosition = viewIndex; //点击的item位置
                selectPhotoStatus = status;
                ImageLoader.loadMoreImage(WaybillDetailsActivity.this, 5 - size);
            }
        });
    }

    /**
     * Stores the status, row and photo index so the update_voucher_image_success and
     * del_voucher_image_success events can patch the right entry. isShow decides whether the
     * viewer offers edit operations.
     */
    @Override
    public void seeBigImagePhoto(List<TransportationDetailsModule.StatusRecordBean.PictureInfoBean> photos, int position, int viewIndex, int status, boolean isShow) {
        seeBigImageStatus = status;
        seeBigImageItemPosition = viewIndex;
        seeBigImagePosition = position;
        List<ImageModule> imList = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            ImageModule imageModule = new ImageModule();
            imageModule.setId(photos.get(i).getFileId());
            imageModule.setUrl(photos.get(i).getFileUrl());
            imList.add(imageModule);
        }
        Intent intent = new Intent(this, ShowBigImgeActivity.class);
        intent.putExtra("urls", (Serializable) imList);
        intent.putExtra("position", position);
        intent.putExtra("isShowOperation", isShow);
        startActivity(intent);
    }

    /**
     * Handles only a successful picker result. imgList is reset so this batch starts from the
     * stored imageMap entry.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选取图片
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            mPhotos = PictureSelector.obtainMultipleResult(data);
            imgList = new ArrayList<>();
            showLoading();
            // A second batch that arrives while one is running is not uploaded; instead the
            // running pool is shut down.
            if (!isRunning) {
                startUpload(mPhotos);
            } else {
                mUploadUtil.shutDownNow();
            }
        }
    }

    private void startUpload(List<LocalMedia> photos) {
        // Set before submitAll so a picker result that arrives during the upload sees it.
        isRunning = true;
        //开启线程
        mUploadUtil.submitAll(photos);
    }

    /**
     * 点击标题栏右侧
     */
    @Override
    public void onTitleBarClick(View view) {
        // rightMenuLL, the icon, opens the termination details with driverType as a string.
        // rightTV decides by its text between submitting a termination and applying for
        // completion.
        Intent intent = new Intent();
        //1.获取按钮的id
        switch (view.getId()) {
            case R.id.rightMenuLL:
                intent.setClass(this, AbnormalTerminationActivity.class);
                // 将所有需要跳转的参数塞进去
                intent.putExtra("waybillUuid", transportationDetailsModule.getWaybillUuid());
                intent.putExtra("driverType", transportationDetailsModule.getDriverType() + "");
                startActivity(intent);
                break;
            case R.id.rightTV:
                if (((TextView) view).getText().toString().equals("异常终止")) {
                    intent.setClass(this, SubmitAbnormalTerminationActivity.class);
                    // 将所有需要跳转的参数塞进去
                    intent.putExtra("waybillUuid", transportationDetailsModule.getWaybillUuid());
                    startActivity(intent);
                } else {
                    mPresenter.applyTransportationCompleted(transportationDetailsModule.getWaybillUuid(), 4);
                }
                break;
            default:
                break;
        }
    }

    private void isShowTopLL(int scrollY) {
        // The reconciliation offset is left out of this check because that section may have no
        // height and report zero. If any other offset is still zero, the title is hidden and the
        // offsets are read again.
        if (item_suitcase_information_top == 0 ||
                item_matters_needing_attention_top == 0 ||
                item_cargo_information_top == 0 ||
                item_waybill_accessories_top == 0 ||
                item_abnormal_record_top == 0) {
            top_ll.setVisibility(View.GONE);
            getViewTop();
            return;
        }
        // A positive reconciliation offset selects the six-band layout. Example with five bands:
        // attention 800, cargo 1200 and scrollY 1000 shows "注意事项". A scrollY below the first
        // section's top hides the bar.
        if (item_reconsideration_of_reconciliation_top > 0) {
            if (scrollY >= item_suitcase_information_top
                    && scrollY < item_matters_needing_attention_top) {//显示提箱信息
                top_textview.setText("提箱信息");
                top_ll.setVisibility(View.VISIBLE);
            } else if (scrollY >= item_matters_needing_attention_top
                    && scrollY < item_cargo_information_top) {//显示注意事项
                top_textview.setText("注意事项");
                top_ll.setVisibility(View.VISIBLE);
            } else if (scrollY >= item_cargo_information_top
                    && scrollY < item_waybill_accessories_top) {//显示货物信息*单箱
                top_textview.setText("货物信息*单箱");
                top_ll.setVisibility(View.VISIBLE);
            } else if (scrollY >= item_waybill_accessories_top
                    && scrollY < item_reconsideration_of_reconciliation_top) {//显示运单附件
                top_textview.setText("运单附件");
                top_ll.setVisibility(View.VISIBLE);
            } else if (scrollY >= item_reconsideration_of_reconciliation_top
                    && scrollY < item_abnormal_record_top) {//显示对账复议
                top_textview.setText("对账复议");
                top_ll.setVisibility(View.VISIBLE);
            } else if (scrollY >= item_reconsideration_of_reconciliation_top) {//显示异常记录
                top_textview.setText("异常记录");
                top_ll.setVisibility(View.VISIBLE);
            } else {
                top_ll.setVisibility(View.GONE);
            }
        } else {
            if (scrollY >= item_suitcase_information_top
                    && scrollY < item_matters_needing_attention_top) {//显示提箱信息
                top_textview.setText("提箱信息");
                top_ll.setVisibility(View.VISIBLE);
            } else if (scrollY >= item_matters_needing_attention_top
                    && scrollY < item_cargo_information_top) {//显示注意事项
                top_textview.setText("注意事项");
                top_ll.setVisibility(View.VISIBLE);
            } else if (scrollY >= item_cargo_information_top
                    && scrollY < item_waybill_accessories_top) {//显示货物信息*单箱
                top_textview.setText("货物信息*单箱");
                top_ll.setVisibility(View.VISIBLE);
            } else if (scrollY >= item_waybill_accessories_top
                    && scrollY < item_abnormal_record_top) {//显示运单附件
                top_textview.setText("运单附件");
                top_ll.setVisibility(View.VISIBLE);
            } else if (scrollY >= item_abnormal_record_top) {//显示异常记录
                top_textview.setText("异常记录");
                top_ll.setVisibility(View.VISIBLE);
            } else {
                top_ll.setVisibility(View.GONE);
            }
        }
    }

    //error
    @Override
    public void error(String message) {
        // Always ends a pending pull-to-refresh. One server code swaps the content for the
        // empty-waybill layout; any other message is shown as a toast.
        mRefreshLayout.finishRefresh();
        if (message.equals("10090006")) {
            no_yun_dan_ll.setVisibility(View.VISIBLE);
            have_data_ll.setVisibility(View.GONE);
        } else {
            ToastUtils.showShort(message);
        }
    }

    /**
     * Keeps the first occurrence of each string in order, using contains, which is quadratic.
     * Example: [a,b,a,c] gives [a,b,c]. A new list is returned and the input is left as it was.
     */
    public static List<String> getNewList(List<String> list) {
        List<String> newList = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            if (!newList.contains(s)) {
                newList.add(s);
            }
        }
        return newList;
    }

    @Override
    public void uploadVoucherSuccess(UploadVoucherModule uploadVoucherModule) {
        // Passes the server's picture info and the local URL list for the stored status to the row
        // recorded in selectPhotoPosition.
        transportNodeAdapter.refreItem(uploadVoucherModule.getPictureInfo(), imageMap.get("" + selectPhotoStatus), selectPhotoPosition);
    }

    @Override
    public void updateStatusSuccess(String success) {
        // After a check-in, reloads details and reconciliation and posts "0" on refresh_home so
        // the home list updates.
        mPresenter.getWaybillDetails(waybillUuid);
        mPresenter.getReconsiderRecordInfo(waybillUuid);
        EventBus.getDefault().post("0", "refresh_home");
    }

    @Override
    public void revokeSuccess(String success) {
        // The flag is set to 0 just before the check, so the "异常终止" text variant of the title is
        // chosen. The bottom button is shown again, and both waybill list tags are posted with "0"
        // and "2".
        transportationDetailsModule.setIsAbnormal(0);
        if (transportationDetailsModule.getIsAbnormal() == 1) {
            setRightTitle(true, true);
        } else {
            setRightTitle(true, false);
        }
        bottom_right_tv.setVisibility(View.VISIBLE);
        mPresenter.getWaybillDetails(waybillUuid);
        mPresenter.getReconsiderRecordInfo(waybillUuid);
        EventBus.getDefault().post("0", "refresh_home");
        EventBus.getDefault().post("0", "refresh_waybill_list_success");
        EventBus.getDefault().post("2", "refresh_waybill_list_success");
    }

    @Override
    public void getAbnormalRecordSuccess(List<TransportationDetailsModule.ExceptionInfoAppBean> detailInfo) {
        // Replaces the model's list contents in place and then hands that same list to the
        // adapter.
        transportationDetailsModule.getExceptionInfoApp().clear();
        transportationDetailsModule.getExceptionInfoApp().addAll(detailInfo);
        abnormalRecordAdapter.setNewData(transportationDetailsModule.getExceptionInfoApp());
    }

    @Override
    public void delCostItemSuccess(String success) {
        // Removes by the position stored when the delete was confirmed, so the model list must
        // still be in the order the adapter showed.
        transportationDetailsModule.getEnclosureInfoApp().remove(costClickPosition);
        waybillAccessoriesAdapter.setNewData(transportationDetailsModule.getEnclosureInfoApp());
    }

    /**
     * Contract callback with no effect on this screen.
     */
    @Override
    public void success(TransportationDetailsEntity transportationDetailsEntity) {

    }

    @Override
    public void updateWaybillDetailSuccess(TransportationDetailsEntity transportationDetailsEntity) {

    }

    @Override
    public void applyTransportationCompletedSuccess(String success) {
        // After applying for completion, both the details and the reconciliation records are
        // reloaded.
        mPresenter.getWaybillDetails(waybillUuid);
        mPresenter.getReconsiderRecordInfo(waybillUuid);
    }

    @Override
    public void getAbnormalRecordListSuccess(TransportationDetailsEntity transportationDetailsEntity) {

    }

    @Override
    public void getReconsiderRecordInfoSuccess(List<ReconsiderRecordInfoModule> reconsiderRecordInfo) {
        // Replaces all reconciliation rows with the new result.
        reconsiderationOfReconciliationAdapter.setNewData(reconsiderRecordInfo);
    }

    //更新图片
    @Subscriber(tag = "update_voucher_image_success")
    public void updateImage(ImageModule url) {
        // The local list is patched only when it exists and the stored index is in range. The
        // adapter is told to update the row regardless.
        List<String> list = imageMap.get("" + seeBigImageStatus);
        if (list != null && list.size() > 0) {
            if (seeBigImagePosition < list.size()) {
                list.set(seeBigImagePosition, url.getUrl());
            }
            imageMap.put("" + seeBigImageStatus, list);
        }
        transportNodeAdapter.updateImage(url, seeBigImageItemPosition, seeBigImagePosition);
    }

    //del图片
    @Subscriber(tag = "del_voucher_image_success")
    public void delImage(ImageModule url) {
        // Same bounds rule as updateImage, but removes the URL, so later indexes shift down by
        // one.
        List<String> list = imageMap.get("" + seeBigImageStatus);
        if (list != null && list.size() > 0) {
            if (seeBigImagePosition < list.size()) {
                list.remove(seeBigImagePosition);
            }
            imageMap.put("" + seeBigImageStatus, list);
        }
        transportNodeAdapter.delImage(url, seeBigImageItemPosition, seeBigImagePosition);
    }

    //评论成功
    @Subscriber(tag = "detail_waybillComment_succes")
    public void waybillCommentSuccess(String success) {
        // Acts only while the button still reads "评价". It marks the waybill as evaluated with 2
        // and turns the button into "查看评价".
        if (bottom_right_tv.getText().toString().equals("评价")) {
            transportationDetailsModule.setIsEvaluate(2);
            bottom_right_tv.setVisibility(View.VISIBLE);
            bottom_right_tv.setText("查看评价");
        }
    }

    //update_abnormal_status
    @Subscriber(tag = "update_abnormal_status")
    public void updateAbnormalStatus(String status) {
        // "3" sets the abnormal flag to 1 and hides the right title with no reload. Any other
        // value is parsed as an int, so a non-numeric string throws NumberFormatException. A value
        // of 1 shows the icon, others the text, then both lists reload.
        if (status.equals("3")) {
            transportationDetailsModule.setIsAbnormal(1);
            setRightTitle(false, false);
        } else {
            transportationDetailsModule.setIsAbnormal(Integer.parseInt(status));
            if (transportationDetailsModule.getIsAbnormal() == 1) {
                setRightTitle(true, true);
            } else {
                setRightTitle(true, false);
            }
            mPresenter.getWaybillDetails(waybillUuid);
            mPresenter.getReconsiderRecordInfo(waybillUuid);
        }
    }

    //刷新异常中途
    @Subscriber(tag = "refresh_anbormal_record")
    public void refreshAbnormalRecord(String sucess) {
        // Reloads only the abnormal records. The result arrives in getAbnormalRecordSuccess.
        mPresenter.getAbnormalRecord(transportationDetailsModule.getWaybillUuid());
    }

    //添加或修改费用成功  add_or_update_cost_entry_success
    @Subscriber(tag = "add_or_update_cost_entry_success")
    public void addCostEntry(TransportationDetailsModule.EnclosureInfoAppBean enclosureInfoAppBean) {
        // Looks for an entry with the same id. A match is replaced and only that row is refreshed.
        // Otherwise the entry is appended to both the model and the adapter, which covers newly
        // added costs.
        int itemIndex = -1;
        for (int i = 0; i < transportationDetailsModule.getEnclosureInfoApp().size(); i++) {
            if (transportationDetailsModule.getEnclosureInfoApp().get(i).getId() == enclosureInfoAppBean.getId()) {
                itemIndex = i;
                break;
            }
        }
        if (itemIndex >= 0) {
            transportationDetailsModule.getEnclosureInfoApp().set(itemIndex, enclosureInfoAppBean);
            waybillAccessoriesAdapter.refreshItem(itemIndex);
        } else {
            transportationDetailsModule.getEnclosureInfoApp().add(enclosureInfoAppBean);
            waybillAccessoriesAdapter.addData(enclosureInfoAppBean);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The branch tests the option object, not the fix. An error code of 0 means success in
        // AMap. The next status is built as an int before the string concatenation, so status 4
        // sends "5", not "41". Failed fixes send nothing, and the toast appears only when the
        // options are null and the network is up.
        if (mLocationOption != null) {
            if (aMapLocation.getErrorCode() == 0) {
                Latitude = aMapLocation.getLatitude();
                Longitude = aMapLocation.getLongitude();
                mPresenter.updateWaybillTransportStatus(transportationDetailsModule.getWaybillUuid(), transportationDetailsModule.getStatus() + 1 + "", "" + Latitude, "" + Longitude, "");
            }
        } else {
            if (NetworkUtils.isNetworkConnected()) {
                ToastUtils.showShort("定位失败，请检查应用权限！");
            }
        }
    }

    @Override
    public void seeBigImage(String url) {
        // Wraps one URL with id 0 and hides edit operations, so these images cannot trigger the
        // update or delete events.
        List<ImageModule> imList = new ArrayList<>();
        ImageModule imageModule = new ImageModule();
        imageModule.setId(0);
        imageModule.setUrl(url);
        imList.add(imageModule);
        Intent intent = new Intent(this, ShowBigImgeActivity.class);
        intent.putExtra("urls", (Serializable) imList);
        intent.putExtra("position", 0);
        intent.putExtra("isShowOperation", false);
        startActivity(intent);
    }

    @Override
    public void downloadFile(String fileUrl) {
        // Lets the system pick an app for the URL. An empty URL becomes "" before parsing.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(StringUtils.isEmpty(fileUrl) ? "" : fileUrl));
        startActivity(intent);
    }

    @Override
    public void delCost(int costId, int position) {
        // The position is stored only on confirm, for delCostItemSuccess to use. The dialog can be
        // closed only by its buttons, and skin "1" selects the night background.
        AlertDialog.Builder dailogBuilder = new AlertDialog.Builder(this);
        dailogBuilder.setMessage("您确定要删除么").setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        costClickPosition = position;
                        mPresenter.delCostItem(costId);
                    }
                }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dailog = dailogBuilder.create();
        if (SPUtils.getSkin().equals("1")) {
            dailog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_night);
        } else {
            dailog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
        }
        dailog.setCancelable(false);
        dailog.setCanceledOnTouchOutside(false);
        dailog.show();
        // Runs after show(), when the dialog's message view exists. Reflection reaches the
        // internal message TextView to recolour it for the night skin; if the field names are
        // missing, the exception is printed and the dialog keeps its default colour.
        try {
            //得到Field对象
            Field alertDialogFiled = AlertDialog.class.getDeclaredField("mAlert");
            //如果这字段是私有的，必须调用此方法
            alertDialogFiled.setAccessible(true);
            //获取字段的值
            Object mAlert = alertDialogFiled.get(dailog);
            //得到Field对象
            Field messageFiled = mAlert.getClass().getDeclaredField("mMessageView");
            //如果这字段是私有的，必须调用此方法
            messageFiled.setAccessible(true);
            //获取字段的值
            TextView mMessageText = (TextView) messageFiled.get(mAlert);
            if (SPUtils.getSkin().equals("1")) {
                mMessageText.setTextColor(getResources().getColor(R.color.color_7886B0));
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateCostDetail(TransportationDetailsModule.EnclosureInfoAppBean enclosureInfoAppBean) {
        // Same extras as adding a cost, plus the entry being edited. The edited result comes back
        // through addCostEntry, which replaces it by id.
        Intent addCostIntent = new Intent(this, AddOrUpdateitionalCostActivity.class);
        addCostIntent.putExtra("waybillAssignType", transportationDetailsModule.getWaybillSource());
        //提单号	ladingNo
        addCostIntent.putExtra("ladingNo", transportationDetailsModule.getLadingNo());
        //运单号	waybillUuid
        addCostIntent.putExtra("waybillUuid", transportationDetailsModule.getWaybillUuid());
        addCostIntent.putExtra("deliveryUuid", transportationDetailsModule.getWaybillUuid());
        addCostIntent.putExtra("enclosureInfoAppBean", enclosureInfoAppBean);
        startActivity(addCostIntent);
    }

    @Override
    public void revokeBtnClick(int position) {
        // Stores the row position and asks the presenter to revoke with fixed arguments. The
        // outcome arrives in revokeSuccess or error.
        revokeClickPosition = position;
        mPresenter.revoke(transportationDetailsModule.getWaybillUuid(), 4, 2, "", "");
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Every scroll step re-evaluates which section title to float.
        isShowTopLL(y);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //开始请求运单详情
        mPresenter.getWaybillDetails(waybillUuid);
        //开始请求对账复议
        mPresenter.getReconsiderRecordInfo(waybillUuid);
    }

    @Override
    protected void onDestroy() {
        // Stops an upload that is still running, releases the location client and clears the
        // picker's cached files.
        super.onDestroy();
        if (isRunning) {
            mUploadUtil.shutDownNow();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
