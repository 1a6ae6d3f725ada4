/*
 * Hosts a list of the carrier's vehicles and, unless carrierType is 2, a title-bar button that
 * toggles to a map of car locations. carrierType comes from the intent and is passed into the list
 * fragment. viewCreated clears the content container and adds the list. switchFragment hides the
 * current fragment and then adds or shows the target, keeping mFragment as the visible one.
 * isShowMap records which one is showing, which in turn sets the next toggle target and icon.
 */
package com.zalverix.primaryportdrives.release.helper.vm

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.view.View

import com.zalverix.baselib.mvp.activity.BaseActivity
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.widget.JDTitleBar
import kotlinx.android.synthetic.main.activity_self_vehicle.*

class SelfVehicleAty : BaseActivity() {


    // Stays 1 when the intent lacks the extra.
    private var carrierType = 1
    //碎片
    private lateinit var mFragment: Fragment
    private lateinit var transaction: FragmentTransaction

    //两个fragment
    private val selfVehicleFragment by lazy { SelfVehicleFragment.getInstance(carrierType) }
    private val mapFragment by lazy { CarsLocationFragment() }

    //当前是否显示的是map
    private var isShowMap = false

    override fun viewCreated() {
        // Read before selfVehicleFragment is first touched, because its lazy initializer captures
        // carrierType only once.
        carrierType = intent.getIntExtra("carrierType", 1)
        //初始化fragment
        mFragment = selfVehicleFragment
        transaction = supportFragmentManager.beginTransaction()
        // Fragments already placed in flContent, such as ones the manager restored after
        // recreation, are removed so the new list is not stacked over them.
        supportFragmentManager.fragments
            .filter { it.id == R.id.flContent }
            .forEach { transaction.remove(it) }
        transaction.add(R.id.flContent, mFragment).commit()
        // Type 2 hides the toggle icon and registers no listener, so it can never switch to the
        // map.
        if (carrierType == 2) {
            titleBar.setRightIconVisibility(false)
        } else {
            titleBar.setOnClickTitleBarListener(object : JDTitleBar.OnClickTitleBarListener {
                override fun onTitleBarClick(v: View) {
                    when (v.id) {
                        R.id.rightMenuLL -> {   //切换显示
                            if (isShowMap) {
                                switchFragment(selfVehicleFragment)
                                titleBar.setRightIcon(R.mipmap.ic_toggle_location)
                            } else {
                                switchFragment(mapFragment)
                                titleBar.setRightIcon(R.mipmap.ic_toggle)
                            }
                            // Flipped after switching so it describes the fragment now on screen.
                            isShowMap = !isShowMap
                        }
                    }
                }
            })
        }


    }

    /**
     * 切换到指定的 fragment
     */
    private fun switchFragment(fragment: Fragment) {
        // Asking for the visible fragment does nothing.
        if (fragment != mFragment) {
            hideInput(this)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            //判断fragment是否已经被添加过
            if (!fragment.isAdded) {
                //先隐藏当前的 fragment,再添加目标fragment
                transaction.hide(mFragment).add(R.id.flContent, fragment).commit()
            } else {
                //隐藏当前的fragment，显示目标fragment
                transaction.hide(mFragment).show(fragment).commit()
            }
            // 把当前fragment改为目标fragment
            mFragment = fragment
        }
    }


    override fun createLayout(): Int {
        return R.layout.activity_self_vehicle
    }
}
