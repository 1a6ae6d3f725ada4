/*
 * Shows how one urgent report was handled: it reads the report id from the launching intent, asks
 * UrgentPresenter to load it, and fills the status, result, handler and description views when the
 * presenter calls back through showUrgentDetails. The back-home button leaves for one of two main
 * screens, chosen by the stored helper flag.
 */
package com.zalverix.primaryportdrives.release.view.home.activity

import android.content.Intent
import android.os.Bundle

import com.zalverix.baselib.mvp.activity.BaseMVPAty
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.HelperMainActivity
import com.zalverix.primaryportdrives.release.module.UrgentDetailsBean
import com.zalverix.primaryportdrives.release.presenter.home.UrgentPresenter
import com.zalverix.primaryportdrives.release.presenter.home.contract.UrgentView
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty
import kotlinx.android.synthetic.main.activity_urgent_details.*

class UrgentDetailsAty : BaseMVPAty(), UrgentView {

    private lateinit var mPresenter: UrgentPresenter
    private var urgentId = 0

    // Assigns mPresenter here, so this must run before viewCreated, which calls it. The same
    // instance is also added to mPresenters for the base class.
    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = UrgentPresenter()
        mPresenters.add(mPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        // A missing extra gives 0, and the request is still sent with that id.
        urgentId = intent.getIntExtra("urgentId", 0)
        mPresenter.getUrgentDetails(urgentId)

        backHome.setOnClickListener {
            if(SPUtils.isHelper()){
                startActivity(Intent(this,HelperMainActivity::class.java))
            }else{
                startActivity(Intent(this,NewMainActivty::class.java))
            }
            // Finishing here keeps this screen off the back stack once the user goes home.
            finish()
        }
    }

    override fun createLayout(): Int = R.layout.activity_urgent_details

    /*******************************************查询详情**********************************************/
    override fun showUrgentDetails(response: UrgentDetailsBean?) {
        // A null response leaves every view as laid out. A feedbackStatus of 0 means waiting, and
        // any other value is shown as completed.
        if(response != null) {
            //处理状态
            ivHandleStatus.setImageResource(if(response.feedbackStatus == 0) R.mipmap.ic_wait else R.mipmap.ic_compelted)
            //处理结果
            tvHandleStatus.text = if(response.feedbackStatus == 0) "正在处理" else "处理完成"
            tvHandleResult.text = response.feedbackDealContent
            tvHandlePerson.text = response.feedbackDealUserName
            tvDesc.text = response.feedbackContent
        }
    }
}
