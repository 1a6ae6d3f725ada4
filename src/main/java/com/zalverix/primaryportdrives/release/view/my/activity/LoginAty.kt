package com.zalverix.primaryportdrives.release.view.my.activity

import android.support.v4.app.Fragment

import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity
import com.zalverix.primaryportdrives.release.helper.HelperLoginFragment
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.view.my.adapter.MyViewPageAdapter
import com.zalverix.primaryportdrives.release.view.my.fragment.LoginFragment

import kotlinx.android.synthetic.main.activity_login.*

/**
 * 登录页：司机 / 业务员两个登录tab。
 * Opens on the tab of the role that logged in last (SPUtils.isHelper), so its phone number is
 * filled in.
 */
class LoginAty : BaseActivity() {

    private val titles: Array<String> by lazy { arrayOf("司机", "业务员") }

    private val fragments: List<Fragment> by lazy { listOf(LoginFragment(), HelperLoginFragment()) }

    override fun initLayout(): Int = R.layout.activity_login

    override fun initData() {
        viewPager.adapter = MyViewPageAdapter(supportFragmentManager, titles, fragments)
        tabLayout.setupWithViewPager(viewPager)
        viewPager.currentItem = if (SPUtils.isHelper()) 1 else 0
    }
}
