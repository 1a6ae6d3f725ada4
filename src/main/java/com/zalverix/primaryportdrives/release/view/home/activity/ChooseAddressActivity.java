/*
 * Lets the user pick a start and an end address, then hands both to an external map app as a route
 * URL. Tapping either row opens SearchAddressActivity for a result. onActivityResult writes the
 * chosen name into that row and splits the returned "location" string into a two-entry point
 * array, longitude first. onResume enables the route button only when neither row shows its
 * placeholder. The button's handler reads both point arrays and the row names to build the URL
 * passed to nav, so the enable check in onResume gates when those arrays are read.
 */
package com.zalverix.primaryportdrives.release.view.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

public class ChooseAddressActivity extends BaseActivity {
    /**
     * Result code the search screen must return for a pick to be applied; any other code, such as
     * a cancel, leaves both rows and points as they were.
     */
    public static final int KEY_CHOOSE_ADDR_RES = 220;
    /**
     * Request codes for the start (221) and end (222) pickers; onActivityResult compares against
     * them to decide which row and point array a result fills.
     */
    public static final int KEY_CHOOSE_ADDR_SREQ = 221;
    public static final int KEY_CHOOSE_ADDR_EREQ = 222;
    @BindView(R.id.itStart)
    JDTextImageView itStart;
    @BindView(R.id.itEnd)
    JDTextImageView itEnd;
    @BindView(R.id.btDaoHang)
    Button btDaoHang;
    private String slocation;
    private String elocation;
    /**
     * Each array holds longitude and latitude as strings: index 0 feeds slon/dlon and index 1
     * feeds slat/dlat in the route URL.
     */
    private String[] spoint = new String[2], epoint = new String[2];

    @Override
    protected int initLayout() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initData() {
        // The start is prefilled from the caller's "along"/"alat" extras only when "along" is
        // present and greater than 70; otherwise the row shows the start placeholder and spoint
        // stays unset until the user picks a start.
        if (getIntent() != null && getIntent().hasExtra("along") && getIntent().getDoubleExtra("along", 0.00) > 70) {
            spoint[0] = getIntent().getDoubleExtra("along", 0.00) + "";
            spoint[1] = getIntent().getDoubleExtra("alat", 0.00) + "";
            itStart.setMiddleTextValue("我的位置");
        } else {
            itStart.setMiddleTextValue("请选择起点");
        }
    }

    @OnClick({R.id.itStart, R.id.itEnd})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.itStart:
                intent = new Intent(this, SearchAddressActivity.class);
                // The current row text goes along as "addr" unless the row still shows the
                // placeholder, in which case no "addr" extra is sent.
                if (!itStart.getMiddleTextValue().equals("请选择起点"))
                    intent.putExtra("addr", itStart.getMiddleTextValue());
                startActivityForResult(intent, KEY_CHOOSE_ADDR_SREQ);
                break;
            case R.id.itEnd:
                intent = new Intent(this, SearchAddressActivity.class);
                if (!itEnd.getMiddleTextValue().equals("请选择终点"))
                    intent.putExtra("addr", itEnd.getMiddleTextValue());
                startActivityForResult(intent, KEY_CHOOSE_ADDR_EREQ);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == KEY_CHOOSE_ADDR_SREQ && resultCode == KEY_CHOOSE_ADDR_RES) {
            if (data != null) {
                itStart.setMiddleTextValue(data.getStringExtra("addr"));
                slocation = data.getStringExtra("location");
                // Example: a location of "121.47,31.23" gives spoint[0] = "121.47", used as slon,
                // and spoint[1] = "31.23", used as slat.
                spoint = slocation.split(",");
            }
        } else if (requestCode == KEY_CHOOSE_ADDR_EREQ && resultCode == KEY_CHOOSE_ADDR_RES) {
            if (data != null) {
                itEnd.setMiddleTextValue(data.getStringExtra("addr"));
                elocation = data.getStringExtra("location");
                epoint = elocation.split(",");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so this check already sees the point just picked.
        // The button stays disabled while either field still shows its placeholder.
        if (itEnd.getMiddleTextValue().equals("请选择终点") || itStart.getMiddleTextValue().equals("请选择起点")) {
            btDaoHang.setBackgroundResource(R.drawable.bg_login_unenable);
            btDaoHang.setEnabled(false);
        } else {
            btDaoHang.setBackgroundResource(R.drawable.bg_login_enabled);
            btDaoHang.setEnabled(true);
        }
    }

    @OnClick(R.id.btDaoHang)
    public void onViewClicked() {
        // Builds the route URL from both point arrays. Only the two place names go through
        // Uri.encode; the coordinates and the fixed dev, m and t flags are appended as they are.
        String sourceApplication = "softname";// 第三方调用应用名称
        String slat = spoint[1];
        String slon = spoint[0];
        String sname = itStart.getMiddleTextValue();//起点名称
        String dlat = epoint[1];
        String dlon = epoint[0];
        String dname = itEnd.getMiddleTextValue();//终点名称
        String dev = "0";
        String m = "0";
        String t = "0";
        String url = "androidamap://route?sourceApplication=" + sourceApplication
                + "&slat=" + slat + "&slon=" + slon + "&sname=" + Uri.encode(sname)
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname)
                + "&dev=" + dev + "&m=" + m + "&t=" + t + "&showType=1";
        nav(0, url);
    }
    /**
     * Wraps the URL in an ACTION_VIEW intent pinned to one map package and starts it only if
     * SystemUtils reports that the package chosen by i is installed. i = 0 checks the same package
     * the intent targets, and i = 1 checks a second one. If the check fails, a toast names the
     * missing app instead.
     */
    private void nav(int i, String url) {
        try {
            Intent intent = null;
            intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(url));

            intent.setPackage("com.autonavi.minimap");
            String str="";
            if (i==0) {
                str="com.autonavi.minimap";
            }else if (i==1){
                str="com.baidu.BaiduMap";
            }
            boolean b = SystemUtils.isInstallByread(str);
            if (b) {
                startActivity(intent);
            } else {
                if (i==0) {
                    ToastUtils.showShort("没有安装高德地图客户端");

                }else {
                    ToastUtils.showShort("没有安装百度地图客户端");

                }
            }

        } catch (Exception e) {

            e.printStackTrace();

        }
    }
}
