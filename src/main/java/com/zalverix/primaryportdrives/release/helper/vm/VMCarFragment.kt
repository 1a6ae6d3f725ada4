/*
 * Lists the vehicles of one type in a grouped RecyclerView and opens a details dialog for each.
 * The type comes from the arguments set by getInstance and goes with every GetCarListPresenter
 * request. That includes the first unfiltered load and later plate searches, which arrive by
 * direct call or through the event bus. Each successful reply rebuilds one header group holding
 * all returned vehicles. Choosing a vehicle offers to open CheckLocationAty for its plate.
 */
package com.zalverix.primaryportdrives.release.helper.vm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class VMCarFragment : BaseFragment(), GetCarListView {
    companion object {

        /**
         * Stores type under the "type" key, which fragmentCreated reads back; type stays 0 if no
         * arguments are set.
         */
        fun getInstance(type: Int): VMCarFragment {
            val fragment = VMCarFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var type: Int = 0
    private lateinit var mPresenter: GetCarListPresenter
    /**
     * Number of header groups; it must not exceed the size of mFirstItemTitleArray, which gives
     * one title per group.
     */
    private val mFirstItemCount: Int = 1
    private val mFirstItemTitleArray = arrayOf("自有车辆")
    private lateinit var mAdapter: VMCarAdapter
    /**
     * Reused across replies: cleared and refilled on each success rather than replaced.
     */
    private val itemEntities = ArrayList<MultiItemEntity>()
    /**
     * Created on first click and reused, with each click setting new data and a new listener.
     */
    private val mDialog: VehicleInfoDialog by lazy { VehicleInfoDialog(activity as Context, R.style.DeleteDialog) }

    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = GetCarListPresenter()
        mPresenters.add(mPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun createLayout(): Int = R.layout.fragment_vm_total

    override fun fragmentCreated(view: View?, bundle: Bundle?) {
        val arguments = arguments
        if (arguments != null) {
            type = arguments!!.getInt("type")
        }

        refreshView.layoutManager = LinearLayoutManager(activity)
        mAdapter = VMCarAdapter(ArrayList())

        // The parent is passed only for layout parameters, without attaching; the adapter shows
        // this view while its data is empty.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_vm_car, refreshView.parent as ViewGroup, false)
        mAdapter.setEmptyView(emptyView)
        refreshView.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : VMCarAdapter.OnItemClickListener {
            override fun onItemClick(bean: VMCarSubBean) {
                // The listener captures the clicked bean, so the location screen opens for that
                // vehicle's plate together with this fragment's type.
                mDialog.setData(bean).setOnDialogClickListener(object : VehicleInfoDialog.OnDialogClickListener {
                    override fun checkLocation() {
                        val intent = Intent(activity, CheckLocationAty::class.java)
                        intent.putExtra("type", type)
                        intent.putExtra("plateNum", bean.plateNumber)
                        startActivity(intent)
                    }
                }).showDialog(activity)

            }
        })
        // The first load uses an empty plate filter.
        mPresenter.getCarList(type, "")
    }

    fun search(plateNum: String) {
        showLoading()
        mPresenter.getCarList(type, plateNum)
    }

    /**
     * Every VMCarFragment instance gets this event, so the type check keeps a search for one type
     * from reloading the lists of the others.
     */
    @Subscriber(tag = "event_search_vehicle")
    fun searchVehicle(event: EventFilter) {
        if (event.type == type) {
            search(event.plateNum)
        }
    }

    override fun getCarListSuccess(response: VMCarResponse?) {
        // A null reply leaves the current list unchanged.
        if (response != null) {
            if (itemEntities.isNotEmpty()) {
                itemEntities.clear()
            }

            // With mFirstItemCount at 1, only group 0 is built and it takes all results; for
            // example, three vehicles give one group with subCount 3 and sub ids 1, 2, 3.
            for (j in 0 until mFirstItemCount) {
                val entity = VMCarBean()
                entity.id = j
                entity.title = mFirstItemTitleArray[j]

                if (j == 0) {
                    entity.subCount = response.result.size
                    // sub items are numbered starting from 1
                    for (i in 0 until response.result.size) {
                        val subBean = response.result[i]
                        subBean.id = i + 1
                        entity.addSubItem(subBean)
                    }
                }

                // An empty result adds no group, so setNewData gets an empty list and the empty
                // view appears.
                if (response.result.isNotEmpty()) {
                    itemEntities.add(entity)
                }
            }
            mAdapter.setNewData(itemEntities)

        }
    }

    /**
     * A failure only shows the message as a short toast and keeps the current list.
     */
    override fun getCarListFail(failMsg: String?) {
        ToastUtils.showShort(failMsg)
    }

}
