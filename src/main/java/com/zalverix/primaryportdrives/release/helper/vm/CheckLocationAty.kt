/*
 * Shows one vehicle's position on an AMap map along with its status fields, and offers a
 * right-hand drawer listing vehicles to switch between. viewCreated reads the "type" and
 * "plateNum" extras, sets up the drawer and its list, creates the map view and asks
 * GetLocationPresenter for that plate's location. The result comes back through getLocationSuccess
 * or getLocationFail. Opening the drawer fetches the vehicle list through GetCarListPresenter into
 * the adapter, and tapping a row requests that plate's location and closes the drawer. The
 * activity forwards its lifecycle callbacks to mapView.
 */
package com.zalverix.primaryportdrives.release.helper.vm

import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalverix.baselib.mvp.activity.BaseMVPAty
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.CarDetailsBean
import com.zalverix.primaryportdrives.release.helper.module.VMCarResponse
import com.zalverix.primaryportdrives.release.helper.module.VMCarSubBean
import com.zalverix.primaryportdrives.release.helper.presenter.GetCarListPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.GetCarListView
import com.zalverix.primaryportdrives.release.helper.presenter.GetLocationPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.GetLocationView
import com.zalverix.primaryportdrives.release.tools.DateUtils
import com.zalverix.primaryportdrives.release.tools.StringUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import com.zalverix.primaryportdrives.release.widget.JDTitleBar
import com.zalverix.primaryportdrives.release.widget.NoTransDataDialog
import kotlinx.android.synthetic.main.activity_check_location.*

class CheckLocationAty : BaseMVPAty(), GetLocationView, GetCarListView {

    // Both presenters are lateinit and are assigned only in createPresenter, so reading them
    // before that call throws UninitializedPropertyAccessException.
    private lateinit var mPresenter: GetLocationPresenter
    private lateinit var mCarPresenter: GetCarListPresenter

    // Comes from the "type" extra, defaulting to 0, and is sent with every vehicle-list request
    // made when the drawer opens.
    private var carType: Int = 0

    // Holds the plate whose location is requested first; later selections from the drawer are
    // passed straight to the presenter without updating this field.
    private var plateNum: String = ""
    private lateinit var aMap: AMap

    // Rebuilt on every response that carries coordinates.
    private lateinit var markerOption: MarkerOptions
    private lateinit var mAdapter: VehicleSearchAdapter

    // The dialog is created lazily on first use and then reused in both failure branches of
    // getLocationSuccess; each branch sets a callback that finishes the activity.
    private val mDialog: NoTransDataDialog by lazy {
        NoTransDataDialog(this, R.style.DeleteDialog)
    }

    // Both presenters go into the base class's mPresenters list, which is returned through an
    // unchecked cast to the IView-typed list.
    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = GetLocationPresenter()
        mCarPresenter = GetCarListPresenter()
        mPresenters.add(mPresenter)
        mPresenters.add(mCarPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        carType = intent.getIntExtra("type", 0)
        plateNum = intent.getStringExtra("plateNum")
        titleBar.setOnClickTitleBarListener(object : JDTitleBar.OnClickTitleBarListener{
            override fun onTitleBarClick(view: View) {
                if (view.id == R.id.rightMenuLL){
                // 打开抽屉
                    drawer_layout.openDrawer(Gravity.END)
                }
            }
        })
        initRightMenu()

        mAdapter = VehicleSearchAdapter(ArrayList())
        mAdapter.setEnableLoadMore(false)
        refreshView.layoutManager = LinearLayoutManager(this)
        refreshView.adapter = mAdapter

        // The map view must receive onCreate with the saved state before mapView.map is read.
        mapView.onCreate(savedInstanceState)
        aMap = mapView.map

        // 查询车辆位置
        mPresenter.getLocation(plateNum)
    }

    // Makes the drawer 70% of the screen width; for example, a 1080-pixel-wide display gives (1080
    // * 0.7).toInt() = 756 pixels.
    private fun initRightMenu() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)

        val screenWidth = dm.widthPixels
        val lp = rightMenu.layoutParams
        lp.width = (screenWidth * 0.7).toInt()
        rightMenu.layoutParams = lp

        refreshView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                adapter?.let {
                    // The position indexes the adapter's current data, and each element is cast to
                    // VMCarSubBean to get its plate number.
                    mPresenter.getLocation((it.data[position] as VMCarSubBean).plateNumber)
                    if (drawer_layout.isDrawerOpen(Gravity.END)) {
                        drawer_layout.closeDrawer(Gravity.END)
                    }
                }
            }
        })

        drawer_layout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                // The list is requested again every time the drawer finishes opening, with an
                // empty second argument.
                mCarPresenter.getCarList(carType, "")
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
    }

    // A null response and a response missing either coordinate both end in the same dialog, which
    // closes the screen.
    override fun getLocationSuccess(response: CarDetailsBean?) {
        response?.let {
            tvPlateNum.text = it.carNo
            tvSpeed.text = "${it.speed}km/h"
            tvAddress.text = it.address
            tvUpdTime.text = DateUtils.longToNYRHM(it.time) + "更新"
            tvDirection.text = it.directionText
            // Only 0 counts as offline; any other value shows the online text and background.
            if (it.onlineStatus == 0){
                tvOnLineStatus.text = "离线"
                tvOnLineStatus.setBackgroundResource(R.drawable.bg_offline)
            }else{
                tvOnLineStatus.text = "在线"
                tvOnLineStatus.setBackgroundResource(R.drawable.bg_online)
            }
            if (!StringUtils.isEmpty(it.lat) && !StringUtils.isEmpty(it.lon)) {
                val latLng =
                    LatLng(it.lat.toDouble(), it.lon.toDouble())
                // Centers the camera on the vehicle at zoom level 12.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
                markerOption = MarkerOptions()
                    .icon(
                        BitmapDescriptorFactory
                            .fromResource(R.mipmap.ic_map_marker)
                    )
                    .position(latLng)
                    .draggable(true)
                // Clearing before adding leaves exactly one marker on the map after switching
                // vehicles.
                aMap.clear()
                aMap.addMarker(markerOption)
            }else{
                mDialog.setOnDialogClickListener(object : NoTransDataDialog.OnDialogClickListener{
                    override fun callBack() {
                        finish()
                    }
                })
                mDialog.showDialog(this)
            }
        } ?: run {
            val detailsBean = CarDetailsBean()
            mDialog.setOnDialogClickListener(object : NoTransDataDialog.OnDialogClickListener{
                override fun callBack() {
                    finish()
                }
            })
            mDialog.showDialog(this)
        }
    }

    override fun getLocationFail(failMsg: String) {
        ToastUtils.showShort(failMsg)
    }

    override fun createLayout(): Int {
        return R.layout.activity_check_location
    }

    // Each lifecycle override calls super first and then the matching mapView method, keeping the
    // map in step with the activity.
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

    // setNewData replaces the whole list, so a null response leaves the previous list showing.
    override fun getCarListSuccess(response: VMCarResponse?) {
        response?.let {
            mAdapter.setNewData(it.result)
        }
    }

    override fun getCarListFail(failMsg: String?) {
        ToastUtils.showShort(failMsg)
    }

    // Back closes an open drawer first and leaves the activity only when the drawer is already
    // closed.
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(Gravity.END)) {
            drawer_layout.closeDrawer(Gravity.END)
        } else {
            super.onBackPressed()
        }
    }
}
