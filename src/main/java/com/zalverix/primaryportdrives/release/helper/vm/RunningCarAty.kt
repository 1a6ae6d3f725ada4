/*
 * Shows the current positions of running vehicles on an AMap map as markers whose icons show the
 * plate number and time. On creation the activity takes the map from mapView, passes the saved
 * state to mapView, and asks GetRunningPresenter for the running list. The presenter answers
 * through getRunningListSuccess or getRunningListFail. On success, each record becomes a marker
 * built from a view inflated by getInfoWindowView, and the camera is fitted to the bounds of all
 * positions. The lifecycle overrides pass each activity event on to mapView, which it needs to
 * draw and release the map.
 */
package com.zalverix.primaryportdrives.release.helper.vm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.zalverix.baselib.mvp.activity.BaseMVPAty
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.DateUtils
import com.zalverix.primaryportdrives.release.MainApplication
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.RunningCarResponse
import com.zalverix.primaryportdrives.release.helper.presenter.GetRunningPosition
import com.zalverix.primaryportdrives.release.helper.presenter.GetRunningPresenter
import com.zalverix.primaryportdrives.release.module.RunningCarBean
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import kotlinx.android.synthetic.main.activity_running_car.*

class RunningCarAty : BaseMVPAty(), GetRunningPosition {

    // Assigned in viewCreated before the request is sent, so the success callback can use it.
    private lateinit var aMap: AMap
    // Holds only the most recently added marker; each record in a response replaces it.
    private lateinit var mMarker: Marker
    private lateinit var mPresenter: GetRunningPresenter
    // Positions from the current response, used to build the camera bounds; cleared at the start
    // of each successful response.
    private val latLngList = ArrayList<LatLng>()     //显示实时位置
    // Each added marker is appended here, one per record.
    private val markerList = ArrayList<Marker>()     //标记列表
    private val markerOptionList = ArrayList<MarkerOptions>()

    // Keeps a typed reference for direct calls and also adds the presenter to mPresenters, the
    // list handed back to the base class.
    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = GetRunningPresenter()
        mPresenters.add(mPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        //初始化
        aMap = mapView.map
        // The map view receives the saved state before the request below is sent.
        mapView.onCreate(savedInstanceState)
        //获取行车位置列表
        mPresenter.getRunningList(true)
    }

    // A null response changes nothing: no markers, no camera move, no click listener.
    override fun getRunningListSuccess(response: RunningCarResponse?) {
        response?.run {
            //清空坐标列表
            if (latLngList.isNotEmpty()) {
                latLngList.clear()
            }
            //在地图上添加标记
            for (i in 0 until result.size) {
                val lat = result[i].lat
                val lng = result[i].lon
                // LatLng takes latitude first and longitude second.
                val latLng = LatLng(lat.toDouble(), lng.toDouble())
                // The icon is a bitmap rendered from the inflated view, so the marker itself shows
                // the plate and time; title and snippet carry the same values.
                val option = MarkerOptions().icon(BitmapDescriptorFactory.fromView(getInfoWindowView(result[i])))
                    .title(result[i].carNo).snippet(DateUtils.longToNYRHM(result[i].time)).position(latLng)
                    .draggable(true)
                latLngList.add(latLng)
                markerOptionList.add(option)
                mMarker = aMap.addMarker(option)
                markerList.add(mMarker)

            }
            //设置地图缩放等级
            val builder = LatLngBounds.builder()
            // The bounds grow to the smallest box holding every point, e.g. (30.0, 120.0) and
            // (31.0, 121.0) give a box with those two corners.
            for (i in 0 until latLngList.size) {
                val latlng = latLngList[i]
                builder.include(latlng)
            }
            val averageCenter = builder.build()
            // 160 is the padding in pixels kept between the bounds and the map edges.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(averageCenter, 160))
            //Marker点击回调
            aMap.setOnMarkerClickListener {
                // Recentres on the tapped marker without changing the zoom.
                aMap.animateCamera(CameraUpdateFactory.newLatLng(it.options.position))
                //地图上的infoWindow窗口不显示
                it.hideInfoWindow()
                // Returning true consumes the click, so AMap's default marker-click behaviour does
                // not run.
                true
            }
        }

    }

    /**
     * 自定义气泡窗口视图view
     */
    fun getInfoWindowView(bean: RunningCarBean): View {
        // Inflated with no parent because the view is only rendered into a marker bitmap, never
        // attached to a layout.
        val infoWindowView = LayoutInflater.from(MainApplication.context).inflate(R.layout.layout_info_window, null)
        val tvNumber: TextView = infoWindowView.findViewById(R.id.tvNumber)
        val tvTime: TextView = infoWindowView.findViewById(R.id.tvTime)
        tvNumber.text = bean.carNo
        tvTime.text = DateUtils.longToNYRHM(bean.time)
        return infoWindowView
    }


    // On failure the map is left as it was and only a toast is shown.
    override fun getRunningListFail(failMsg: String) {
         ToastUtils.showShort(failMsg)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun createLayout(): Int = R.layout.activity_running_car

}
