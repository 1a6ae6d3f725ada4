/*
 * Shows a map search page of places near the user for one keyword group chosen by the caller.
 * initData reads the label and tile position from the intent, builds the nine keyword groups in
 * the same order as the calling menu, and asks for location and storage permission. Only once
 * permission is accepted does it show the loading indicator and start a single high-accuracy
 * location request. When the fix arrives, onLocationChanged builds a search URL from the
 * coordinates and the selected group and loads it in the WebView, whose client hides the loading
 * indicator when the page finishes. Back presses walk the page history before leaving, and
 * onDestroy releases the location client and the WebView.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.Manifest;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;
import com.zalverix.primaryportdrives.release.tools.NetworkUtils;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

public class ToolAssistantWebviewActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.jbtitlebar)
    JDTitleBar jbtitlebar;

    public String name;
    private double Latitude;
    private double Longitude;
    /**
     * Index into keywordList, taken from the intent; it defaults to 0, the first group, when the
     * extra is absent.
     */
    private int itemPosition;

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    @Override
    public int initLayout() {
        return R.layout.activity_tool_assistant_webview;
    }

    /**
     * Nine comma-joined keyword groups; entry i must line up with tile i of the calling menu,
     * since the group is looked up only by position.
     */
    private List<String> keywordList = new ArrayList<>();
    @Override
    protected void initData() {
        name = getIntent().getStringExtra("name");
        itemPosition = getIntent().getIntExtra("itemPosition", 0);
        jbtitlebar.setTitle(name);
        //加油站、中石化、中石油
        keywordList.add("加油站,中石化,中石油");
        //招待所、旅馆、公寓、酒店
        keywordList.add("招待所,旅馆,公寓,酒店");
        //银行、ATM
        keywordList.add("银行,ATM");
        //物流园、停车场
        keywordList.add("物流园,停车场");
        //足疗、洗浴、KTV、棋牌
        keywordList.add("足疗,洗浴,KTV,棋牌");
        //汽修、汽配
        keywordList.add("汽修,汽配");
        keywordList.add("高速出口,收费站");
        keywordList.add("公共厕所,卫生间");
        keywordList.add("彩票");
        List<PermissionItem> permissions = new ArrayList<>();
        permissions.add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, "定位服务", R.mipmap.ic_location));
        permissions.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储空间", R.mipmap.ic_storage));
        // Only the accepted path is handled in this callback, so loading and location start only
        // after permission is granted.
        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissions, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                showLoading();
                initLocation();
            }
        });
    }

    private void initLocation() {
        // Uses the application context rather than the activity, and registers this activity as
        // the listener that receives the result.
        mLocationClient = new AMapLocationClient(MainApplication.Companion.getContext());
        //设置定位监听
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        // High-accuracy mode; together with the once-only option below, the request is meant to
        // deliver a single result to onLocationChanged.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        //是否使用系统wifi模块
        mLocationOption.setWifiActiveScan(false);
        //是否禁止模拟定位
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        // The result arrives asynchronously in onLocationChanged; the loading indicator shown
        // before this call stays up until that callback fails or the page finishes loading.
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // This field is set only in initLocation, so a callback is acted on only after the request
        // was started from the permission path.
        if (mLocationOption != null) {
            // Error code 0 is success; any other code dismisses the loading indicator, and the
            // toast appears only when the device reports a network connection.
            if (location.getErrorCode() == 0) {
                Latitude = location.getLatitude();
                Longitude = location.getLongitude();
                // Coordinates are written as longitude,latitude. The keyword group is passed as
                // one comma-joined string.
                webView.loadUrl("http://m.amap.com/around/?"
                        + "locations=" + Longitude + "," + Latitude//经纬度
                        + "&keywords=" + keywordList.get(itemPosition)//关键词
                        + "&defaultIndex=1"
                        + "&defaultView="
                        + "&searchRadius=200000"//搜索范围
                        + "&key=YOUR_AMAP_KEY");//申请的key
                // JavaScript and zoom controls are enabled on the same WebView, and the client set
                // at the end is the one whose onPageFinished clears the loading indicator.
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                //设置可以支持缩放
                webSettings.setSupportZoom(true);
                //设置出现缩放工具
                webSettings.setBuiltInZoomControls(true);
                webView.setWebViewClient(webViewClient);
            } else {
                disLoading();
                if (NetworkUtils.isNetworkConnected()) {
                    ToastUtils.showShort("定位失败，请检查应用权限！");
                }
            }
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("toolweb", "拦截url:" + url);
            // Exact string match only: this one address is blocked with a toast by returning true,
            // while every other URL goes to the default handling.
            if (url.equals("http://www.google.com/")) {// 国内不能访问google,拦截该url跳转
                Toast.makeText(ToolAssistantWebviewActivity.this, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
                return true;
            }
            return super.shouldOverrideUrlLoading(view,url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //网页加载完毕
            disLoading();
        }
    };

    /**
     * 如果有上一个页面，点击返回上一个页面而不是退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("toolweb", "是否有上一个页面:" + webView.canGoBack());
        // Other keys, and a back press with no earlier page, go to the activity's default
        // handling.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != mLocationClient){
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (webView != null) {
            webView.destroy();
        }
        // Cleared after destroy so the activity no longer holds the destroyed WebView.
        webView = null;
    }
}
