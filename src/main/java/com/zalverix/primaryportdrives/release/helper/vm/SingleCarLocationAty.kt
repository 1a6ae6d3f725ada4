/*
 * Shows one vehicle's latest position and status on an AMap map. It reads the plate number from
 * the launching intent, starts the map view and asks GetLocationPresenter for the location, which
 * replies through getLocationSuccess or getLocationFail. A reply with coordinates fills the
 * fields, centres the map and drops a marker. A null reply or missing coordinates shows a dialog
 * that closes the screen. The lifecycle overrides pass each event on to mapView.
 */
package com.zalverix.primaryportdrives.release.helper.vm

import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.zalverix.baselib.mvp.activity.BaseMVPAty
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.DateUtils
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.CarDetailsBean
import com.zalverix.primaryportdrives.release.helper.presenter.GetLocationPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.GetLocationView
import com.zalverix.primaryportdrives.release.tools.StringUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import com.zalverix.primaryportdrives.release.widget.NoTransDataDialog
import kotlinx.android.synthetic.main.activity_single_car_location.*

/**
 * 单车位置
 */
class SingleCarLocationAty : BaseMVPAty(), GetLocationView {

    // Built on first use, so the dialog is created only when a reply lacks a location.
    private val mDialog: NoTransDataDialog by lazy { NoTransDataDialog(this@SingleCarLocationAty, R.style.DeleteDialog) }
    private lateinit var mPresenter: GetLocationPresenter
    private lateinit var aMap: AMap
    private var plateNum: String = ""
    private lateinit var markerOption: MarkerOptions

    // Keeps the presenter in mPresenter so viewCreated can call it, and adds it to the base
    // class's list, which is returned as this screen's presenters.
    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = GetLocationPresenter()
        mPresenters.add(mPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun createLayout(): Int = R.layout.activity_single_car_location

    override fun viewCreated(savedInstanceState: Bundle?) {
        plateNum = intent.getStringExtra("plateNum")
        // The map view gets onCreate with the saved state before its map is fetched, and the
        // request is sent only after aMap is set, because the success callback draws on it.
        mapView.onCreate(savedInstanceState)
        aMap = mapView.map
        mPresenter.getLocation(plateNum)
    }

    override fun getLocationSuccess(response: CarDetailsBean?) {

        if (response != null){
            tvPlateNum.text = response.carNo
            tvSpeed.text = response.speed.toString() + "km/h"
            tvAddress.text = response.address
            tvUpdTime.text = DateUtils.longToNYRHM(response.time) + "更新"
            tvDirection.text = response.directionText
            // An onlineStatus of 0 means offline; any other value is shown as online.
            if (response.onlineStatus == 0) {
                tvOnLineStatus.text = "离线"
                tvOnLineStatus.setBackgroundResource(R.drawable.bg_offline)
            } else {
                tvOnLineStatus.text = "在线"
                tvOnLineStatus.setBackgroundResource(R.drawable.bg_online)
            }
            // Both coordinates must be non-empty before they are parsed; otherwise the closing
            // dialog is shown instead.
            if (!StringUtils.isEmpty(response.lat) && !StringUtils.isEmpty(response.lon)) {
                val latitude = response.lat.toDouble() // 纬度
                val longitude = response.lon.toDouble() // 经度
                val latLng = LatLng(latitude, longitude)

                // Jumps without animation to zoom level 12, centred on the vehicle.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))

                // New options are built for each reply and added as a new marker; nothing here
                // removes an earlier marker.
                markerOption = MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker))
                        .position(latLng)
                        .draggable(true)


                aMap.addMarker(markerOption)
            } else {
                // When the dialog calls back, the activity finishes.
                mDialog.setOnDialogClickListener(object : NoTransDataDialog.OnDialogClickListener {
                    override fun callBack() {
                        finish()
                    }
                })
                mDialog.showDialog(this)
            }

        } else {
            var bean = CarDetailsBean()

            mDialog.setOnDialogClickListener(object : NoTransDataDialog.OnDialogClickListener {
                override fun callBack() {
                    finish()
                }
            })
            mDialog.showDialog(this)
        }
    }

    // A failed request only shows the message as a short toast and leaves the screen open.
    override fun getLocationFail(failMsg: String) {
        ToastUtils.showShort(failMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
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
}
