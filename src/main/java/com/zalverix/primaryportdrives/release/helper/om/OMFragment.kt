/*
 * Shows four order lists as pages of a ViewPager with matching tabs, and opens a filter screen
 * seeded with the current page's request body. Selecting a tab stores its position in orderType. A
 * tap on the title bar's right text reads orderType to choose which child fragment's body to send.
 * Swiping pages moves the tabs through a TabLayoutOnPageChangeListener.
 */
package com.zalverix.primaryportdrives.release.helper.om

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.view.View
import com.zalverix.baselib.adapter.FragmentAdapter
import com.zalverix.baselib.mvp.fragment.BaseFragment
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.widget.JDTitleBar
import kotlinx.android.synthetic.main.fragment_om.*

/**我的运单 、包括（待接单、运输中、历史运单、已取消）
 */
class OMFragment : BaseFragment() {

    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        // Hands back the base class's presenter list, cast to the type the base expects.
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    private val mAdapter by lazy { FragmentAdapter(childFragmentManager,activity) }
    private val mTitles by lazy { arrayOf("待接单","运输中","历史运单","已取消") }
    private val mFragments = ArrayList<Fragment>()
    // These four fields are the same objects added to the pager and later asked for their request
    // bodies.
    private val mPendingFragment: POrderFragment by lazy { POrderFragment.instance }
    private val mManagerFragment: TManagerFragment by lazy { TManagerFragment.getInstance() }
    private val mCancelFragment: OMCancelFragment by lazy { OMCancelFragment.getInstance() }
    private val mCompleteFragment: TCompleteFragment by lazy { TCompleteFragment.getInstance() }

    override fun fragmentCreated(view: View?, savedInstanceState: Bundle?) {
        // The add order fixes page indices 0 to 3. It must stay aligned with mTitles and with the
        // orderType branches below.
        mFragments.add(mPendingFragment)
        mFragments.add(mManagerFragment)
        mFragments.add(mCompleteFragment)
        mFragments.add(mCancelFragment)
        mAdapter.setTabTilteType(0)
        mAdapter.titles = mTitles
        mAdapter.fragments = mFragments
        // A limit of 4 with four pages keeps every child fragment alive while the user swipes.
        viewPager.offscreenPageLimit = 4
        viewPager.adapter = mAdapter
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setTabsFromPagerAdapter(mAdapter)
        mListener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        mListener?.let { viewPager.addOnPageChangeListener(it) }
        tabLayout.setOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 to 3 matches the index of the child fragment in mFragments.
                orderType = tab.position
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
        titleBar.setOnClickTitleBarListener(object :JDTitleBar.OnClickTitleBarListener{
            override fun onTitleBarClick(view: View) {
                when(view.id){
                    R.id.rightTV -> {
                        // Pass the current tab's request body to the filter screen
                        val intent = Intent(activity, OMFilterAty::class.java)
                        // For any value outside 0 to 3, no "body" extra is added, but the filter
                        // screen still starts.
                        when(orderType){
                            0 ->intent.putExtra("body", mPendingFragment.requestBody)
                            1 ->intent.putExtra("body", mManagerFragment.getRequestBody())
                            2 ->intent.putExtra("body", mCompleteFragment.getRequestBody())
                            3 ->intent.putExtra("body", mCancelFragment.getRequestBody())
                        }
                        startActivity(intent)
                    }
                }
            }
        })
    }

    private var mListener: TabLayout.TabLayoutOnPageChangeListener? = null


    // Starts at 0 because the first tab is shown first, before any onTabSelected call updates it.
    private var orderType = 0

    override fun createLayout(): Int {
        return R.layout.fragment_om
    }
}
