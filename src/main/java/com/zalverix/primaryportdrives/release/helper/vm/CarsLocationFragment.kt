/*
 * Shows the positions of running cars on an AMap map view and refreshes them each time the
 * fragment becomes visible. onVisibleToUser asks GetRunningPresenter for the list, and the results
 * come back through getRunningListSuccess or getRunningListFail. On success, the old markers are
 * removed and one marker per car is added, using an icon built by getInfoWindowView. The camera is
 * then fitted to all the positions. The lifecycle overrides pass each event on to the map view,
 * and aMap must be set in fragmentCreated before any result arrives.
 */
package com.zalverix.primaryportdrives.release.helper.vm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.zalverix.baselib.mvp.fragment.BaseFragment
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.DateUtils
import com.zalverix.primaryportdrives.release.MainApplication
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.RunningCarResponse
import com.zalverix.primaryportdrives.release.helper.presenter.GetRunningPosition
import com.zalverix.primaryportdrives.release.helper.presenter.GetRunningPresenter
import com.zalverix.primaryportdrives.release.module.RunningCarBean
import com.zalverix.primaryportdrives.release.tools.LogUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import kotlinx.android.synthetic.main.fragment_cars_location.*

class CarsLocationFragment: BaseFragment(), GetRunningPosition {

    // Positions of the current markers, rebuilt on each successful result and used to build the
    // camera bounds.
    private var latLngList: ArrayList<LatLng> = ArrayList()
    // Markers now on the map, kept so the next result can remove them before adding new ones.
    private var markerList: ArrayList<Marker> = ArrayList()
    private var markerOptionList: ArrayList<MarkerOptions> = ArrayList()

    override fun createLayout(): Int {
        return R.layout.fragment_cars_location
    }

    private lateinit var mPresenter: GetRunningPresenter

    // Creates the presenter and registers it in mPresenters; mPresenter is lateinit, so
    // onVisibleToUser relies on this having run first.
    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = GetRunningPresenter()
        mPresenters.add(mPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun fragmentCreated(view: View?, bundle: Bundle?) {

        // The map view gets onCreate with the saved bundle before its map is read into aMap.
        mapView?.onCreate(bundle)

        aMap = mapView.map
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        LogUtils.e("刷新")
        mPresenter.getRunningList(false)
    }


    private lateinit var aMap: AMap

    private lateinit var mMarker: Marker

    override fun getRunningListSuccess(response: RunningCarResponse?) {

        // A null response leaves the existing markers and camera as they are.
        if (response != null){

            if (!latLngList.isEmpty()){
                latLngList.clear()
            }
            // Each marker is removed from the map before the list is cleared, so refreshes don't
            // stack old markers under new ones.
            for (marker in markerList) marker.remove()
            markerList.clear()
            markerOptionList.clear()

            for (i in 0 until response.result.size){
                val latLng = LatLng(response.result[i].lat.toDouble(),response.result[i].lon.toDouble())

                // The marker icon itself shows the car number and time
                val markerOption = MarkerOptions().apply {
                    // The icon is a bitmap of the inflated layout, so the car number and time are
                    // drawn on the marker itself.
                    icon(BitmapDescriptorFactory.fromView(getInfoWindowView(response.result[i])))
                    title(response.result[i].carNo)
                    snippet(DateUtils.longToNYRHM(response.result[i].time))
                    position(latLng)
                    draggable(true)
                }


                latLngList.add(latLng)
                markerOptionList.add(markerOption)
                // mMarker only ever holds the marker that was added last.
                mMarker = aMap.addMarker(markerOption)
                markerList.add(mMarker)
            }

            val bounds = LatLngBounds.builder().apply {
                for (j in latLngList.indices){
                    include(latLngList[j])
                }
            }

            // The camera moves only when at least one car came back; with two cars, the bounds
            // span both points and are fitted with 160 pixels of padding.
            if (latLngList.isNotEmpty()) aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(),160))

            // The listener is set again on every result, replacing the earlier one; it centers the
            // camera on the tapped marker, and returning true marks the click as handled.
            aMap.setOnMarkerClickListener(object :AMap.OnMarkerClickListener{
                override fun onMarkerClick(marker: Marker): Boolean {
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(marker.options.position))
                    marker.hideInfoWindow()
                    return true
                }
            })
        }
    }

    // Inflates the info-window layout with the application context and no parent, then fills in
    // the car number and formatted time; the view is used only as a marker icon.
    fun getInfoWindowView(bean: RunningCarBean):View{
        val viewLayout = LayoutInflater.from(MainApplication.context).inflate(R.layout.layout_info_window,null)
        val tvCarNo = viewLayout.findViewById<TextView>(R.id.tvCarNo)
        val tvTime = viewLayout.findViewById<TextView>(R.id.tvTime)
        tvCarNo.text = bean.carNo
        tvTime.text = DateUtils.longToNYRHM(bean.time)
        return viewLayout
    }

    // Shows the message as a short toast; markers from the last success stay on the map.
    override fun getRunningListFail(failMsg: String) {
        ToastUtils.showShort(failMsg)
    }


    // Each lifecycle override passes the event to the map view after the fragment's own handling.
    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }
}
