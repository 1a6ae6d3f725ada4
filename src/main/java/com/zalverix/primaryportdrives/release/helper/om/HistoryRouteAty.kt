/*
 * Loads one past route by the "uuid" extra, shows its plate number, mileage and duration, and
 * draws the route as a polyline on an AMap map, moving the camera to fit every point. A null
 * response, a null or empty route, or a failed request opens NoTransDataDialog instead, and its
 * callback finishes the activity. The activity forwards its create, resume, pause, save and
 * destroy steps to the map view, as the map view requires.
 */
package com.zalverix.primaryportdrives.release.helper.om

import android.os.Bundle

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolylineOptions
import com.zalverix.baselib.mvp.activity.BaseMVPAty
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.DateUtils
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.HistoryRouteBean
import com.zalverix.primaryportdrives.release.helper.presenter.HistoryRoutePresenter
import com.zalverix.primaryportdrives.release.helper.presenter.HistoryRouteView
import com.zalverix.primaryportdrives.release.tools.DensityUtil
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import com.zalverix.primaryportdrives.release.tools.UIKitUtils
import com.zalverix.primaryportdrives.release.widget.NoTransDataDialog

import kotlinx.android.synthetic.main.activity_history_route.*

/**
 *    desc   : 历史路线
 */
class HistoryRouteAty : BaseMVPAty(), HistoryRouteView {

    private lateinit var mPresenter: HistoryRoutePresenter
    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = HistoryRoutePresenter()
        mPresenters.add(mPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun createLayout() = R.layout.activity_history_route

    private var aMap: AMap? = null
    private var uuid = ""
    // Built lazily once and filled from pointList, with width and color set just before drawing.
    private val polyLine by lazy { PolylineOptions() }
    private val mDialog: NoTransDataDialog by lazy {
        NoTransDataDialog(this, R.style.DeleteDialog)
    }

    // Collects points across calls and is never cleared, so a second success would redraw the
    // earlier points too.
    private val pointList = ArrayList<LatLng>()
    override fun viewCreated(savedInstanceState: Bundle?) {
        uuid = intent.getStringExtra("uuid")
        // mapView.onCreate runs before mapView.map is read, and it receives the saved state.
        mapView.onCreate(savedInstanceState)
        aMap = mapView.map
        mPresenter.getHistoryRoute(uuid)
    }

    override fun getHistoryRouteSuccess(response: HistoryRouteBean?) {
        response?.run {
            tvPlateNumber.text = response.plateNumber
            tvMileage.text = "${response.mileage}km"
            // The duration is scaled by 1000 before formatting, so a value of 90 is passed as
            // 90000.
            tvDuration.text = DateUtils.formatTime(response.duration * 1000)
            response.route?.let {
                if (response.route.isNotEmpty()) {
                    for (i in it.indices) {
                        var lat = it[i].lat
                        var lon = it[i].lon
                        var lng = LatLng(lat, lon)
                        pointList.add(lng)
                    }
                    // A width of 5dp is converted to pixels for this device, and the line uses the
                    // app's primary color.
                    polyLine.width(DensityUtil.dip2px(this@HistoryRouteAty, 5f)).color(UIKitUtils.getColor(this@HistoryRouteAty, R.color.color_primary))
                            .addAll(pointList)
                    aMap?.addPolyline(polyLine)
                    // The bounds include every route point, and the camera fits them with a
                    // padding of 20.
                    val bounds = LatLngBounds.builder()
                    for (i in pointList.indices) {
                        bounds.include(pointList[i])
                    }
                    aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 20))
                } else {
                    showDialog()
                }
            } ?: showDialog()

        } ?: let {
            var response = HistoryRouteBean()
            showDialog()
        }
    }

    override fun getHistoryRouteFail(failMsg: String) {
        ToastUtils.showShort(failMsg)
        showDialog()
    }

    // The listener is set again on each call, and confirming the dialog finishes the activity.
    fun showDialog() {
        mDialog.setOnDialogClickListener(object : NoTransDataDialog.OnDialogClickListener {
            override fun callBack() {
                finish()
            }
        })
        mDialog.showDialog(this@HistoryRouteAty)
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
}
