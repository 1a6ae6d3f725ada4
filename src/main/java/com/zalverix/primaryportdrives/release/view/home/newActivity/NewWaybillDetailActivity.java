/*
 * Shows one waybill's details and drives its transport check-ins, called punches here. A pull to
 * refresh asks the presenter for the waybill whose id came with the launching intent. success then
 * fills a header view, and for any source but 3 it first fetches reconsideration records before
 * showData builds the grouped list under a sticky, collapsible group header. The bottom-right
 * button either opens evaluation or starts a punch: an optional voucher prompt, photo picking and
 * upload through UploadUtil, then a one-shot location fix sent as the next status. Presenter
 * callbacks and EventBus subscribers keep the shared entity, node list and buttons in step, and
 * several of them post refresh events for other screens.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;
import com.zalverix.primaryportdrives.release.module.ListWaybillDetailEntity;
import com.zalverix.primaryportdrives.release.module.MattersNeedingAttentionEntity;
import com.zalverix.primaryportdrives.release.module.PictureInfoEntity;
import com.zalverix.primaryportdrives.release.module.ReconsiderRecordInfoModule;
import com.zalverix.primaryportdrives.release.module.RxBusEventEntity;
import com.zalverix.primaryportdrives.release.module.SuitcaseInformationEntity;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsEntity;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsModule;
import com.zalverix.primaryportdrives.release.module.UploadVoucherModule;
import com.zalverix.primaryportdrives.release.module.WayBillEnclosureInfoAppEntity;
import com.zalverix.primaryportdrives.release.module.WaybillAccessoriesEntity;
import com.zalverix.primaryportdrives.release.tools.DensityUtil;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.SelectPhotosUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.uploadMoreImage.OnUploadListener;
import com.zalverix.primaryportdrives.release.uploadMoreImage.UploadUtil;
import com.zalverix.primaryportdrives.release.view.home.adapter.NewTransportNodeAdapter;
import com.zalverix.primaryportdrives.release.view.home.adapter.WaybillDetailAdapter;
import com.zalverix.primaryportdrives.release.view.home.contract.WaybillDetailsContract;
import com.zalverix.primaryportdrives.release.view.home.presenter.WaybillDetailsPresenter;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.MyRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述: 运单详情
 */

public class NewWaybillDetailActivity extends BaseMVPActivity<WaybillDetailsPresenter> implements JDTitleBar.OnClickTitleBarListener, WaybillDetailsContract.View, OnRefreshListener, AMapLocationListener, View.OnClickListener, WaybillDetailAdapter.BtnClickListener, NewTransportNodeAdapter.ItemListener {

    // 下拉刷新
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Main list. initRefresh gives its adapter one header view holding the waybill summary and the
     * node list, which is why the sticky decoration is built with a header count of 1.
     */
    @BindView(R.id.myRecyclerView)
    MyRecyclerView mRv;
    //添加费用
    @BindView(R.id.bottom_left_tv)
    TextView bottom_left_tv;
    //下方按钮全局变量
    @BindView(R.id.bottom_right_tv)
    TextView bottom_right_tv;
    //标题栏
    @BindView(R.id.jbtitlebar)
    JDTitleBar jbtitlebar;
    // 查看车辆位置布局
    private ConstraintLayout seeCarLocation_cl;
    // 查看更多节点
    private TextView see_more_tv;
    // 节点列表适配器
    private NewTransportNodeAdapter transportNodeAdapter = null;
    // 全部的节点数据
    private List<TransportationDetailsEntity.StatusRecordBean> nodeList = new ArrayList<>();
    // 隐藏的节点数据
    private List<TransportationDetailsEntity.StatusRecordBean> nodeHideList = new ArrayList<>();
    // 节点列表
    private RecyclerView transport_node_recyclerview;
    // 小头像
    private TextView authorizeName_tv;
    //运单号
    private TextView waybillUuid_tv;
    // 复制
    private ImageView iv_copy;
    // 费用
    private TextView totalFreight_tv;
    //状态
    private TextView status_tv;
    // 联系人姓名
    private TextView name_tv;
    // 电话图标
    private ImageView ic_llphone;
    // 电话
    private TextView phone_tv;
    // 地址
    private TextView start_point_tv;
    // 联系人姓名
    private TextView end_name_tv;
    /**
     * End-point contact phone, filled for both transport directions in success.
     */
    private TextView end_phone_tv;
    /**
     * End-point address; for any direction other than 1, a fixed text replaces it when both site
     * fields are "-".
     */
    private TextView end_point_tv;
    /**
     * Phone icon next to the end contact, found in initRefresh; success never changes its
     * visibility.
     */
    private ImageView ic_llphone2;
    // 数据适配器
    private WaybillDetailAdapter waybillDetailAdapter;
    // 详情实体
    private TransportationDetailsEntity entity;
    // 运单id
    private String waybillUuid;
    //高德地图
    private AMapLocationClient mLocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption;
    /**
     * Coordinates of the latest successful fix, written in onLocationChanged just before they are
     * sent as strings with the punch.
     */
    private double Latitude;
    private double Longitude;
    // 数据源
    List<ListWaybillDetailEntity> waybillDetailEntityList = new ArrayList<ListWaybillDetailEntity>();
    // 对账详情
    private List<ReconsiderRecordInfoModule> reconsiderRecordInfoEntityList = new ArrayList<>();
    /**
     * Event tag taken from the launching intent; refreshBottomRightBtn reposts the evaluation
     * message under it, but only when it is not empty.
     */
    private String typeCode;
    // 二级条目点击位置
    private int costClickPosition;
    // 吸顶
    PowerfulStickyDecoration decoration;
    // 上传图片工具
    private UploadUtil mUploadUtil;
    // 多选条目的图片
    private List<LocalMedia> selectImageList;
    /**
     * Set by startUpload and cleared by the all-success and all-failure callbacks.
     * onActivityResult and onDestroy read it to decide whether to shut the uploader down; volatile
     * makes a write from the listener visible to those reads.
     */
    private volatile boolean isRunning = false;
    // 点击上传图片的节点状态
    private int selectPhotoNodeStatus = 0;
    // 本地保存上传成功的url
    private List<String> temporarySaveImgList = new ArrayList<>();
    // 选中图片节点的位置
    private int selectPhotoNodePosition = 0;
    // 查看大图的位置
    private int seeBigPhotoNodePosition = 0;
    // 获取实际打卡时间
    private String actualPunchCardTime = "";

    @Override
    protected int initLayout() {
        return R.layout.new_activity_waybill_details;
    }


