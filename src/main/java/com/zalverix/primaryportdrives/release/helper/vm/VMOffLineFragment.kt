/*
 * Shows a list of vehicles in a RecyclerView, grouped under a single header item, and opens a
 * detail dialog for a tapped vehicle that can lead on to a location screen. fragmentCreated reads
 * the type, sets up the adapter and its click dialog, and requests every vehicle with an empty
 * plate filter. Search events from the event bus start a new request when their type matches this
 * fragment's. The presenter answers through getCarListSuccess, which rebuilds the itemEntities
 * list, or through getCarListFail, which shows a toast.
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
import com.zalverix.primaryportdrives.release.helper.presenter.GetCarListPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.GetCarListView
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import com.zalverix.primaryportdrives.release.widget.VehicleInfoDialog

import kotlinx.android.synthetic.main.fragment_vm_total.*
import org.simple.eventbus.Subscriber

class VMOffLineFragment : BaseFragment(), GetCarListView {
	private var visibleTime: Int = 0
	private lateinit var mAdapter: VMCarAdapter
	private lateinit var mPresenter: GetCarListPresenter

	/**
	 * Defaults to 2 but is replaced by the "type" argument when arguments exist; Bundle.getInt
	 * gives 0 if that key is missing. It is sent with each request, compared against search events
	 * and passed on to the location screen.
	 */
	internal var type = 2
	private val mFirstItemCount = 1
	private val mFirstItemTitleArray = arrayOf("自有车辆")
	private val itemEntities = ArrayList<MultiItemEntity>()

	/**
	 * Built on the first item click and then reused, so later clicks only replace its data and
	 * listener; activity must be non-null by then or the cast fails.
	 */
	internal val mDialog by lazy { VehicleInfoDialog(activity as Context, R.style.DeleteDialog) }

	companion object {
		fun getInstance(type: Int): VMOffLineFragment {
			val fragment = VMOffLineFragment()
			val bundle = Bundle()
			bundle.putInt("type", type)
			fragment.arguments = bundle
			return fragment
		}
	}

	override fun createLayout(): Int = R.layout.fragment_vm_total

	override fun createPresenter(): MutableList<BasePresenter<IView>> {
		mPresenter = GetCarListPresenter()
		mPresenters.add(mPresenter)
		// mPresenter is lateinit, so getCarList throws if it is called before this method has run.
		return mPresenters as MutableList<BasePresenter<IView>>
	}

	override fun fragmentCreated(view: View?, bundle: Bundle?) {
		arguments?.let { type = it.getInt("type") }

		val manager = LinearLayoutManager(activity)
		refreshView.layoutManager = manager
		mAdapter = VMCarAdapter(ArrayList<MultiItemEntity>())
		refreshView.adapter = mAdapter
		mAdapter.setOnItemClickListener { bean ->
			mDialog.setData(bean)
				.setOnDialogClickListener(object : VehicleInfoDialog.OnDialogClickListener {
					override fun checkLocation() {
						val intent = Intent(activity, CheckLocationAty::class.java)
						intent.putExtra("type", type)
						intent.putExtra("plateNum", bean.plateNumber)
						startActivity(intent)
					}
				})
				.showDialog(activity)
		}

		// The first load uses an empty plate number and, unlike search, does not call showLoading.
		getCarList("")
	}
	
	fun getCarList(plateNum: String) {
		mPresenter.getCarList(type, plateNum)
	}

	fun search(plateNum: String) {
		showLoading()
		getCarList(plateNum)
	}

	@Subscriber(tag = "event_search_vehicle")
	fun searchVehicle(event: EventFilter) {
		// Every subscriber to this tag gets the event, so this check stops searches meant for a
		// fragment of another type from refetching here.
		if (event.type == type) {
			val plateNum = event.plateNum
			search(plateNum)
		}
	}

	override fun getCarListSuccess(response: VMCarResponse?) {
		response?.let {
			if (!itemEntities.isEmpty()) {
				itemEntities.clear()
			}
			// mFirstItemTitleArray must hold at least mFirstItemCount titles, or the indexing
			// below fails.
			for (i in 0 until mFirstItemCount) {
				val bean = VMCarBean()
				bean.id = i
				bean.title = mFirstItemTitleArray[i]
				if (i == 0) {
					// Example: a result of three cars gives header id 0 with subCount 3, and the
					// cars are renumbered 1, 2 and 3 beneath it.
					bean.subCount = it.result.size
					for ((id, bean1) in it.result.withIndex()) {
						bean1.id = id + 1
						bean.addSubItem(bean1)
					}
				}
				itemEntities.add(bean)
			}
			
			// The same itemEntities list is cleared and refilled on every success; a null response
			// leaves the old rows on screen.
			mAdapter.setNewData(itemEntities)
		}
	}
	
	override fun getCarListFail(failMsg: String?) {
		ToastUtils.showShort(failMsg)
	}

}
