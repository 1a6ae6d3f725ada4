/*
 * Gets a one-time device location and shows a nearby-places search page for it in a WebView.
 * initData asks for location and storage permissions, and once they are accepted, initLocation
 * starts a single high-accuracy fix. onLocationChanged then builds the search URL from that fix
 * and the keywords in the "data" extra and loads it. On failure it hides the loading indicator and
 * shows either the retry view, when there is no network, or a permission toast. Tapping the retry
 * view runs initLocation again, and the location client is destroyed before each restart and in
 * onDestroy.
 */
package com.zalverix.primaryportdrives.release.view.home.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;
import com.zalverix.primaryportdrives.release.tools.NetworkUtils;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.NetErrorView;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

/**
 * 附近详情
 */
public class NearByDetailsActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.webView)
    WebView webView;
    private double Latitude;
    private double Longitude;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;
    /**
     * Rebuilt on each successful fix from the current coordinates and keyword.
     */
    private String URL = "";
    private String keyWord = "";
    @BindView(R.id.netErrorView)
    NetErrorView netErrorView;

    @OnClick(R.id.netErrorView)
    public void flushEvent(View view){
        // The loading indicator is shown first because every path through onLocationChanged hides
        // it again, on both success and failure.
        showLoading();
        initLocation();
    }

    private void initLocation(){
        //初始化client
        if (mLocationClient != null) {
            // The previous client is destroyed before a new one is made, so repeated retries do
            // not leave earlier clients running.
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息
        // Once mode means the client delivers a single fix; a retry gets a new fix only by running
        // initLocation again.
        mLocationOption.setOnceLocation(true);//设置是否只定位一次
        mLocationOption.setWifiActiveScan(false);//设置是否强制刷新WIFI
        mLocationOption.setMockEnable(false);//设置是否允许模拟位置
        mLocationOption.setInterval(2000);//设置定位间隔,单位毫秒
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    @Override
    protected int initLayout() {
        return R.layout.activity_near_by_details;
    }

    @Override
    protected void initData() {
        List<PermissionItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissionItem("android.permission.ACCESS_COARSE_LOCATION", "定位服务", R.mipmap.ic_location));
        permissonItems.add(new PermissionItem("android.permission.READ_EXTERNAL_STORAGE", "存储空间", R.mipmap.ic_storage));
        // Here initLocation is started only from the accepted callback, so without that callback
        // no fix is requested until the retry view is tapped.
        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissonItems, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                initLocation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the location client so it stops delivering results after the screen is gone.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // mLocationOption is null only if initLocation has not built one; that case is handled the
        // same way as a failed fix.
        if (mLocationOption != null) {
            // An error code of 0 marks a usable fix. Any other code logs the code and its
            // info and shows the retry view or a toast.
            if (aMapLocation.getErrorCode() == 0) {
                netErrorView.setVisibility(View.GONE);
                Latitude=aMapLocation.getLatitude();
                Longitude=aMapLocation.getLongitude();
                keyWord=getIntent().getStringExtra("data");
                // Coordinates go longitude first: a fix at latitude 31.23, longitude 121.47 yields
                // locations=121.47,31.23, and the search radius is fixed at 200000.
                URL = "http://m.amap.com/around/?locations="+ Longitude +","+ Latitude +"&keywords="+keyWord+"&defaultIndex=1&defaultView=&searchRadius=200000&key=YOUR_AMAP_KEY";
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(URL);
                // 点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                webView.setWebViewClient(new HelloWebViewClient());
                webView.setWebChromeClient(new WebChromeClient(){
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // The loading indicator is dismissed once page progress passes 50 rather
                        // than waiting for the page to finish.
                        if (50 < newProgress){
                            disLoading();
                        }
                    }
                });
            }else{
                disLoading();
                // With no network the retry view is shown; with a network, the failure is reported
                // as a permission problem in a toast.
                if (!NetworkUtils.isNetworkConnected()){
                    netErrorView.setVisibility(View.VISIBLE);
                }else {
                    netErrorView.setVisibility(View.GONE);
                    ToastUtils.showShort("定位失败，请检查应用权限！");
                }
                //如果定位失败，解析错误码。
                Log.e("AmapError","location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }else {
            disLoading();
            if (!NetworkUtils.isNetworkConnected()){
                netErrorView.setVisibility(View.VISIBLE);
            }else {
                netErrorView.setVisibility(View.GONE);
                ToastUtils.showShort("定位失败，请检查应用权限！");
            }
        }
    }


    /**
     * shouldOverrideUrlLoading calls loadUrl on the same view itself and returns true, which marks
     * each link navigation as already handled.
     */
    private class HelloWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            return true;

        }
    }

}
