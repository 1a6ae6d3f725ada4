/*
 * Shows a list of vehicles for one type value under a single header row, loaded through
 * GetCarListPresenter. getInstance stores the type in the arguments, and fragmentCreated reads it
 * back, sets up the list and click dialog, then starts the first load. Search events whose type
 * matches reload the list with a plate number. Each successful response rebuilds the shared
 * itemEntities list and hands it to the adapter. mPresenter is lateinit, so createPresenter must
 * run before getCarList or search is called.
 */
package com.zalverix.primaryportdrives.release.helper.vm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalverix.baselib.mvp.fragment.BaseFragment
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.EventFilter
import com.zalverix.primaryportdrives.release.helper.module.VMCarBean
import com.zalverix.primaryportdrives.release.helper.module.VMCarResponse
import com.zalverix.primaryportdrives.release.helper.module.VMCarSubBean
import com.zalverix.primaryportdrives.release.helper.presenter.GetCarListPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.GetCarListView
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import com.zalverix.primaryportdrives.release.widget.VehicleInfoDialog

import kotlinx.android.synthetic.main.fragment_vm_total.*

import org.simple.eventbus.Subscriber

class VMRunningFragment : BaseFragment(), GetCarListView {


    private lateinit var mPresenter: GetCarListPresenter

    private lateinit var mAdapter: VMCarAdapter

    /**
     * Stays 3 only when arguments is null; if a bundle exists without "type", getInt returns 0.
     */
    private var type = 3

    /**
     * Must not exceed the size of mFirstItemTitleArray, because the loop in getCarListSuccess
     * indexes that array by the same counter.
     */
    private val mFirstItemCount = 1

    private val mFirstItemTitleArray = arrayOf("自有车辆")

    /**
     * The same list instance is cleared and refilled on every successful response, then passed to
     * the adapter again.
     */
    private val itemEntities = ArrayList<MultiItemEntity>()

    private var visibleTime: Int = 0

    /**
     * Created on the first item click; that one dialog is reused, with its data and listener
     * replaced on each click.
     */
    private val mDialog by lazy { VehicleInfoDialog(activity as Context, R.style.DeleteDialog) }

    companion object {
        fun getInstance(type: Int): VMRunningFragment {
            val fragment = VMRunningFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = GetCarListPresenter()
        mPresenters.add(mPresenter)
        // Returns the inherited mPresenters list, cast so the base class can manage every
        // presenter it holds.
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun fragmentCreated(view: View?, savedInstanceState: Bundle?) {

        arguments?.let {
            type = it.getInt("type")
        }

        refreshView.layoutManager = LinearLayoutManager(activity)
        mAdapter = VMCarAdapter(ArrayList())
        refreshView.adapter = mAdapter
        // The location action reads bean and type when it runs, so it opens the location screen
        // for the vehicle that was tapped.
        mAdapter.setOnItemClickListener(object : VMCarAdapter.OnItemClickListener {
            override fun onItemClick(bean: VMCarSubBean) {
                mDialog.setData(bean).setOnDialogClickListener(object :
                    VehicleInfoDialog.OnDialogClickListener {
                    override fun checkLocation() {
                        val intent = Intent(activity, CheckLocationAty::class.java)
                        intent.putExtra("type", type)
                        intent.putExtra("plateNum", bean.plateNumber)
                        startActivity(intent)
                    }
                }).showDialog(activity)
            }
        })
        // The first load passes an empty plate number to the same presenter call that search uses.
        getCarList("")
    }

    //获取车辆列表
    fun getCarList(plateNum: String) {
        mPresenter.getCarList(type, plateNum)
    }

    /**
     * Differs from getCarList only in showing the loading indicator first.
     */
    fun search(plateNum: String) {
        showLoading()
        mPresenter.getCarList(type, plateNum)
    }

    @Subscriber(tag = "event_search_vehicle")
    fun searchVehicle(event: EventFilter) {
        // Events for another type are ignored, so only the fragment whose type matches reloads.
        if (event.type == type)
            search(event.plateNum)
    }

    override fun getCarListSuccess(response: VMCarResponse?) {
        // A null response is ignored, and the list on screen stays as it was.
        if (response != null) {
            if (!itemEntities.isEmpty()) itemEntities.clear()
            for (i in 0 until mFirstItemCount) {
                val bean = VMCarBean()
                bean.id = i
                bean.title = mFirstItemTitleArray[i]

                if (i == 0) {
                    // Only the first header receives the cars. For example, 3 results give
                    // subCount 3 and sub-item ids 1, 2 and 3.
                    bean.subCount = response.result.size
                    for ((index, value) in response.result.withIndex()) {
                        value.id = index + 1
                        bean.addSubItem(value)
                    }
                }
                itemEntities.add(bean)

            }
            mAdapter.setNewData(itemEntities)
        }
    }

    override fun getCarListFail(failMsg: String?) {
        ToastUtils.showShort(failMsg)
    }

    override fun createLayout(): Int {
        return R.layout.fragment_vm_total
    }


}
