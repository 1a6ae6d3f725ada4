/*
 * Hosts a four-tab pager of vehicle lists beneath a header of vehicle counts. On creation it links
 * the tab strip to the pager, stores the selected tab index in type, and asks STCarPresenter for
 * counts, which come back through stCarSuccess and fill the header. Each search, whether from the
 * search layout's callback or the keyboard's search key, posts an EventFilter with the current
 * type and plate text under "event_search_vehicle". An "event_vm_flush" event reloads the counts
 * and clears the search for the current tab. mSTPresenter is lateinit and assigned only in
 * createPresenter, so that must run before fragmentCreated or flushEvent uses it.
 */
package com.zalverix.primaryportdrives.release.helper.vm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.zalverix.baselib.adapter.FragmentAdapter
import com.zalverix.baselib.mvp.fragment.BaseFragment
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.UIKitUtils
import com.zalverix.baselib.widget.VMSearchLayout
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.EventFilter
import com.zalverix.primaryportdrives.release.helper.module.STCarBean
import com.zalverix.primaryportdrives.release.helper.presenter.vm.STCarCountView
import com.zalverix.primaryportdrives.release.helper.presenter.vm.STCarPresenter
import kotlinx.android.synthetic.main.fragment_order_manager.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * 车辆相关主Fragment
 */
class VMFragment : BaseFragment(), STCarCountView {

    /**
     * These values equal tab positions 0 to 3, so the tab index saved in type can be used directly
     * as one of these constants.
     */
    companion object {
        const val TYPE_TOTAL = 0
        const val TYPE_ONLINE = 1
        const val TYPE_OFF_LINE = 2
        const val TYPE_RUNNING = 3
    }

    /**
     * Holds the selected tab's index and is sent as EventFilter.type with every search and
     * refresh.
     */
    private var type: Int = TYPE_TOTAL
    private lateinit var mSTPresenter: STCarPresenter
    private var mListener: TabLayout.TabLayoutOnPageChangeListener? = null

    private val mAdapter by lazy { FragmentAdapter(childFragmentManager,activity) }
    private val mTitles by lazy { arrayOf("全部", "在线","离线", "行驶") }
    /**
     * Order must match mTitles and the TYPE_ constants, because pager position i is both title i
     * and type i.
     */
    private val mFragments by lazy {
        listOf<BaseFragment>(
            VMCarFragment.getInstance(TYPE_TOTAL),
            VMOnLineFragment.getInstance(TYPE_ONLINE),
            VMOffLineFragment.getInstance(TYPE_OFF_LINE),
            VMRunningFragment.getInstance(TYPE_RUNNING)
        )
    }

    override fun createPresenter(): MutableList<BasePresenter<IView>>{
        mSTPresenter = STCarPresenter()
        mPresenters.add(mSTPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun fragmentCreated(view: View?, bundle: Bundle?) {
        mAdapter.setTabTilteType(0)//设置样式
        mAdapter.setTitles(mTitles)
        mAdapter.setFragments(mFragments)
        // With only four pages, a limit of 5 keeps every child page alive while the user swipes.
        viewPager.offscreenPageLimit = 5
        viewPager.adapter = mAdapter
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setTabsFromPagerAdapter(mAdapter)
        mListener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        mListener?.let { viewPager.addOnPageChangeListener(it) }
        // Swiping the pager also selects a tab through mListener, so type follows the visible page
        // either way.
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                type = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        UIKitUtils.modifyTabIndicatorStyle(activity,tabLayout,20f, 20f)
        llSelf.setOnClickListener {
            val intent = Intent(activity,SelfVehicleAty::class.java)
            startActivity(intent)
        }
        // Opens the same screen as llSelf but adds carrierType 2. llSelf sends no extra.
        llCoop.setOnClickListener {
            val intent = Intent(activity,SelfVehicleAty::class.java)
            intent.putExtra("carrierType",2)
            startActivity(intent)
        }
        llRunning.setOnClickListener {
            val intent = Intent(activity,RunningCarAty::class.java)
            startActivity(intent)
        }
        //搜索点击
        searchET.setOnSearchCallback(object : VMSearchLayout.OnSearchCallback{
            // Example: searching "A123" on the "离线" tab (position 2) posts type 2 with plateNum
            // "A123".
            override fun onSearch(filterStr: String) {
                val filter =
                    EventFilter()
                filter.type = type
                filter.plateNum = filterStr
                EventBus.getDefault().post(filter,"event_search_vehicle")
            }
        })

        //搜索点击
        searchET.setOnEditorActionListener{ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search action. Any other IME action returns false
                // and is handled normally.
                hideInput(activity as FragmentActivity)
                val filter =
                    EventFilter()
                filter.type = type
                filter.plateNum = searchET.text.toString()
                EventBus.getDefault().post(filter,"event_search_vehicle")
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        mSTPresenter.getSTCar()

    }

    /**
     * isFlush is ignored, so any post to this tag reloads the counts. It also posts an empty plate
     * filter for the current tab, which clears that list's search.
     */
    @Subscriber(tag = "event_vm_flush")
    fun flushEvent(isFlush: Boolean){
        showLoading()
        mSTPresenter.getSTCar()
        val filter =
            EventFilter()
        filter.type = type
        filter.plateNum = ""//搜索文本
        EventBus.getDefault().post(filter,"event_search_vehicle")
    }

    override fun createLayout(): Int = R.layout.fragment_order_manager

    /**
     * A null response leaves the header as it was. Otherwise the two progress bars get ownerCar
     * and fleetCar converted with toInt(), and the three number views go to their counts.
     */
    override fun stCarSuccess(response: STCarBean?) {
        response?.let {
            tvSumCar.text = "车辆分布（${it.sumCar}）"
            progressBarSelf.start(it.ownerCar.toInt())
            progressCoop.start(it.fleetCar.toInt())
            softCarITV.setEndNumber(it.ownerCarCount).start()
            coopITV.setEndNumber(it.fleetCarCount).start()
            tvRunningCar.setEndNumber(it.runCarCount).start()
        }
    }

    /**
     * On failure the header keeps its previous values and failMsg is not shown.
     */
    override fun stCarFail(failMsg: String) {
    }

    fun hideInput(context: Activity) {
        // peekDecorView can return null before the window has a decor view, and in that case no
        // hide is attempted.
        val v = context.window.peekDecorView()
        if (v != null) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                // The decor view's token lets this close the keyboard whichever view has focus.
                // Flag 0 adds no extra hide conditions.
                imm.hideSoftInputFromWindow(
                    v.windowToken,
                    0
                )
            }
        }
    }

}
