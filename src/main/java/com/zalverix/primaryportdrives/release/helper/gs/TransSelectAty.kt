/*
 * Hosts a transport list and a car location map in the flContent container and lets the title bar
 * switch between them. Launch extras set the query type and filter flag, which are passed to the
 * list fragment. Startup clears any fragments already in flContent and adds the list. Switching
 * adds each fragment once and afterwards only hides or shows it, so mFragment must always point at
 * the visible fragment.
 */
package com.zalverix.primaryportdrives.release.helper.gs

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.view.View
import com.zalverix.baselib.mvp.activity.BaseMVPAty
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.vm.CarsLocationFragment
import com.zalverix.primaryportdrives.release.widget.JDTitleBar
import kotlinx.android.synthetic.main.activity_trans_select.*

class TransSelectAty : BaseMVPAty() {

    private var isShowFilter = false
    private var isShowMap = false

    private lateinit var mFragment: Fragment
    private lateinit var transaction: FragmentTransaction
    private var queryType: Int = 1

    // Lazy, so the fragment is built only after viewCreated has read queryType and isShowFilter
    // from the intent.
    private val transFragment by lazy {
        TransSelectFragment.getInstance(
            queryType,
            isShowFilter
        )
    }
    private val mapFragment by lazy { CarsLocationFragment() }

    override fun createPresenter(): MutableList<BasePresenter<IView>> =
        mPresenters as MutableList<BasePresenter<IView>>

    override fun viewCreated(savedInstanceState: Bundle?) {
        queryType = intent.getIntExtra("queryType", 1)
        isShowFilter = intent.getBooleanExtra("isShowFilter", false)
        // isShowMap is still false on creation, so the list fragment is shown first.
        mFragment = if (isShowMap) mapFragment else transFragment

        transaction = supportFragmentManager.beginTransaction()
        // Fragments restored by the fragment manager into flContent are removed so they are not
        // stacked under the new one.
        supportFragmentManager.fragments
            .filter { it.id == R.id.flContent }
            .forEach { transaction.remove(it) }
        transaction.add(R.id.flContent, mFragment).commit()
        // The list/map toggle is only offered without a filter and for query types other than 2
        if (isShowFilter || queryType == 2) {
            titleBar.setRightIconVisibility(false)
        } else {
            titleBar.setOnClickTitleBarListener(object : JDTitleBar.OnClickTitleBarListener {
                override fun onTitleBarClick(v: View) {
                    when (v.id) {
                        R.id.rightMenuLL -> {
                            if (isShowMap) {
                                switchFragment(transFragment)
                                titleBar.setRightIcon(R.mipmap.ic_toggle_location)
                            } else {
                                switchFragment(mapFragment)
                                titleBar.setRightIcon(R.mipmap.ic_toggle)
                            }
                            // Flipped after switching, so the icon set above advertises the view
                            // that is now hidden.
                            isShowMap = !isShowMap
                        }
                    }
                }
            })
        }
    }

    private fun switchFragment(fragment: Fragment) {
        // Tapping toward the fragment already shown opens no transaction.
        if (fragment != mFragment) {
            hideInput(this)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // The first switch to a fragment adds it; later switches only show it, keeping its
            // state.
            if (!fragment.isAdded) {
                transaction.hide(mFragment)
                    .add(R.id.flContent, fragment)
                    .commit()
            } else {
                transaction.hide(mFragment)
                    .show(fragment)
                    .commit()
            }
            // The next switch hides this fragment.
            mFragment = fragment
        }
    }

    override fun createLayout(): Int = R.layout.activity_trans_select
}
