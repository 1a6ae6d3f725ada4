/*
 * Lets a driver or a salesperson log in, either by password in one of two pager fragments or by
 * WeChat or QQ through this activity. initData sets up the pager and tabs, attaches both
 * presenters, and fetches a visitor token when none is stored. A third-party login leaves for the
 * external app, and its result returns as an event (wxCode or qqToken) that is passed to
 * TecentLoginPresenter. Both of the presenter's success callbacks end in loginSuccess, and
 * finalActivity detaches the presenters.
 */
package com.zalverix.primaryportdrives.release.view.my.activity

import android.content.Intent
import android.support.v4.app.Fragment
import cn.jpush.android.api.JPushInterface
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent

import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity
import com.zalverix.primaryportdrives.release.helper.HelperLoginFragment
import com.zalverix.primaryportdrives.release.helper.presenter.TokenPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.TokenView
import com.zalverix.primaryportdrives.release.kt.showShort
import com.zalverix.primaryportdrives.release.listener.BaseUiListener
import com.zalverix.primaryportdrives.release.module.request.BaseData
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo
import com.zalverix.primaryportdrives.release.presenter.my.TecentLoginPresenter
import com.zalverix.primaryportdrives.release.presenter.my.TecentLoginView
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.SystemUtils
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty
import com.zalverix.primaryportdrives.release.view.my.adapter.MyViewPageAdapter
import com.zalverix.primaryportdrives.release.view.my.fragment.LoginFragment

import kotlinx.android.synthetic.main.activity_login.*
import org.simple.eventbus.Subscriber

/**
 * 登录页：司机 / 业务员两个登录tab，微信 / QQ登录。
 * Opens on the tab of the role that logged in last (SPUtils.isHelper), so its phone number is
 * filled in. The visitor calls made from here (login, registration, SMS codes) carry the visitor
 * token, which is fetched when none is stored.
 */
class LoginAty : BaseActivity(), TokenView, TecentLoginView {

    /**
     * titles and fragments are matched by index: page 0 is the driver login, page 1 the
     * salesperson login.
     */
    private val titles: Array<String> by lazy { arrayOf("司机", "业务员") }

    private val fragments: List<Fragment> by lazy { listOf(LoginFragment(), HelperLoginFragment()) }

    private val tokenPresenter = TokenPresenter()

    private val tecentLoginPresenter = TecentLoginPresenter()

    override fun initLayout(): Int = R.layout.activity_login

    override fun initData() {
        viewPager.adapter = MyViewPageAdapter(supportFragmentManager, titles, fragments)
        tabLayout.setupWithViewPager(viewPager)
        // Page 1 opens when the last login was a salesperson, otherwise page 0.
        viewPager.currentItem = if (SPUtils.isHelper()) 1 else 0
        // Both presenters are attached before the visitor-token request below; finalActivity
        // detaches them.
        tokenPresenter.attachView(this)
        tecentLoginPresenter.attachView(this)
        if (SPUtils.getVisitorToken().isEmpty()) {
            tokenPresenter.getVisitorToken()
        }
        wx_login_tv.setOnClickListener { startWxLogin() }
        qq_login_tv.setOnClickListener {
            // Requests scope all. The QQ result is taken up by qqLogin below, which expects the
            // access token posted with tag qqToken.
            Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext).login(this, "all", BaseUiListener())
        }
    }

    private fun startWxLogin() {
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        // Without the WeChat app installed no request is sent; only a toast shows.
        if (!api.isWXAppInstalled) {
            showShort("您还未安装微信")
        } else {
            val req = SendAuth.Req()
            // snsapi_userinfo asks for the user's profile, and the fixed state string is sent
            // along with the request.
            req.scope = "snsapi_userinfo"
            req.state = "zhys_wxlogin"
            api.sendReq(req)
        }
    }

    @Subscriber(tag = "wxCode")
    fun wxLogin(code: String) {
        // Receives the code posted with tag wxCode after the request from startWxLogin; the
        // presenter's answer comes back in wxLoginSuccess or wxLoginFail.
        tecentLoginPresenter.wxLogin(code)
    }

    @Subscriber(tag = "qqToken")
    fun qqLogin(accessToken: String) {
        tecentLoginPresenter.qqLogin(accessToken)
    }

    override fun wxLoginSuccess(wxKey: BaseData<*>?) {
        loginSuccess(wxKey)
    }

    override fun qqLoginSuccess(baseDate: BaseData<*>?) {
        loginSuccess(baseDate)
    }

    // TecentLoginPresenter has shown the failure's message
    override fun wxLoginFail(msg: String?) {}

    override fun qqLoginFail(msg: String?) {}

    /** As the driver's password login (LoginFragment): token and user saved, the home screen opened. */
    private fun loginSuccess(baseData: BaseData<*>?) {
        // Marks the driver role first, even when baseData is null; a null result then does nothing
        // more.
        SPUtils.helperLogin(false)
        if (baseData != null) {
            val user = baseData.user
            SPUtils.saveToken(baseData.token)
            // The token has already been saved at this point. A company account only sees the
            // notice and stays on the login screen.
            if (user.isCompany) {
                showShort("APP端暂不对企业用户开放登录，企业用户请登录PC端使用平台服务。")
            } else {
                showShort("登录成功")
                SPUtils.savePhone(user.mobile)
                UserBasicInfo.setCurrentUser(user)
                CrashReport.setUserId(user.userId)
                // The push alias is taken from the device IMEI, not from the user id.
                JPushInterface.setAlias(this, 1, SystemUtils.getSingleIMEI(this))
                startActivity(Intent(this, NewMainActivty::class.java))
                // finish removes the login screen, so Back from the home screen does not return
                // here.
                finish()
            }
        }
    }

    override fun hideLoading() {
        disLoading()
    }

    override fun finalActivity() {
        tokenPresenter.detachView()
        tecentLoginPresenter.detachView()
    }
}
