/*
 * Shows a waybill's vehicle trace on an AMap map. initData labels the trip status from the status
 * extra and asks the presenter for the trace of the waybill uuid. success fills in the mileage and
 * duration. When the route has points, it also draws the route as a textured polyline with start
 * and end markers and fits the camera to the route. The MapView must receive each lifecycle call:
 * create, resume, pause, save state and destroy.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.CarTraceByWaybillModule;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.CarLocationContract;
import com.zalverix.primaryportdrives.release.view.home.presenter.CarLocationPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看车的定位
 */
public class CarLocationActivity extends BaseMVPActivity<CarLocationPresenter> implements CarLocationContract.View {
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.error_image)
    ImageView error_image;

    @BindView(R.id.status_tv)
    TextView status_tv;

    @BindView(R.id.mileage_tv)
    TextView mileage_tv;

    @BindView(R.id.time_tv)
    TextView time_tv;


    private AMap aMap;
    private String waybillUuid;
    private int status;

    Polyline polyline;
    private long millisUntilFinished;


    /**
     * Markers to put on the map; each setMap call appends the start and end markers, and onDestroy
     * drops the list.
     */
    private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();

    @Override
    protected void initData() {
        waybillUuid = getIntent().getStringExtra("waybillUuid");
        status = getIntent().getIntExtra("status", 0);
        // Status 1 to 5 reads as in transit, and 6 to 8 or 12 as finished. Status 9 to 11 or above
        // 12 reads as aborted and shows the error image. A status of 0 or below leaves the label
        // unset.
        if (status < 6 && status >= 1) {
            status_tv.setText("运输中");
        } else if (status >= 6 && status <= 8 || status == 7 || status == 12) {
            status_tv.setText("运输完成");
        } else if (status >= 9) {
            status_tv.setText("异常终止");
            error_image.setVisibility(View.VISIBLE);
        }
        mPresenter.getCarTraceByWaybill(waybillUuid);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_location;
    }

    private void setMap(CarTraceByWaybillModule module) {
        List<CarTraceByWaybillModule.RouteBean> list = module.getRoute();
        BitmapDescriptor lineTexture = BitmapDescriptorFactory.fromResource(R.drawable.img_line);
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Every route latitude and longitude arrives as a string and must parse as a double;
            // otherwise parseDouble throws a NumberFormatException.
            points.add(new LatLng(Double.parseDouble(list.get(i).getLat()), Double.parseDouble(list.get(i).getLng())));
        }
        //起始点
        LatLng QDPoint = new LatLng(Double.parseDouble(module.getStartLocationLat()), Double.parseDouble(module.getStartLocationLng()));
        MarkerOptions qdMaker = new MarkerOptions();
        qdMaker.position(QDPoint);
        qdMaker.draggable(true);
        qdMaker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_qd)));
        qdMaker.setFlat(true);
        //轨迹线
        polyline = aMap.addPolyline((new PolylineOptions()).addAll(points)
                .width(10F).setCustomTexture(lineTexture));
        //终点
        MarkerOptions zdMarker = new MarkerOptions();
        LatLng ZDPoint = new LatLng(Double.parseDouble( module.getTargetLocationLat() ), Double.parseDouble( module.getTargetLocationLng() ));
        zdMarker.position(ZDPoint);
        zdMarker.draggable(true);
        zdMarker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_car_node)));
        zdMarker.setFlat(true);

        markerOptionsList.add(qdMaker);
        markerOptionsList.add(zdMarker);

        // The camera bounds cover only the route points, not the two markers, and keep 20 pixels
        // of padding at the edges.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            builder.include(points.get(i));
        }
        LatLngBounds bounds = builder.build();
        aMap.addMarkers(markerOptionsList, false);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The MapView must get onCreate with the saved state before getMap is used, and aMap is
        // set before the base class setup runs.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        super.initActivity(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CarLocationPresenter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // After the map view is destroyed, the fields are nulled so the activity no longer holds
        // the map or the markers.
        mapView = null;
        aMap = null;
        markerOptionsList = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void error(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void success(CarTraceByWaybillModule module) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Mileage is divided by 1000 and shown with two decimals, so 12340 becomes "12.34km".
        String mileageStr = df.format((double) module.getMileage() / 1000) + "km";
        mileage_tv.setText(mileageStr);
        millisUntilFinished = module.getDuration();
        // Duration is read as seconds and shown as hours and minutes, with whole days folded into
        // the hours. For example, 90061 gives day 1, hour 1 and min 1, so the text is "25小时1分钟".
        if (millisUntilFinished > 0) {
            int day = (int) (millisUntilFinished / 60 / 60 / 24);//天
            int second = (int) (millisUntilFinished % 60);//秒
            int min = (int) (millisUntilFinished / 60 % 60);//分
            int hour = (int) (millisUntilFinished / 60 / 60 % 24);//时
            time_tv.setText((day * 24 + hour) + "小时" + min + "分钟");

        } else {
            time_tv.setText("0小时0分钟");
        }


        // The map is drawn only when the route has at least one point, so the bounds builder never
        // runs with an empty point list.
        if (module.getRoute() != null && module.getRoute().size() > 0) {
            setMap(module);
        }
    }
}
