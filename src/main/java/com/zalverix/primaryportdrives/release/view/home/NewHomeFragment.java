package com.zalverix.primaryportdrives.release.view.home;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.ActivityManager;
import com.zalverix.primaryportdrives.release.base.fragment.BaseMVPFragment;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;
import com.zalverix.primaryportdrives.release.module.UnreadMessageModule;
import com.zalverix.primaryportdrives.release.tools.NetworkUtils;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.HomeContract;
import com.zalverix.primaryportdrives.release.view.home.frgament.InTransitFragment;
import com.zalverix.primaryportdrives.release.view.home.frgament.TransportStatisticsFragment;
import com.zalverix.primaryportdrives.release.view.home.newActivity.AccountSheetActivity;
import com.zalverix.primaryportdrives.release.view.home.newActivity.AttentionLineActivity;
import com.zalverix.primaryportdrives.release.view.home.newActivity.CityPickerActivity;
import com.zalverix.primaryportdrives.release.view.home.newActivity.NewMyWaybillActivity;
import com.zalverix.primaryportdrives.release.view.home.newActivity.ReconciliationManagementAct;
import com.zalverix.primaryportdrives.release.view.home.newActivity.SupplyHallActivity;
import com.zalverix.primaryportdrives.release.view.home.newActivity.ToolAssistantActivity;
import com.zalverix.primaryportdrives.release.view.home.presenter.HomePresenter;
import com.zalverix.primaryportdrives.release.view.main.adapter.MyPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NewHomeFragment extends BaseMVPFragment<HomePresenter> implements AMapLocationListener, WeatherSearch.OnWeatherSearchListener, HomeContract.View, OnRefreshListener {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.top_tabLayout)
    SlidingTabLayout top_tabLayout;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"承运中运单", "运输统计"};
    @BindView(R.id.my_waybill_ll)
    LinearLayout my_waybill_ll;
    @BindView(R.id.supplyHall_ll)
    LinearLayout supplyHall_ll;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.weather_tv)
    TextView weather_tv;
    @BindView(R.id.weather_tubiao)
    TextView weather_tubiao;
    @BindView(R.id.totalNotReadedNumTv)
    TextView totalNotReadedNumTv;
    @BindView(R.id.notice_text)
    TextView notice_text;
    @BindView(R.id.notice_ll)
    LinearLayout notice_ll;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.accountSheet_ll)
    LinearLayout accountSheet_ll;
    @BindView(R.id.more_ll)
    LinearLayout more_ll;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;
    private double Latitude, Longitude;//经纬度

    private WeatherSearchQuery mquery;
    private WeatherSearch mweathersearch;

    private String cityName;
    private int GPS_REQUEST_CODE = 10;

    @Override
    protected void initPresenter() {
        mPresenter = new HomePresenter();
    }

    @Override
    protected void init() {
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, "定位服务", R.mipmap.ic_location));
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读存储空间", R.mipmap.ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写存储空间", R.mipmap.ic_camare));
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "访问相册", R.mipmap.ic_camare));
        PermissionUtils.checkMultiPermission(HiPermission.create(getActivity()), permissionItems, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                openGPSSettings();
            }
        });
        mRefreshLayout.setDragRate(0.25f);
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.autoRefresh();
        initTabBar();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onVisibleToUser(){
        super.onVisibleToUser();
        if(SPUtils.getSkin().equals("1")){
            top_tabLayout.setIndicatorColor(getResources().getColor(R.color.color_B25706));
        }else{
            top_tabLayout.setIndicatorColor(getResources().getColor(R.color.color_FD9A41));
        }

        ((InTransitFragment) mFragments.get(0)).updateView();
    }

    private void initTabBar() {
        mFragments.add(new InTransitFragment());
        mFragments.add(new TransportStatisticsFragment());

        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mTitles, mFragments);
        vp.setAdapter(mAdapter);
        top_tabLayout.setViewPager(vp);
    }

    //调用天气接口
    private void initWeather(String cityId) {
        mquery = new WeatherSearchQuery(cityId, WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实时天气为1、天气预报为2
        mweathersearch = new WeatherSearch(MainApplication.Companion.getContext());
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    //开始定位
    private void initLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(MainApplication.Companion.getContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息，只获取一次定位结果
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        //关闭WiFi主动扫描，不允许模拟位置
        mLocationOption.setWifiActiveScan(false);
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        //开始定位
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }


    @OnClick({R.id.accountSheet_ll, R.id.city_rl, R.id.lu_xian_ll, R.id.my_waybill_ll
            , R.id.reconciliationManagement_ll,R.id.supplyHall_ll,R.id.tool_assistant_ll,R.id.more_ll})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.lu_xian_ll:
                startActivity(new Intent(getActivity(), AttentionLineActivity.class));
                break;
            case R.id.city_rl:
                intent = new Intent(getActivity(), CityPickerActivity.class);
                intent.putExtra("cityName", cityName);
                startActivity(intent);
                break;
            case R.id.supplyHall_ll:
                startActivity(new Intent(getActivity(), SupplyHallActivity.class));
                break;
            case R.id.my_waybill_ll:
                startActivity(new Intent(getActivity(), NewMyWaybillActivity.class));
                break;
            case R.id.accountSheet_ll:
                startActivity(new Intent(getActivity(), AccountSheetActivity.class));
                break;
            case R.id.reconciliationManagement_ll:
                startActivity(new Intent(getActivity(), ReconciliationManagementAct.class));
                break;
            case R.id.tool_assistant_ll:
                startActivity(new Intent(getActivity(), ToolAssistantActivity.class));
                break;
        }

    }

    @Subscriber(tag = "update_city")
    public void updateCity(String cityName) {
        address_tv.setText(cityName);
        initWeather(cityName);
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (null != mLocationOption) {
            if (loc.getErrorCode() == 0) {
                Latitude = loc.getLatitude();
                Longitude = loc.getLongitude();
                cityName = loc.getCity();
                address_tv.setText(loc.getCity());
                initWeather(cityName);
            } else {
                ToastUtils.showShort("定位失败，请检查应用权限！");
            }
        } else {
            //判断网络是否可用
            if (NetworkUtils.isNetworkConnected()) {
                ToastUtils.showShort("定位失败，请检查应用权限！");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_REQUEST_CODE) {
            openGPSSettings();
        }
    }

    //检测GPS是否打开
    private void openGPSSettings() {
        if (checkGPSIsOpen()) {
            initLocation();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示")
                    .setMessage(R.string.gpsNotifyMsg)
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, GPS_REQUEST_CODE);
                        }
                    })
                    .setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityManager.getInstance().startLoginPage();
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

                Field mTitle = mAlertController.getClass().getDeclaredField("mTitleView");
                mTitle.setAccessible(true);
                TextView mTitleView = (TextView) mTitle.get(mAlertController);
                if (SPUtils.getSkin().equals("1")) {
                    mTitleView.setTextColor(getResources().getColor(R.color.color_7886B0));
                }


            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
    }

    //判断GPS是否打开
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                LocalWeatherLive liveResult = localWeatherLiveResult.getLiveResult();
                switch (liveResult.getWeather()) {
                    case "晴":
                        weather_tubiao.setText("🌞");
                        weather_tv.setText("晴");
                        break;
                    case "阴":
                        weather_tubiao.setText("☁");
                        weather_tv.setText("阴");
                        break;
                    case "雨":
                        weather_tubiao.setText("🌧");
                        weather_tv.setText("雨");
                        break;
                    case "雾":
                        weather_tubiao.setText("🌫");
                        weather_tv.setText("雾");
                        break;
                    case "雪":
                        weather_tubiao.setText("❄");
                        weather_tv.setText("雪");
                        break;
                    case "霾":
                        weather_tubiao.setText("🌫");
                        weather_tv.setText("霾");
                        break;
                    case "小雨":
                        weather_tubiao.setText("🌦");
                        weather_tv.setText("小雨");
                        break;
                    case "多云":
                        weather_tubiao.setText("🌥");
                        weather_tv.setText("多云");
                        break;
                    default:
                        weather_tubiao.setText("🌥");
                        weather_tv.setText("" + liveResult.getWeather());
                        break;
                }
            } else {
                ToastUtils.showShort("未查询到天气");
            }
        } else {
            ToastUtils.showShort("错误:" + rCode);
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_new_home;
    }


    @Override
    public void error(String msg) {
        ToastUtils.showShort(msg);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void success(UnreadMessageModule module) {
        mRefreshLayout.finishRefresh();
        if (module.getTotalNotReadedNum() <= 0) {
            totalNotReadedNumTv.setVisibility(View.INVISIBLE);
        } else {
            totalNotReadedNumTv.setVisibility(View.VISIBLE);
            totalNotReadedNumTv.setText(module.getTotalNotReadedNum() + "条");
        }
    }

    @Override
    public void getNoticeSuccess(String notice) {
        mPresenter.getSupplyHallUnreadMessage();
        if (TextUtils.isEmpty(notice)) {
            notice_ll.setVisibility(View.GONE);
        } else {
            notice_ll.setVisibility(View.GONE);//公告栏始终隐藏
            notice_text.setText(notice);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getSupplyHallUnreadMessage();
        EventBus.getDefault().post("" + top_tabLayout.getCurrentTab(), "refresh_home");
    }

    @Subscriber(tag = "refresh_SupplyHallUnreadMessage")
    public void refreshSupplyHallUnreadMessage(String tab) {
        mPresenter.getSupplyHallUnreadMessage();
    }
}
