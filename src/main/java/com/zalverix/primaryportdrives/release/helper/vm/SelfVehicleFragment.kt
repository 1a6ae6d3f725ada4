/*
 * Shows the vehicles of one carrier type in a pull-to-refresh list loaded through
 * VehicleListPresenter. getInstance stores the type in the arguments. fragmentCreated reads it
 * back, sets up the adapter and starts the first load, and each pull gesture repeats the same
 * request. Each response replaces the whole list, and both outcomes stop the refresh animation.
 * Tapping a row's location control opens SingleCarLocationAty for that plate number.
 */
package com.zalverix.primaryportdrives.release.helper.vm

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalverix.baselib.mvp.fragment.BaseFragment
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.UIKitUtils
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.VMCarResponse
import com.zalverix.primaryportdrives.release.helper.module.VMCarSubBean
import com.zalverix.primaryportdrives.release.helper.presenter.VehicleListPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.VehicleListView
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import kotlinx.android.synthetic.main.fragment_self_vehicle.*

class SelfVehicleFragment : BaseFragment(), VehicleListView {

    private lateinit var mAdapter: SelfVehicleAdapter
    private lateinit var mPresenter: VehicleListPresenter
    private var carrierType = 1

    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = VehicleListPresenter()
        mPresenters.add(mPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun fragmentCreated(view: View?, bundle: Bundle?) {
        arguments?.let {
            // If arguments exist without the key, getInt yields 0 rather than the default 1.
            carrierType = it.getInt("carrierType")
        }
        refreshView.layoutManager = LinearLayoutManager(activity)
        mAdapter = SelfVehicleAdapter(ArrayList())
        // The adapter gets the carrier type before it is attached and filled.
        mAdapter.setCarrierType(carrierType)
        refreshView.adapter = mAdapter
        UIKitUtils.addItemDecoration(activity, refreshView, 0, 1)
        // Load-more is off; the list is one page, replaced on every refresh.
        mAdapter.setEnableLoadMore(false)

        refreshView.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
                // Falls back to an empty bean when no adapter is passed.
                var bean = VMCarSubBean()
                adapter?.let {
                    bean = it.data[position] as VMCarSubBean
                }

                // Only the location child reacts; other child clicks are ignored.
                if (v?.id == R.id.llLocation) {      // 查看车辆位置

                    startActivity(Intent(activity, SingleCarLocationAty::class.java).apply {
                        putExtra("plateNum", bean.plateNumber)
                    })
                }
            }
        })
        refreshLayout.setOnRefreshListener {
            getRefreshList()
        }

        // The loading indicator is shown before the first request; later pulls use the refresh
        // layout's own indicator.
        showLoading()

        getRefreshList()

    }

    private fun getRefreshList() {
        mPresenter.getCarList(carrierType)
    }

    override fun getCarListSuccess(response: VMCarResponse?) {
        // Stops the refresh animation first, so it ends even when the response is null.
        refreshLayout.finishRefresh()
        response?.let {
            // setNewData replaces all rows with the result list.
            mAdapter.setNewData(it.result)
        }
    }

    override fun getCarListFail(failMsg: String?) {
        refreshLayout.finishRefresh()
        ToastUtils.showShort(failMsg)
    }


    override fun createLayout(): Int = R.layout.fragment_self_vehicle

    companion object {
        /**
         * The type goes in the arguments bundle so it is still available when the system recreates
         * the fragment with its empty constructor.
         */
        fun getInstance(carrierType: Int): SelfVehicleFragment {
            val mFragment = SelfVehicleFragment()
            val bundle = Bundle()
            bundle.putInt("carrierType", carrierType)
            mFragment.arguments = bundle
            return mFragment
        }


    }
}