    /**
     * Every mPresenter call in this class goes through this presenter, and its answers come back
     * through the WaybillDetailsContract.View methods below.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new WaybillDetailsPresenter();
    }

    /**
     * Reads the intent extras, builds the list and the uploader, then asks for location and
     * storage permission. Nothing is fetched here directly: the first detail request comes from
     * the refresh that initRefresh starts.
     */
    @Override
    protected void initData() {
        // typeCode is null when the extra is missing.
        waybillUuid = getIntent().getStringExtra("waybillUuid");
        typeCode = getIntent().getStringExtra("typeCode");

        // Runs after waybillUuid is read, because the refresh it starts requests the details of
        // that id.
        initRefresh();
        // The uploader must exist before any photo result reaches onActivityResult, which calls
        // it.
        initUploadMoreImage();
        // The location client is created once both permissions are accepted, or on first use
        // by requestLocation otherwise.
        List<PermissionItem> permissions = new ArrayList<>();
        permissions.add(new PermissionItem("android.permission.ACCESS_COARSE_LOCATION", "定位服务", R.mipmap.ic_location));
        permissions.add(new PermissionItem("android.permission.READ_EXTERNAL_STORAGE", "存储空间", R.mipmap.ic_storage));
        // The callback only handles acceptance. When permission is refused, no client is built
        // here, and the first punch builds one in requestLocation.
        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissions, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                initLocation();
            }
        });
    }

    /**
     * 刷新
     */
    @SuppressLint("WrongConstant")
    private void initRefresh() {
        // Pull-to-refresh is set up without load-more. The outer list gets a header holding the
        // summary fields and a nested node list, and the method ends by starting a refresh. The
        // header's views are found by id on the inflated view rather than bound, because they live
        // in the adapter's header and not in the activity layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        mRv.setNestedScrollingEnabled(false);
        // Up to 6 off-screen item views stay cached, and the layout manager below prefetches 6
        // items, which suits a list of at most six groups.
        mRv.setItemViewCacheSize(6);
        mRv.setHasFixedSize(true);

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        verticalLayoutManager.setInitialPrefetchItemCount(6);
        mRv.setLayoutManager(verticalLayoutManager);

        // The adapter is created once around waybillDetailEntityList. showData later clears and
        // refills that same list and hands it back through setNewData.
        if (waybillDetailAdapter == null) {
            waybillDetailAdapter = new WaybillDetailAdapter(waybillDetailEntityList);
        }
        waybillDetailAdapter.setBtnClickListener(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with mRv as parent only for layout parameters and not attached; addHeaderView
        // attaches it.
        View view = inflater.inflate(R.layout.layout_waybill_detail_top, mRv, false);

        authorizeName_tv = (TextView) view.findViewById(R.id.authorizeName_tv);
        waybillUuid_tv = (TextView) view.findViewById(R.id.waybillUuid_tv);
        iv_copy = (ImageView) view.findViewById(R.id.iv_copy);
        status_tv = (TextView) view.findViewById(R.id.status_tv);
        totalFreight_tv = (TextView) view.findViewById(R.id.totalFreight_tv);
        seeCarLocation_cl = (ConstraintLayout) view.findViewById(R.id.seeCarLocation_cl);
        // Both header click targets are routed to onClick in this activity.
        seeCarLocation_cl.setOnClickListener(this);
        name_tv = (TextView) view.findViewById(R.id.name_tv);
        phone_tv = (TextView) view.findViewById(R.id.phone_tv);
        start_point_tv = (TextView) view.findViewById(R.id.start_point_tv);
        ic_llphone = (ImageView) view.findViewById(R.id.ic_llphone);
        end_name_tv = (TextView) view.findViewById(R.id.end_name_tv);
        end_phone_tv = (TextView) view.findViewById(R.id.end_phone_tv);
        end_point_tv = (TextView) view.findViewById(R.id.end_point_tv);
        ic_llphone2 = (ImageView) view.findViewById(R.id.ic_llphone2);

        // 节点
        transport_node_recyclerview = (RecyclerView) view.findViewById(R.id.transport_node_recyclerview);
        see_more_tv = (TextView) view.findViewById(R.id.see_more_tv);
        see_more_tv.setOnClickListener(this);

        // The header is added before the adapter is set, so the list's first layout already
        // includes it.
        waybillDetailAdapter.addHeaderView(view);
        mRv.setAdapter(waybillDetailAdapter);

        // 节点列表
        transport_node_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (transportNodeAdapter == null) {
            // Starts on the empty nodeList. setNodeHideList replaces the data with the collapsed
            // records once details arrive, and the expand action replaces it with the full record
            // list.
            transportNodeAdapter = new NewTransportNodeAdapter(nodeList);
        }
        // Photo selection and big-image clicks on a node come back through selectPhoto and
        // seeBigImagePhoto.
        transportNodeAdapter.setItemListener(this);
        transport_node_recyclerview.setAdapter(transportNodeAdapter);


        // Triggers onRefresh through the listener set above, so the first details load shows the
        // refresh indicator.
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // 初始化定位
        mLocationClient = new AMapLocationClient(MainApplication.Companion.getContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(this);

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(false);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //定位间隔,单位是毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * 执行定位
     */
    private void requestLocation() {
        // Builds the client on first use when the permission callback never ran. The options make
        // every start a single fix, and that fix reaches onLocationChanged, which sends the punch.
        if (mLocationClient == null) {
            initLocation();
        }
        mLocationClient.startLocation();
    }

    /**
     * 初始化上传图片工具类
     */
    private void initUploadMoreImage() {
        // Creates the uploader and its listener. Each file's URL is collected in
        // temporarySaveImgList as it finishes, and uploadVoucher sends the collected set once
        // every file has succeeded.
        mUploadUtil = new UploadUtil();
        mUploadUtil.setOnUploadListener(new OnUploadListener() {
            @Override
            public void onAllSuccess() {
                //多张图片都上传成功时的回调
                isRunning = false;
                disLoading();
                Log.e("uploadImageStatus", "全部上传成功");

                // When fewer URLs have arrived than images were picked (for example 3 picked and 2
                // URLs so far), uploadVoucher runs 3000 ms later so that late per-file callbacks
                // can still add their URLs. When the counts match, it runs at once.
                if (temporarySaveImgList.size() != selectImageList.size()) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            uploadVoucher();
                        }
                    }, 3000);
                } else {
                    uploadVoucher();
                }
            }

            // Clears the running flag so that the next pick starts a new upload instead of
            // shutting this one down.
            @Override
            public void onAllFailed() {
                //一张或多张图片上传失败时的回调
                disLoading();
                isRunning = false;
                Log.e("uploadImageStatus", "上传过程中断");
                ToastUtils.showShort("上传过程中断,请重新上传");
            }

            @Override
            public void onThreadProgressChange(final int i, final int progress) {
                Log.e("uploadImageStatus", "文件" + i + "上传");
            }

            // The URL list grows in the order these callbacks arrive, not in the order the images
            // were picked.
            @Override
            public void onThreadFinish(final int i, final String url) {
                Log.e("uploadImageStatus", "文件" + i + "上传成功" + url);
                temporarySaveImgList.add(url);
            }

            // Only hides the loading view and names the failed file index. The overall outcome
            // still comes through onAllSuccess or onAllFailed.
            @Override
            public void onThreadInterrupted(final int i) {
                disLoading();
                Log.e("uploadImageStatus", "文件" + i + "上传失败");
                ToastUtils.showShort("文件" + i + "上传失败,请重新上传");
            }
        });
    }

    /**
     * 上传图片接口
     */
    private void uploadVoucher() {
        // Sends the node's whole picture list: first the URLs already stored on the node at
        // selectPhotoNodePosition in the node adapter's current data, then the new ones. Example:
        // status 5 with 2 stored pictures and 1 new upload sends type 2 with 3 URLs.
        if (temporarySaveImgList.size() > 0) {
            // Upload type comes from the node status chosen in callSelectPicture: 2 becomes 1, 5
            // becomes 2, 6 becomes 3, and any other status becomes 0.
            int type = 0;
            if (selectPhotoNodeStatus == 2) {
                type = 1;
            } else if (selectPhotoNodeStatus == 5) {
                type = 2;
            } else if (selectPhotoNodeStatus == 6) {
                type = 3;
            }
            List<String> pictureInfo = new ArrayList<>();
            // The node's existing pictures are read by position, so the position must refer to the
            // node adapter's data as it was when the photos were chosen (collapsed or expanded).
            if (transportNodeAdapter.getData() != null
                    && transportNodeAdapter.getData().get(selectPhotoNodePosition) != null
                    && transportNodeAdapter.getData().get(selectPhotoNodePosition).getPictureInfo().size() > 0) {
                for (int j = 0; j < transportNodeAdapter.getData().get(selectPhotoNodePosition).getPictureInfo().size(); j++) {
                    pictureInfo.add(transportNodeAdapter.getData().get(selectPhotoNodePosition).getPictureInfo().get(j).getFileUrl());
                }
            }
            pictureInfo.addAll(temporarySaveImgList);
            mPresenter.uploadVoucher(entity.getWaybillUuid(), type, pictureInfo);
            // Cleared after the request is made. pictureInfo holds its own references, so the next
            // batch starts empty without touching what was sent.
            temporarySaveImgList.clear();
        } else {
            // Reached when every file finished without delivering a URL.
            ToastUtils.showShort("上传过程中断,请重新上传");
        }
    }


    /**
     * 获取定位回调
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix with error code 0 punches with status current + 1; for example, status 3 is sent
        // as "4". The coordinates go as strings, along with the last time received from the
        // "1000017" event, which is empty until then. A fix with any other error code shows a
        // failure toast.
        if (null != mLocationOption) {
            if (amapLocation.getErrorCode() == 0) {
                // Stored in fields and turned into strings for the punch request; the time sent
                // with them is whatever confirmPunchCard stored last.
                Latitude = amapLocation.getLatitude();
                Longitude = amapLocation.getLongitude();

                // 执行打卡操作
                mPresenter.updateWaybillTransportStatus(entity.getWaybillUuid(), (entity.getStatus() + 1) + "", Latitude + "", Longitude + "", actualPunchCardTime);
            } else {
                ToastUtils.showShort("定位失败,请检查网络和定位权限");
            }
        } else {
            ToastUtils.showShort("定位失败,请检查网络和定位权限");
        }
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every pull reloads the whole detail. The refresh indicator stops in error, in success
        // for source 3, or in getReconsiderRecordInfoSuccess otherwise.
        mPresenter.getWaybillDetails(waybillUuid);
    }


    //*************************************** 网络请求回调 *******************************************//

    /**
     * 网络请求失败回调
     *
     * @param msg
     */
    @Override
    public void error(String msg) {
        // The indicator is stopped first, so a failed request never leaves the refresh spinning.
        refreshLayout.finishRefresh();
        // One fixed code opens a confirm popup whose only visible button closes this screen; the
        // last argument hides the cancel button. Any other message is toasted as it is.
        if (msg.equals("10090006")) {
            //暂无承运中的运单
            new XPopup.Builder(NewWaybillDetailActivity.this).asConfirm("提示", "暂无承运中的运单", "", "确认",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    }, true).bindLayout(R.layout.pop_common).show();
        } else {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * 运单详情返回数据
     *
     * @param entity
     */
    @Override
    public void success(TransportationDetailsEntity entity) {
        // Stored for every later click and callback, which all read the waybill id, status and
        // records from this field.
        this.entity = entity;

        // 获取列表数据
        authorizeName_tv.setText(entity.getAuthorizeName());
        waybillUuid_tv.setText("运单号:" + entity.getWaybillUuid());
        // The freight amount is shown only for waybill sources 1 and 2; any other source clears
        // it.
        if (entity.getWaybillSource() == 1 || entity.getWaybillSource() == 2) {
            totalFreight_tv.setText("￥" + entity.getTotalFreight());
        } else {
            totalFreight_tv.setText("");
        }
        // Direction 1 puts the port side at the start and the factory at the end, and any other
        // value swaps them. The factory phone goes into phone_tv only when the factory is at the
        // start, so the start phone icon is hidden for direction 1 and shown otherwise.
        if (entity.getTransportDirection() == 1) {
            // 出口
            start_point_tv.setText(entity.getPort() + entity.getPortArea() + entity.getWharf());
            name_tv.setText(entity.getWharf());

            end_point_tv.setText(entity.getFactoryProvinceCity() + entity.getFactoryAddress());
            end_name_tv.setText(entity.getFactoryContacts());
            end_phone_tv.setText(entity.getFactoryContactsMobile());
            ic_llphone.setVisibility(View.GONE);
        } else {
            // 进口
            start_point_tv.setText(entity.getFactoryProvinceCity() + entity.getFactoryAddress());
            name_tv.setText(entity.getFactoryContacts());
            phone_tv.setText(entity.getFactoryContactsMobile());

            // Both site fields being "-" means no site was given, and a fixed place text is shown
            // instead.
            if (entity.getSiteProvinceCity().equals("-") && entity.getSiteAddress().equals("-")) {
                end_point_tv.setText("青岛市-黄岛区");
            } else {
                end_point_tv.setText(entity.getSiteProvinceCity() + entity.getSiteAddress());
            }
            end_name_tv.setText(entity.getSiteContacts());
            end_phone_tv.setText(entity.getSiteContactsMobile());
            ic_llphone.setVisibility(View.VISIBLE);
        }
        // The status text is set from the server's text and is not derived locally.
        status_tv.setText(entity.getStatusText());

        //运单来源为3时不请求对账复议,直接显示数据
        if (entity.getWaybillSource() == 3) {
            // Source 3 ends the refresh here and builds the list without the reconsideration
            // group. Every other source waits for the reconsideration request, whose success ends
            // the refresh and builds the list with it.
            refreshLayout.finishRefresh();
            showData(false);
        } else
            mPresenter.getReconsiderRecordInfo(entity.getWaybillUuid());
    }

    /**
     * Rebuilds the grouped list from entity: groups 0 to 3 always, then groups 4 and 5 when
     * reconsideration records were fetched, or group 5 alone. Every entry's fieldType equals its
     * group number, and its map holds one value keyed by that number as a string; for example
     * group 4 maps "4" to the reconsideration list. That gives 6 entries or 5.
     */
    private void showData(boolean hasReconsiderRecords) {
        waybillDetailEntityList.clear();
        for (int i = 0; i < 4; i++) {
            ListWaybillDetailEntity listEntity = new ListWaybillDetailEntity();
            // 数据内容 key值为标识
            Map map = new HashMap();

            // 分组名
            if (i == 0) {
                listEntity.setGroundName("提箱信息");
                // 提箱信息
                SuitcaseInformationEntity suitcaseInformationEntity = new SuitcaseInformationEntity();
                suitcaseInformationEntity.setLadingNo(entity.getLadingNo());
                suitcaseInformationEntity.setTransportDirection(entity.getTransportDirection());
                suitcaseInformationEntity.setVesselName(entity.getVesselName());
                suitcaseInformationEntity.setVoyageNum(entity.getVoyageNum());
                // vesselTime arrives as a string and is turned into a long here.
                suitcaseInformationEntity.setVesselTime(Long.parseLong(entity.getVesselTime()));
                suitcaseInformationEntity.setCutOffDate(entity.getCutOffDate());
                suitcaseInformationEntity.setDocumentaryOffDate(entity.getDocumentaryOffDate());
                suitcaseInformationEntity.setPortArea(entity.getPortArea());
                suitcaseInformationEntity.setWharf(entity.getWharf());
                suitcaseInformationEntity.setSiteName(entity.getSiteName());
                map.put("0", suitcaseInformationEntity);
            } else if (i == 1) {
                listEntity.setGroundName("运单备注");
                // 注意事项
                MattersNeedingAttentionEntity MattersNeedingAttentionEntity = new MattersNeedingAttentionEntity();
                MattersNeedingAttentionEntity.setRequirement(entity.getRequirement());
                MattersNeedingAttentionEntity.setContactsName(entity.getContactsName());
                MattersNeedingAttentionEntity.setContactsMobile(entity.getContactsMobile());
                MattersNeedingAttentionEntity.setContactsQQ(entity.getContactsQQ());
                MattersNeedingAttentionEntity.setContactsTel(entity.getContactsTel());

                map.put("1", MattersNeedingAttentionEntity);
            } else if (i == 2) {
                listEntity.setGroundName("货物信息*单箱");
                // 货物信息*单箱
                map.put("2", entity.getGoodsInfo());
            } else if (i == 3) {
                listEntity.setGroundName("运单附件");
                // 运单附件
                WaybillAccessoriesEntity WaybillAccessoriesEntity = new WaybillAccessoriesEntity();
                WaybillAccessoriesEntity.setContractUrl(entity.getContractUrl());
                WaybillAccessoriesEntity.setEnclosureInfoApp(entity.getEnclosureInfoApp());
                map.put("3", WaybillAccessoriesEntity);
            }

            // fieldType and the map key always agree, since both come from i.
            listEntity.setFieldType(i);
            listEntity.setDetailMap(map);
            waybillDetailEntityList.add(listEntity);
        }

        // true only when called from getReconsiderRecordInfoSuccess; success passes false for
        // source 3.
        if (hasReconsiderRecords) {
            for (int i = 4; i < 6; i++) {
                ListWaybillDetailEntity listEntity = new ListWaybillDetailEntity();
                // 数据内容 key值为标识
                Map map = new HashMap();
                // 分组名
                if (i == 4) {
                    listEntity.setGroundName("对账复议");
                    // 对账复议
                    map.put("4", reconsiderRecordInfoEntityList);
                } else if (i == 5) {
                    listEntity.setGroundName("异常记录");
                    // 异常记录
                    map.put("5", entity.getExceptionInfoApp());
                }

                listEntity.setFieldType(i);
                listEntity.setDetailMap(map);
                waybillDetailEntityList.add(listEntity);
            }
        } else {
            // Without reconsideration records the exception group is still added with fieldType 5,
            // so it keeps the same type as in the six-entry layout.
            ListWaybillDetailEntity listEntity = new ListWaybillDetailEntity();
            // 数据内容 key值为标识
            Map map = new HashMap();
            // 分组名
            listEntity.setGroundName("异常记录");
            // 异常记录
            map.put("5", entity.getExceptionInfoApp());

            listEntity.setFieldType(5);
            listEntity.setDetailMap(map);
            waybillDetailEntityList.add(listEntity);
        }


        // Built once and kept. Its listeners read waybillDetailEntityList by position on every
        // call, so later rebuilds of the list need no new decoration. Adjacent positions with the
        // same group name share one sticky header.
        if (decoration == null) {
            decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
                @Override
                public String getGroupName(int position) {
                    // Positions past the list's end get no group.
                    if (waybillDetailEntityList.size() > position) {
                        return waybillDetailEntityList.get(position).getGroundName();
                    }
                    return null;
                }

                @Override
                public View getGroupView(int position) {
                    if (waybillDetailEntityList.size() > position) {
                        View view = getLayoutInflater().inflate(R.layout.item_group_layout, null, false);
                        ((TextView) view.findViewById(R.id.tv_group_name)).setText(waybillDetailEntityList.get(position).getGroundName());
                        return view;
                    }
                    return null;
                }
            })
                    .setCacheEnable(true)
                    .setGroupHeight(DensityUtil.dip2px(MainApplication.Companion.getContext(), 40))
                    .setOnClickListener(new OnGroupClickListener() {
                        // Flips the expanded state of the clicked group and of any following
                        // entries with the same name. It then redraws the sticky header with the
                        // arrow at 0 degrees when expanded and 180 when collapsed, and finally
                        // redraws the whole list.
                        @Override
                        public void onClick(int groupId, int childPosition) {
                            if (waybillDetailEntityList.size() > groupId) {
                                changeExpandedState(groupId);
                                ListWaybillDetailEntity item = waybillDetailEntityList.get(groupId);
                                View view = getLayoutInflater().inflate(R.layout.item_group_layout, null, false);
                                ((TextView) view.findViewById(R.id.tv_group_name)).setText(waybillDetailEntityList.get(groupId).getGroundName());
                                ((ImageView) view.findViewById(R.id.iv_expanded)).setRotation(item.isExpanded() ? 0 : 180);
                                decoration.notifyRedraw(mRv, view, groupId);
                                waybillDetailAdapter.notifyDataSetChanged();
                            }
                        }
                    }).setHeaderCount(1)//列表上方有一个头布局
                    .build();
            mRv.addItemDecoration(decoration);
        }

        // The waybill source goes along with the data. The node list and the bottom button are
        // then rebuilt from the same entity.
        waybillDetailAdapter.setNewData(waybillDetailEntityList, entity.getWaybillSource());
        setNodeHideList();
        setBottomRightTv();
        // 设置标题栏异常终止
        if (entity.getStatus() > 0 && entity.getStatus() < 6
                || entity.getStatus() == 10 || entity.getStatus() == 9) {
            // Reached for status 1 to 5, 9 or 10. An abnormal waybill shows an icon instead of the
            // text; otherwise "异常终止" is shown, and tapping it opens abnormal submission. Status 7
            // instead offers "申请完成".
            if (entity.getIsAbnormal() == 1) {
                // 异常中
                setRightTitle(true, true);
            } else {
                // 正常
                setRightTitle(true, false);
            }
        } else if (entity.getStatus() == 7) {
            // 已送达
            setRightTitle();
        } else if (entity.getStatus() == 12) {
            // 回单放箱已完成
            setRightTitle(false, false);
        } else {
            // Status 12 and every status not matched above hide the right title the same way.
            setRightTitle(false, false);
        }
    }

    /**
     * 分组点击展开并联动
     */
    private void changeExpandedState(int groupId) {
        // Recurses while the next entry has the same group name, so a group spread over several
        // entries opens and closes as one. Example: names A, B, B and a click on 1 flips entries 1
        // and 2; with the distinct names showData builds, only the clicked entry flips.
        if (waybillDetailEntityList.size() > groupId) {
            ListWaybillDetailEntity item = waybillDetailEntityList.get(groupId);
            item.setExpanded(!item.isExpanded());
            if (waybillDetailEntityList.size() > (groupId + 1)) {
                ListWaybillDetailEntity nextItem = waybillDetailEntityList.get(groupId + 1);
                if (TextUtils.equals(item.getGroundName(), nextItem.getGroundName())) {
                    changeExpandedState(groupId + 1);
                }
            }
        }
    }

    /**
     * 获取节点列表隐藏数据
     */
    private void setNodeHideList() {
        // Builds the collapsed node list: three consecutive records around the current status,
        // with inclusive bounds. Example: statuses 1 to 7 with current 4 at index 3 show indices 2
        // to 4. Current first shows 0 to 2; current last or not found shows the last three.
        // nodeList is replaced by the entity's records on every call.
        nodeList = entity.getStatusRecord();
        nodeHideList.clear();
        //获取当前状态的下标
        int currIndex = -1;
        int startIndex = 0;
        int endIndex = 0;
        //循环获取
        for (int i = 0; i < nodeList.size(); i++) {
            if (nodeList.get(i).getStatus() == entity.getStatus()) {
                currIndex = i;
                break;
            }
        }
        // Current status has a record on each side, so one before and one after are shown.
        if (currIndex - 1 >= 0 && currIndex + 1 < nodeList.size()) {
            startIndex = currIndex - 1;
            endIndex = currIndex + 1;
        } else {
            //当前打点为第一个/最后一个时
            if (currIndex == 0) {
                //打点为第一个
                startIndex = 0;
                // Current is the first record, so it and the next two are shown.
                endIndex = 2;
            } else if (currIndex == -1) {
                //当前状态不在节点列表中,显示最后三个节点
                startIndex = nodeList.size() - 3;
                // No record matches the current status, so the last three are shown.
                endIndex = nodeList.size() - 1;
            } else if (currIndex == nodeList.size() - 1) {
                //为最后一个打点
                startIndex = currIndex - 2;
                // Current is the last record, so it and the two before it are shown.
                endIndex = currIndex;
            } else {
                //正常逻辑不会出现
                startIndex = 0;
                // Only index 0 is shown in any case not covered above.
                endIndex = 0;
            }
        }
        for (int i = startIndex; i <= endIndex; i++) {
            nodeHideList.add(nodeList.get(i));
        }
        // The adapter now shows nodeHideList, which is cleared and refilled on every call. This
        // text is also the collapsed-state flag that onClick and the update callbacks test.
        transportNodeAdapter.setNewData(nodeHideList);
        see_more_tv.setText("查看更多");
    }

    /**
     * 设置标题栏右侧标题
     */
    private void setRightTitle(boolean rightVisibility, boolean isAbnormal) {
        // The title bar's click listener is set only when something is shown on the right.
        // Abnormal waybills get an icon with the right text hidden; others get the "异常终止" text.
        // Both routes end in onTitleBarClick.
        if (rightVisibility) {
            // 文字显示
            if (isAbnormal) {
                jbtitlebar.setVisibilityForRightTV(false);
                jbtitlebar.setRightIcon(R.drawable.ic_yi_rec);
            } else {
                jbtitlebar.setAIconVisibility(false);
                jbtitlebar.setRightStr("异常终止", -1);
            }
            jbtitlebar.setOnClickTitleBarListener(this);
        } else {
            // 隐藏文字显示
            jbtitlebar.setRightStr("", -1);
            jbtitlebar.setAIconVisibility(false);
        }
    }

    /**
     * 设置标题栏右侧标题为申请完成
     */
    private void setRightTitle() {
        // The right text is "申请完成". In onTitleBarClick, any right text other than "异常终止" requests
        // transport completion.
        jbtitlebar.setAIconVisibility(false);
        jbtitlebar.setRightStr("申请完成", -1);
        jbtitlebar.setOnClickTitleBarListener(this);
    }

    /**
     * 设置下方操作栏
     */
    private void setBottomRightTv() {
        // The loop stops at the record whose status is current + 1; without one, the record
        // checked last decides the button. A record whose status is current + 1 shows its status text plus
        // "确认". Any other record shows the evaluation buttons, provided the first record's status
        // is at or below the current one. If neither branch matches, the button keeps its earlier
        // state.
        for (int i = 0; i < entity.getStatusRecord().size(); i++) {
            if (entity.getStatusRecord().get(i).getStatus() == (entity.getStatus() + 1)) {
                bottom_right_tv.setVisibility(View.VISIBLE);
                bottom_right_tv.setText(entity.getStatusRecord().get(i).getStatusText() + "确认");
                break;
            } else if (entity.getStatusRecord().get(0).getStatus() <= entity.getStatus()) {
                // isEvaluate 1 offers "评价", 2 offers "查看评价", and any other value hides the button.
                if (entity.getIsEvaluate() == 1) {
                    bottom_right_tv.setVisibility(View.VISIBLE);
                    bottom_right_tv.setText("评价");
                } else if (entity.getIsEvaluate() == 2) {
                    bottom_right_tv.setVisibility(View.VISIBLE);
                    bottom_right_tv.setText("查看评价");
                } else {
                    bottom_right_tv.setVisibility(View.GONE);
                }
            }
        }


    }

    /**
     * Left button opens cost entry with the waybill id under both the waybill and delivery keys.
     * The right button decides by its own text, which setBottomRightTv and refreshBottomRightBtn
     * set.
     */
    @OnClick({R.id.bottom_left_tv, R.id.bottom_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_left_tv:
                //去添加费用
                Intent addIntent = new Intent(NewWaybillDetailActivity.this, AddOrUpdateitionalCostActivity.class);//添加费用
                addIntent.putExtra("waybillAssignType", entity.getWaybillSource());
                addIntent.putExtra("ladingNo", entity.getLadingNo());//单号
                addIntent.putExtra("waybillUuid", entity.getWaybillUuid());
                addIntent.putExtra("deliveryUuid", entity.getWaybillUuid());
                startActivity(addIntent);
                break;
            case R.id.bottom_right_tv:
                String bottom_right_tvString = bottom_right_tv.getText().toString();
                // These two texts must stay in step with setBottomRightTv; any other text, such as
                // a status text plus "确认", leads to the punch branch.
                if (bottom_right_tvString.equals("评价") || bottom_right_tvString.equals("查看评价")) {
                    //去评价
                    Intent evaluationIntent = new Intent(NewWaybillDetailActivity.this, NewEvaluationOfWaybillActivity.class);//评价
                    evaluationIntent.putExtra("waybillUuid", entity.getWaybillUuid());
                    // The same string is the tag refreshBottomRightBtn subscribes to.
                    evaluationIntent.putExtra("typeCode", "1000016");
                    startActivity(evaluationIntent);
                } else {
                    // 异常禁止打点
                    if (entity.getIsAbnormal() == 1) {
                        ToastUtils.showShort("订单异常,禁止打点");
                        return;
                    }

                    // 打点
                    List<Integer> uploadVoucherStatusList = new ArrayList<>();
                    // Two status lists: the node adapter's current data (collapsed or expanded)
                    // and the full record list. A position in the first becomes
                    // selectPhotoNodePosition, while the second gives each record's picture count.
                    List<Integer> ststusList = new ArrayList<>();
                    for (int i = 0; i < transportNodeAdapter.getData().size(); i++) {
                        uploadVoucherStatusList.add(transportNodeAdapter.getData().get(i).getStatus());
                    }

                    for (int i = 0; i < entity.getStatusRecord().size(); i++) {
                        ststusList.add(entity.getStatusRecord().get(i).getStatus());
                    }

                    // Finds the record of the status being punched next, the same record
                    // setBottomRightTv used for the button text.
                    int index = ststusList.indexOf(entity.getStatus() + 1);
                    long statusUpdateTime = entity.getStatusRecord().get(index).getStatusUpdateTime();
                    // Statuses 1, 2, 4 and 5 first offer a voucher upload. Statuses 1 and 2 target
                    // node 2, 4 targets node 5, and 5 targets node 6; any other status locates and
                    // punches at once. The size argument is the target record's picture count, so
                    // at most 5 minus it can be picked; for example 2 stored pictures allow 3
                    // more.
                    if (entity.getStatus() == 1) {

                        showDotPopTips("提箱后可拍照上传《设备交接单》、带有清晰箱号的箱体照片以及相关提箱资料。方便我们更好的为您服务。和维护您的合法权益。若产生纠纷时凭证照片具有法律效力。上传凭证会累积增加您在平台的信用度。"
                                , "打卡不上传", "上传凭证", 2,
                                uploadVoucherStatusList.indexOf(2), entity.getStatusRecord().get(ststusList.indexOf(2)).getPictureInfo().size(), statusUpdateTime);
                    } else if (entity.getStatus() == 2) {

                        // Here the left button is "打卡", which punches, and the right button is
                        // "回去上传", which goes to photo picking.
                        showDotPopTips("到达厂家后不允许补录凭证照片，是否打卡？若产生纠纷时凭证照片具有法律效力。上传凭证会累积增加您在平台的信用度。"
                                , "打卡", "回去上传", 2,
                                uploadVoucherStatusList.indexOf(2), entity.getStatusRecord().get(ststusList.indexOf(2)).getPictureInfo().size(), statusUpdateTime);
                    } else if (entity.getStatus() == 4) {

                        showDotPopTips("货物装卸结束后可拍照上传回单信息、带有清晰场景标示的工厂照片以及装卸结束相关凭证。方便我们更好的为您服务，和维护您的合法权益。若产生纠纷时凭证照片具有法律效力。上传凭证会累积增加您在平台的信用度。",
                                "打卡不上传", "上传凭证", 5,
                                uploadVoucherStatusList.indexOf(5), entity.getStatusRecord().get(ststusList.indexOf(5)).getPictureInfo().size(), statusUpdateTime);

                    } else if (entity.getStatus() == 5) {

                        // Same flow as status 4, but the pictures go to node 6.
                        showDotPopTips("卸箱结束后可拍照上传带有清晰场景标示的场站或码头照片以及卸箱结束相关的凭证。卸箱完成后不允许补录所有节点凭证照片，是否打卡？", "打卡不上传", "上传凭证", 6,
                                uploadVoucherStatusList.indexOf(6), entity.getStatusRecord().get(ststusList.indexOf(6)).getPictureInfo().size(), statusUpdateTime);
                    } else {
                        // 执行定位
                        requestLocation();
                    }
                    uploadVoucherStatusList.clear();
                    ststusList.clear();
                }
                break;
        }
    }

    /**
     * 提示Pop
     */
    private void showDotPopTips(String contentText, String leftText, String rightText, int status, int index, int size, long statusUpdateTime) {
        // The left text is the cancel button and the right text is the confirm button. Confirm
        // opens photo picking for the given node, and cancel starts the location fix that sends
        // the punch. The last argument keeps the cancel button visible.
        new XPopup.Builder(NewWaybillDetailActivity.this).asConfirm("提示", contentText, leftText, rightText,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        callSelectPicture(status, index, size);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        requestLocation();
                    }
                }, false).bindLayout(R.layout.pop_common).show();
    }

    /**
     * 上传图片
     */
    private void callSelectPicture(int selectPhotoNodeStatus, int selectPhotoNodePosition, int selectImageSize) {
        // Both values are kept in fields because the upload finishes later. uploadVoucher reads
        // them to choose the type and the node's stored pictures, and uploadVoucherSuccess reads
        // the position.
        this.selectPhotoNodeStatus = selectPhotoNodeStatus;
        this.selectPhotoNodePosition = selectPhotoNodePosition;
        List<PermissionItem> permissions = new ArrayList<>();
        permissions.add(new PermissionItem("android.permission.WRITE_EXTERNAL_STORAGE", "写入存储空间", R.mipmap.ic_location));
        permissions.add(new PermissionItem("android.permission.READ_EXTERNAL_STORAGE", "存储空间", R.mipmap.ic_storage));
        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissions, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                // Lets the picker take up to 5 pictures per node in total; the picked list comes
                // back in onActivityResult.
                SelectPhotosUtils.selectPhotos(5 - selectImageSize, NewWaybillDetailActivity.this);
            }
        });
    }

    /**
     * 上传图片回调
     */
    @Override
    public void uploadVoucherSuccess(UploadVoucherModule uploadVoucherModule) {

        // Updates the node at the stored position with the server's picture list, a position in
        // the node adapter's data as it was when picking started.
        transportNodeAdapter.refreItemImage(uploadVoucherModule.getPictureInfo(), selectPhotoNodePosition);
    }

    /**
     * 更新运单状态回调
     */
    @Override
    public void updateStatusSuccess(String s) {
        // A successful punch is followed by a detail reload handled by updateWaybillDetailSuccess,
        // which refreshes only the status, nodes and button rather than rebuilding the list.
        mPresenter.updateWaybillDetail(entity.getWaybillUuid());
    }

    /**
     * 解除异常状态回调
     */
    @Override
    public void revokeSuccess(String s) {
        // After the abnormal state is revoked, the abnormal data is refetched and handled by
        // getAbnormalRecordListSuccess.
        mPresenter.getAbnormalRecordList(entity.getWaybillUuid());
    }

    /**
     * 删除二级费用回调
     */
    @Override
    public void delCostItemSuccess(String s) {
        // Removes the cost entry at the position that delCost stored before its confirm popup.
        waybillDetailAdapter.delWaybillAccessoriesItem(costClickPosition);
    }

    /**
     * 申请运输完成回调
     */
    @Override
    public void applyTransportationCompletedSuccess(String s) {
        // A completion request is followed by a full reload through success, which rebuilds the
        // list and title.
        mPresenter.getWaybillDetails(waybillUuid);
    }

    /**
     * 获取对账复议详情回调
     */
    @Override
    public void getReconsiderRecordInfoSuccess(List<ReconsiderRecordInfoModule> reconsiderRecordInfoEntityList) {
        refreshLayout.finishRefresh();

        // Replaces the field list before showData puts it into group 4.
        this.reconsiderRecordInfoEntityList = reconsiderRecordInfoEntityList;
        showData(true);
    }

    /**
     * 更新运单状态详情回调
     */
    @Override
    public void updateWaybillDetailSuccess(TransportationDetailsEntity detailsEntity) {
        entity = detailsEntity;
        // Keeps the node list in its current collapsed or expanded form, telling the two apart by
        // the see-more text.
        status_tv.setText(entity.getStatusText());
        if (see_more_tv.getText().toString().equals("查看更多")) {
            setNodeHideList();
        } else {
            transportNodeAdapter.setNewData(entity.getStatusRecord());
        }
        // Rebuilt because the next status record, and so the button text, has changed.
        setBottomRightTv();

        // 刷新列表状态
        EventBus.getDefault().post("0", "refresh_home");
        // Posts refresh messages "0" and "1" under the same tag. Statuses 7 and 12 then post "5"
        // or "6" under a tag chosen by isEvaluate: 1 uses "1000018", 2 uses "1000017", and any
        // other value posts nothing. The same string "1000017" is also the tag confirmPunchCard
        // subscribes to.
        EventBus.getDefault().post("1", "refresh_home");
        // 订单完成刷新关闭评价列表
        if (entity.getStatus() == 7) {
            //打卡完成刷新关闭评价列表
            if (entity.getIsEvaluate() == 1) {
                //关闭评价
                EventBus.getDefault().post("5", "1000018");
            } else if (entity.getIsEvaluate() == 2) {
                //关闭查看评价
                EventBus.getDefault().post("5", "1000017");
            }
        } else if (entity.getStatus() == 12) {
            //查看回单已完成
            if (entity.getIsEvaluate() == 1) {
                //关闭评价
                EventBus.getDefault().post("6", "1000018");
            } else if (entity.getIsEvaluate() == 2) {
                //关闭查看评价
                EventBus.getDefault().post("6", "1000017");
            }
        }
    }

    /**
     * 获取异常记录回调
     */
    @Override
    public void getAbnormalRecordListSuccess(TransportationDetailsEntity abnormalRecordListEntity) {
        // Replaces the entity and refreshes status, nodes, title and button, much like
        // updateWaybillDetailSuccess. The title always shows the abnormal entry here, whatever the
        // status.
        entity = abnormalRecordListEntity;

        status_tv.setText(entity.getStatusText());
        if (see_more_tv.getText().toString().equals("查看更多")) {
            setNodeHideList();
        } else {
            transportNodeAdapter.setNewData(entity.getStatusRecord());
        }
        if (entity.getIsAbnormal() == 1) {
            // 异常中
            setRightTitle(true, true);
        } else {
            // 正常
            setRightTitle(true, false);
        }
        // The evaluation messages below use "4" when abnormal and "1" otherwise, under "1000018"
        // for isEvaluate 0 or 1 and "1000017" for 2; other values post nothing.
        setBottomRightTv();

        // 刷新列表状态
        EventBus.getDefault().post("0", "refresh_home");
        // 订单未完成刷新关闭评价列表
        if (entity.getStatus() > 0 && entity.getStatus() < 6 || entity.getStatus() == 10 || entity.getStatus() == 9) {
            // Within each status branch, the message depends only on isAbnormal and the tag only
            // on isEvaluate.
            if (entity.getIsAbnormal() == 1) {
                //   异常下订单未完成
                if (entity.getIsEvaluate() == 1 || entity.getIsEvaluate() == 0) {
                    //关闭评价
                    EventBus.getDefault().post("4", "1000018");
                } else if (entity.getIsEvaluate() == 2) {
                    //关闭查看评价
                    EventBus.getDefault().post("4", "1000017");
                }
            } else {
                if (entity.getIsEvaluate() == 1 || entity.getIsEvaluate() == 0) {
                    //关闭评价
                    EventBus.getDefault().post("1", "1000018");
                } else if (entity.getIsEvaluate() == 2) {
                    //关闭查看评价
                    EventBus.getDefault().post("1", "1000017");
                }
            }
        } else {
            // Covers every status outside 1 to 5, 9 and 10, with the same abnormal and evaluation
            // tests.
            if (entity.getIsAbnormal() == 1) {
                if (entity.getIsEvaluate() == 1 || entity.getIsEvaluate() == 0) {
                    //关闭评价
                    EventBus.getDefault().post("4", "1000018");
                } else if (entity.getIsEvaluate() == 2) {
                    //关闭查看评价
                    EventBus.getDefault().post("4", "1000017");
                }
            } else {
                if (entity.getIsEvaluate() == 1 || entity.getIsEvaluate() == 0) {
                    //关闭评价
                    EventBus.getDefault().post("1", "1000018");
                } else if (entity.getIsEvaluate() == 2) {
                    //关闭查看评价
                    EventBus.getDefault().post("1", "1000017");
                }
            }
        }

        // Refreshes only the exception group, leaving the other groups as they are.
        waybillDetailAdapter.refreshAbnormalRecord(entity.getExceptionInfoApp());
    }

    //*************************************** 点击事件回调 *******************************************//

    /**
     * 查看车辆位置和查看更多点击
     */
    @Override
    public void onClick(View view) {
        // Car location passes the waybill id and current status. The see-more text doubles as the
        // state flag: "查看更多" means collapsed, so a tap shows every record; any other text
        // collapses back to three.
        switch (view.getId()) {
            case R.id.seeCarLocation_cl:

                Intent jumpVehicleIntent = new Intent(this, CarLocationActivity.class);
                jumpVehicleIntent.putExtra("waybillUuid", entity.getWaybillUuid());
                jumpVehicleIntent.putExtra("status", entity.getStatus());
                startActivity(jumpVehicleIntent);

                break;
            case R.id.see_more_tv:
                // 展开或收起节点列表
                if (see_more_tv.getText().toString().equals("查看更多")) {
                    // While expanded, node positions equal record indices, so photo positions
                    // refer to the full list.
                    transportNodeAdapter.setNewData(entity.getStatusRecord());
                    see_more_tv.setText("收起");
                } else {
                    setNodeHideList();
                    see_more_tv.setText("查看更多");
                }


                break;
        }
    }

    //*************************************** 列表点击事件 *******************************************//

    /**
     * 拨打电话
     */
    @Override
    public void callPhone(final String phone) {
        // ACTION_DIAL opens the dialer with the number filled in. It starts only after CALL_PHONE
        // is granted, and a refusal does nothing.
        List<PermissionItem> permissions = new ArrayList<>();
        permissions.add(new PermissionItem("android.permission.CALL_PHONE", "电话", R.mipmap.ic_phone));
        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissions, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    /**
     * 查看大图
     */
    @Override
    public void seeBigImage(String url) {
        // Wraps the single URL in a one-entry picture list with file id 0, opened at position 0
        // with operations hidden.
        List<PictureInfoEntity> list = new ArrayList<>();
        PictureInfoEntity pictureInfoEntity = new PictureInfoEntity();
        pictureInfoEntity.setFileUrl(url);
        pictureInfoEntity.setFileId(0);
        list.add(pictureInfoEntity);
        Intent intent = new Intent(this, NewShowBigImageActivity.class);
        intent.putExtra("urls", (Serializable) list);
        intent.putExtra("position", 0);
        intent.putExtra("isShowOperation", false);
        startActivity(intent);
    }

    /**
     * 下载文件
     */
    @Override
    public void downloadFile(String s) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // An empty input becomes an empty URI, and the VIEW intent is still started.
        Uri content_url = Uri.parse(StringUtils.isEmpty(s) ? "" : s);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * 删除费用
     */
    @Override
    public void delCost(int id, int clickPosition) {
        // The position is stored before the popup, since delCostItemSuccess needs it after the
        // server answers. Only confirm has a listener; cancel just closes.
        costClickPosition = clickPosition;
        new XPopup.Builder(NewWaybillDetailActivity.this).asConfirm("", "您确定要删除么?", getResources().getString(R.string.cancel), getResources().getString(R.string.sure),
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.delCostItem(id);
                    }
                }, null, false).bindLayout(R.layout.pop_common).show();
    }

    /**
     * 修改费用
     */
    @Override
    public void updateCostDetail(WayBillEnclosureInfoAppEntity enclosureInfoAppBean) {
        // Same extras as the add button plus the entry being changed. The saved entry returns
        // through addCostEntry.
        Intent intent = new Intent(NewWaybillDetailActivity.this, AddOrUpdateitionalCostActivity.class);
        intent.putExtra("waybillAssignType", entity.getWaybillSource());
        intent.putExtra("ladingNo", entity.getLadingNo());
        intent.putExtra("waybillUuid", entity.getWaybillUuid());
        intent.putExtra("deliveryUuid", entity.getWaybillUuid());

        intent.putExtra("enclosureInfoAppBean", enclosureInfoAppBean);
        startActivity(intent);
    }

    /**
     * 解除状态
     */
    @Override
    public void revokeBtnClick(int abnormalRecodePosition) {
        // Sends fixed arguments 4 and 2 with two empty strings; success goes through
        // revokeSuccess.
        mPresenter.revoke(entity.getWaybillUuid(), 4, 2, "", "");
    }

    /**
     * 选择图片
     */
    @Override
    public void selectPhoto(int selectPhotoNodeStatus, int selectPhotoNodePosition, int selectImageSize) {
        // Photo picking from a node row follows the same path as from the punch prompt.
        callSelectPicture(selectPhotoNodeStatus, selectPhotoNodePosition, selectImageSize);
    }

    /**
     * 查看大图
     */
    @Override
    public void seeBigImagePhoto(List<PictureInfoEntity> pictureInfo, int position, int seeBigPhotoNodePosition, boolean isSelectPhoto) {
        // Stored for the big-image screen's update and delete events, which refresh the node at
        // this position. isSelectPhoto decides whether that screen shows its operations.
        this.seeBigPhotoNodePosition = seeBigPhotoNodePosition;
        // 查看大图
        Intent intent = new Intent(NewWaybillDetailActivity.this, NewShowBigImageActivity.class);
        intent.putExtra("urls", (Serializable) pictureInfo);
        intent.putExtra("position", position);
        intent.putExtra("isShowOperation", isSelectPhoto);
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled, read with
        // PictureSelector.obtainMultipleResult.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 188:
                    // 图片选择
                    selectImageList = PictureSelector.obtainMultipleResult(data);

                    // 上传服务器
                    showLoading();
                    // The new selection replaces selectImageList, which onAllSuccess compares its
                    // URL count against. When an upload is still running, this pick shuts it down
                    // instead of starting another.
                    if (!isRunning) {
                        startUpload(selectImageList);
                    } else {
                        mUploadUtil.shutDownNow();
                    }
                    break;
            }
        }
    }


    private void startUpload(List<LocalMedia> mSelectedPhotoPath) {
        // Set before submitting, so a result arriving meanwhile sees an upload in progress.
        isRunning = true;
        mUploadUtil.submitAll(mSelectedPhotoPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running upload and tears down the location client, so no callback reaches this
        // activity after it is destroyed, and then clears the picker's cache folder.
        if (isRunning)
            mUploadUtil.shutDownNow();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // 清空图片缓存
        PictureFileUtils.deleteCacheDirFile(MainApplication.Companion.getContext());
    }

    // 更新凭证图片
    @Subscriber(tag = "update_voucher_image_success")
    public void updateImage(RxBusEventEntity<PictureInfoEntity> pictureInfoEntityRxBusEventEntity) {

        // Replaces the pictures of the node whose big image was opened last, using the list
        // carried by the event.
        transportNodeAdapter.refreItemImage(pictureInfoEntityRxBusEventEntity.getList(), seeBigPhotoNodePosition);
    }

    // 删除凭证图片成功后调用
    @Subscriber(tag = "del_voucher_image_success")
    public void delImage(RxBusEventEntity<PictureInfoEntity> pictureInfoEntityRxBusEventEntity) {
        transportNodeAdapter.refreItemImage(pictureInfoEntityRxBusEventEntity.getList(), seeBigPhotoNodePosition);
    }

    @Subscriber(tag = "1000016")
    public void refreshBottomRightBtn(String message) {
        // Marking the waybill as evaluated (2) makes any later setBottomRightTv pass show "查看评价".
        // The message is forwarded only when a typeCode was given.
        entity.setIsEvaluate(2);
        bottom_right_tv.setVisibility(View.VISIBLE);
        bottom_right_tv.setText("查看评价");
        //    刷新首页列表状态
        if (!TextUtils.isEmpty(typeCode)) {
            EventBus.getDefault().post(message, typeCode);
        }
    }

    /**
     * 新增修改费用回调
     */
    @Subscriber(tag = "add_or_update_cost_entry_success")
    public void addCostEntry(WayBillEnclosureInfoAppEntity enclosureInfoAppBean) {
        // Matches the saved entry by id: a match is replaced in place, and anything else is
        // appended. Example: ids 3 and 7 with incoming 7 replace position 1; incoming 9 is
        // appended as a third entry.
        int position = -1;
        for (int i = 0; i < entity.getEnclosureInfoApp().size(); i++) {
            if (entity.getEnclosureInfoApp().get(i).getId() == enclosureInfoAppBean.getId()) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            entity.getEnclosureInfoApp().set(position, enclosureInfoAppBean);
            waybillDetailAdapter.refreshWaybillAccessoriesItem(position);
        } else {
            entity.getEnclosureInfoApp().add(enclosureInfoAppBean);
            waybillDetailAdapter.addWaybillAccessoriesItem(enclosureInfoAppBean);
        }
    }

    /**
     * 确认打点
     */
    @Subscriber(tag = "1000017")
    public void confirmPunchCard(String actualPunchCardTime) {
        // The time is kept in the field and sent with every later punch until another event
        // replaces it.
        this.actualPunchCardTime = actualPunchCardTime;

        // 执行定位
        requestLocation();
    }

    /**
     * 标题栏右侧点击
     */
    @Override
    public void onTitleBarClick(View view) {
        // The right menu opens the abnormal records with driverType passed as a string. The right
        // text decides by its content: "异常终止" opens abnormal submission, and any other text
        // requests completion with the fixed type 4.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rightMenuLL:     // 异常记录
                intent.setClass(this, AbnormalTerminationActivity.class);
                intent.putExtra("waybillUuid", entity.getWaybillUuid());
                intent.putExtra("driverType", entity.getDriverType() + "");
                startActivity(intent);
                break;
            case R.id.rightTV:
                if (((TextView) view).getText().toString().equals("异常终止")) {     // 提交异常
                    intent.setClass(this, SubmitAbnormalTerminationActivity.class);
                    intent.putExtra("waybillUuid", entity.getWaybillUuid());
                    startActivity(intent);
                } else {        // 申请完成
                    mPresenter.applyTransportationCompleted(entity.getWaybillUuid(), 4);
                }
                break;
        }
    }

    // ********************************* 更新异常状态 *********************************

    @Subscriber(tag = "update_abnormal_status")
    public void updateAbnormalStatus(String abnormal) {
        // Refetches the abnormal data so that title, nodes and button follow the new abnormal
        // state.
        mPresenter.getAbnormalRecordList(entity.getWaybillUuid());
    }

    @Override
    public void getAbnormalRecordSuccess(List<TransportationDetailsModule.ExceptionInfoAppBean> lisEntities) {

    }
}
