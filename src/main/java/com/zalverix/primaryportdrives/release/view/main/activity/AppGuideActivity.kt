/*
 * Decides the first screen after launch. When the installed version code is higher than the stored
 * one, it shows the guide pager and goes to login once the user finishes it. Otherwise it fades in
 * the launch image for one second and, when the fade ends, opens the helper main screen, the
 * normal main screen or login, depending on the stored login and helper flags. Each path finishes
 * this activity, so back does not return here.
 */
package com.zalverix.primaryportdrives.release.view.main.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity
import com.zalverix.primaryportdrives.release.helper.HelperMainActivity
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.SystemUtils
import com.zalverix.primaryportdrives.release.view.my.activity.LoginAty
import com.zalverix.primaryportdrives.release.widget.AppGuideViewPager
import kotlinx.android.synthetic.main.activity_app_guide.*

/**
 * 新安装或升级后显示引导页，之后进入登录页面
 * 否则播放启动动画，已登录进入主页面，未登录进入登录页面
 */
class AppGuideActivity : BaseActivity() {

    // Lazy, so it is built only on the branch that plays the fade. It goes from 30% to full
    // opacity.
    private val mAlphaAnimation: AlphaAnimation by lazy {
        AlphaAnimation(0.3f, 1f)
    }


    override fun initData() {
        //验证是否是第一次安装
        if (SystemUtils.getAppVersionCode() > SPUtils.getAppVersionCode()) {
            vpGuide.visibility = View.VISIBLE
            ivFiring.visibility = View.GONE


            vpGuide.setData()
            vpGuide.setOnExperienceEventListener(object : AppGuideViewPager.OnExperienceEventListener {
                override fun onExperience() {
                    // The new version is stored only here, so leaving the guide before tapping
                    // through shows it again on the next launch.
                    SPUtils.saveVersionCode(SystemUtils.getAppVersionCode())
                    startActivity(Intent(this@AppGuideActivity, LoginAty::class.java))
                    finish()
                }
            })

        } else {
            vpGuide.visibility = View.GONE
            ivFiring.visibility = View.VISIBLE

            mAlphaAnimation.duration = 1000
            mAlphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    val intent: Intent = Intent()

                    Log.e("测试", SPUtils.isLogin().toString())
                    // The helper flag is checked only for a logged-in user.
                    if (SPUtils.isLogin()) {
                        if (SPUtils.isHelper()) {
                           intent.setClass(this@AppGuideActivity, HelperMainActivity::class.java)
                        } else {
                            intent.setClass(this@AppGuideActivity, NewMainActivty::class.java)
                        }
                    } else {
                        intent.setClass(this@AppGuideActivity,LoginAty::class.java)
                    }
                    startActivity(intent)
                    finish()
                }

                override fun onAnimationStart(animation: Animation?) {
                }


            })

            ivFiring.startAnimation(mAlphaAnimation)
        }
    }

    override fun initLayout(): Int = R.layout.activity_app_guide
}
