package com.zalverix.primaryportdrives.release.helper

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.zalverix.baselib.mvp.activity.BaseMVPAty
import com.zalverix.baselib.mvp.fragment.BaseFragment
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.AppUtils
import com.zalverix.baselib.util.GlideUtils
import com.zalverix.baselib.util.LDBDialog
import com.zalverix.baselib.util.ToastUtils
import com.zalverix.baselib.util.UIKitUtils
import com.zalverix.baselib.widget.CircleImageView
import com.zalverix.baselib.widget.navigation.NavigationView
import com.zalverix.baselib.widget.navigation.adapter.CommonAdapter
import com.zalverix.baselib.widget.navigation.listener.OnTabSelectedListener
import com.zalverix.baselib.widget.navigation.widget.BaseTab
import com.zalverix.baselib.widget.navigation.widget.MessageCircle
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.ActivityManager
import com.zalverix.primaryportdrives.release.helper.gs.GSFragment
import com.zalverix.primaryportdrives.release.helper.module.CompanyInfoBean
import com.zalverix.primaryportdrives.release.helper.om.OMFragment
import com.zalverix.primaryportdrives.release.helper.presenter.GetCompanyInfoPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.GetCompanyInfoView
import com.zalverix.primaryportdrives.release.helper.presenter.LogoutPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.LogoutView
import com.zalverix.primaryportdrives.release.helper.presenter.UnReadMsgPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.UnReadMsgView
import com.zalverix.primaryportdrives.release.helper.presenter.UpdPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.UpdView
import com.zalverix.primaryportdrives.release.helper.vm.VMFragment
import com.zalverix.primaryportdrives.release.kt.showShort
import com.zalverix.primaryportdrives.release.listener.BaseUiListener
import com.zalverix.primaryportdrives.release.listener.OnMorePopItemClickListener
import com.zalverix.primaryportdrives.release.module.MsgReadEvent
import com.zalverix.primaryportdrives.release.module.UpdVersion
import com.zalverix.primaryportdrives.release.module.request.BaseData
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo
import com.zalverix.primaryportdrives.release.presenter.my.SwitchPushPresenter
import com.zalverix.primaryportdrives.release.presenter.my.TecentBindPresenter
import com.zalverix.primaryportdrives.release.presenter.my.TecentBindView
import com.zalverix.primaryportdrives.release.presenter.my.contract.PushSwitchView
import com.zalverix.primaryportdrives.release.tools.RxUtils
import com.zalverix.primaryportdrives.release.view.home.MessageAty
import com.zalverix.primaryportdrives.release.view.my.activity.ChangePhoneNumber
import com.zalverix.primaryportdrives.release.view.my.activity.FeedBackActivity
import com.zalverix.primaryportdrives.release.view.my.activity.ModifyPwdActivity
import com.zalverix.primaryportdrives.release.widget.HelperLeftMenu
import com.zalverix.primaryportdrives.release.widget.JDTextImageView
import com.zalverix.primaryportdrives.release.widget.UpdVersionDialog

import io.reactivex.Observable

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Hosts the three helper tabs plus a side drawer for company info, push switch, account binding
 * and logout. Company info is fetched again after every bind, unbind and drawer open, so the
 * drawer reflects the server.
 */
class HelperMainActivity : BaseMVPAty(), LogoutView, GetCompanyInfoView, UpdView,
    UnReadMsgView, PushSwitchView, TecentBindView {

    /**
     * Assigned only in createPresenter, like the other lateinit presenters; any use before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mTecentPresenter: TecentBindPresenter
    /**
     * Set from company info. 0 shows the bind labels; any other value shows the unbind labels.
     * Both start at 0, so the drawer offers binding until the first response arrives.
     */
    var isQQ = 0
    var isWx = 0
    /**
     * Order of registration is the order in mPresenters; every presenter field used in this class
     * must be created here.
     */
    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mTecentPresenter = TecentBindPresenter()
        mLogoutPresenter = LogoutPresenter()
        mUpdPresenter = UpdPresenter()
        mGetInfoPresenter = GetCompanyInfoPresenter()
        mMsgPresenter = UnReadMsgPresenter()
        mSwitchPresenter = SwitchPushPresenter()
        mPresenters.add(mTecentPresenter)
        mPresenters.add(mLogoutPresenter)
        mPresenters.add(mGetInfoPresenter)
        mPresenters.add(mUpdPresenter)
        mPresenters.add(mMsgPresenter)
        mPresenters.add(mSwitchPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    /**
     * Unbind success and failure both refetch company info so isQQ/isWx and the menu labels follow
     * the server.
     */
    override fun unbindSuccess() {
        showShort(this,"解绑成功")
        mGetInfoPresenter.getCompanyInfo()
    }

    override fun unbindFailure(errorMsg: String?) {
        showShort(this,errorMsg)
        mGetInfoPresenter.getCompanyInfo()
    }

    private val mVersionDialog: UpdVersionDialog by lazy {
        UpdVersionDialog(this, R.style.DeleteDialog)
    }
    /**
     * fragments, titles and both icon arrays are matched by index: entry i of each describes tab
     * i, so they must keep the same order and length.
     */
    private val fragments: Array<BaseFragment> by lazy {
        arrayOf(VMFragment(), GSFragment(), OMFragment())
    }
    private val titles: Array<String> by lazy {
        arrayOf("车辆管理", "派车管理", "运单管理")
    }

    private val iconImageArray: IntArray by lazy {
        intArrayOf(
            R.mipmap.ic_monitor_unselected, R.mipmap.ic_waybill_unselected,
            R.mipmap.ic_order_unselected_helper
        )
    }
    private val selectedIconImageArray: IntArray by lazy {
        intArrayOf(
            R.mipmap.ic_monitor_selected, R.mipmap.ic_waybill_selected,
            R.mipmap.ic_order_selected_helper
        )
    }

    private var mBackKeyPressed: Boolean = false
    private lateinit var mLogoutPresenter: LogoutPresenter
    private lateinit var mGetInfoPresenter: GetCompanyInfoPresenter
    private lateinit var mUpdPresenter: UpdPresenter
    private lateinit var mMsgPresenter: UnReadMsgPresenter
    private lateinit var mSwitchPresenter: SwitchPushPresenter

    override fun createLayout(): Int {
        return R.layout.helper_activity_main
    }

    override fun viewCreated(bundle: Bundle?) {
        findViewById<NavigationView>(R.id.navigation).setAdapter(
            CommonAdapter(
                this, fragments, supportFragmentManager,
                titles, UIKitUtils.getColor(this, R.color.colorPrimary),
                iconImageArray, selectedIconImageArray
            )
        )

        findViewById<NavigationView>(R.id.navigation).setOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: BaseTab) {
                // Only the first tab shows the title bar with the message and refresh buttons.
                if (tab.getTabIndex() == 0) {
                    findViewById<RelativeLayout>(R.id.rlTitleBar).visibility = View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.rlTitleBar).visibility = View.GONE
                }
            }
        })

        findViewById<LinearLayout>(R.id.llMsg).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                startActivity(Intent(this@HelperMainActivity, MessageAty::class.java))
            }
        })

        showLoading()
        mGetInfoPresenter.getCompanyInfo()
        // Badge starts cleared and hidden until queryUnReadMsgCount reports a count above zero.
        findViewById<MessageCircle>(R.id.msgCircle).setText(0)
        findViewById<MessageCircle>(R.id.msgCircle).visibility = View.GONE
        initLeftMenu()

        findViewById<ImageView>(R.id.ivNavigation).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
            }
        })

        findViewById<LinearLayout>(R.id.llRefresh).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                mMsgPresenter.queryUnReadMsgCount()
                // Posted with tag "event_vm_flush" so subscribers to that tag reload when refresh
                // is tapped.
                EventBus.getDefault().post(true, "event_vm_flush")
            }
        })

        // 检测通知权限
        if (!AppUtils.isNotificationEnabled(this)){
            val builder = AlertDialog.Builder(this)
            builder.setTitle("检测到您没有打开通知权限，是否去打开").setPositiveButton("确定",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    AppUtils.startSettingPage(this)

                }).setNegativeButton("取消",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                })
            val alertDialog = builder.create()
            // Neither back nor an outside tap dismisses the dialog; the user must choose one of
            // the two buttons.
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        }

        mUpdPresenter.update()
        mMsgPresenter.queryUnReadMsgCount()
    }

    /**
     * Any MsgReadEvent posted with this tag triggers a fresh unread count, keeping the badge
     * current.
     */
    @Subscriber(tag = "event_msg_read")
    fun eventMsgRead(msgReadEvent: MsgReadEvent){
        mMsgPresenter.queryUnReadMsgCount()
    }

    override fun switchPush() {
        ToastUtils.showShort("修改成功")
    }

    /**
     * CheckResult is suppressed because the Disposable from subscribe below is discarded.
     */
    @SuppressLint("CheckResult")
    private fun initLeftMenu(){
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val screenWidth = dm.widthPixels
        val params = findViewById<HelperLeftMenu>(R.id.leftMenu).layoutParams
        // Drawer takes 80% of the screen width, e.g. 1080 px gives 864 px.
        params.width = (screenWidth * 0.8).toInt()
        findViewById<HelperLeftMenu>(R.id.leftMenu).layoutParams = params
        if (isQQ == 0 ){
            findViewById<JDTextImageView>(R.id.itBindQQ).setRightTVVisibility(false)
            findViewById<JDTextImageView>(R.id.itBindQQ).setLeftTextValue("点击绑定QQ")
        }else{
            findViewById<JDTextImageView>(R.id.itBindQQ).setRightTVVisibility(true)
            findViewById<JDTextImageView>(R.id.itBindQQ).setLeftTextValue("解除绑定QQ")
        }
        if (isWx == 0 ){
            findViewById<JDTextImageView>(R.id.itBindWX).setRightTVVisibility(false)
            findViewById<JDTextImageView>(R.id.itBindWX).setLeftTextValue("点击绑定微信")
        }else{
            findViewById<JDTextImageView>(R.id.itBindWX).setRightTVVisibility(true)
            findViewById<JDTextImageView>(R.id.itBindWX).setLeftTextValue("解除绑定微信")
        }



        findViewById<LinearLayout>(R.id.llFeedback).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                startActivity(Intent(this@HelperMainActivity,FeedBackActivity::class.java))
            }
        })

        findViewById<Switch>(R.id.stPush).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // A Switch toggles before its click listener runs, so isChecked is already the new
                // state: 1 sends on, 0 sends off. Setting isChecked in getInfoSuccess fires no
                // click, so no request is sent.
                var check = if (findViewById<Switch>(R.id.stPush).isChecked) 1 else 0
                mSwitchPresenter.switch_(check)
            }
        })



        findViewById<LinearLayout>(R.id.quit).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                mLogoutPresenter.logout()

            }
        })

        //修改手机号
        findViewById<JDTextImageView>(R.id.itChangePhone).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {


                // The password check result arrives later in checkPasswordSuccess or
                // checkPasswordFailure; the dialog closes at once.
                LDBDialog.Builder(this@HelperMainActivity)
                    .setTitle("敏感操作将被记录")
                    .setEditText("")
                    .setHint("请输入密码")
                    .setPositiveButtonWithDialog("验证") { dialog, text ->
                        password = text
                        mTecentPresenter.checkPassword(text)
                        dialog.dismiss()
                    }
                    .create().show()

            }
        })

        //修改密码
        findViewById<JDTextImageView>(R.id.itPd).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                val intent = Intent(this@HelperMainActivity, ModifyPwdActivity::class.java)
                intent.putExtra("isHelper",true)
                startActivity(intent)
            }
        })

        val mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext())
        //绑定QQ
        findViewById<JDTextImageView>(R.id.itBindQQ).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Only 1 means bound here; Unbind(0) is used for QQ and Unbind(1) for WeChat.
                if (isQQ == 1) {
                    mTecentPresenter.Unbind(0)
                }else{
                    // The QQ token comes back through the "qqToken" event, which calls bindQQ.
                    mTencent.login(this@HelperMainActivity, "all", BaseUiListener())
                }
            }
        })
        //绑定微信
        findViewById<JDTextImageView>(R.id.itBindWX).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                if (isWx == 1) {
                    mTecentPresenter.Unbind(1)
                }else{
                    startWxLogin()
                }
            }
        })


        //打开侧滑菜单调取接口
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerListener(object :DrawerLayout.DrawerListener{
            override fun onDrawerOpened(view: View) {
                // Each drawer open refetches company info, which refreshes the drawer fields and
                // binding labels.
                mGetInfoPresenter.getCompanyInfo()
            }
            override fun onDrawerClosed(p0: View) {
            }
            override fun onDrawerSlide(p0: View, p1: Float) {
            }
            override fun onDrawerStateChanged(p0: Int) {
            }
        })



        // defer reads the current user when subscribed, not when the Observable is built.
        Observable.defer { Observable.just(UserBasicInfo.getCurrentUser()) }
            .subscribe { t ->
                run {
                    findViewById<TextView>(R.id.tvUserName).text = t.realName
                }
            }

    }
    /**
     * Holds the last password typed in the verification dialog; it stays empty until one has been
     * entered.
     */
    var password = ""
    //绑定QQ
    @Subscriber(tag = "qqToken")
    fun qqLogin(accessToken : String){
        mTecentPresenter.bindQQ(accessToken)
    }

    //绑定微信
    @Subscriber(tag = "wxCode")
    fun wxLogin(code:String){
        mTecentPresenter.bindWx(code)
    }

    private fun startWxLogin() {
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        if (!api.isWXAppInstalled) {
            showShort(this,"您还未安装微信")
        } else {
            val req = SendAuth.Req()
            // snsapi_userinfo requests the user-info scope; WeChat echoes state back in its auth
            // response.
            req.scope = "snsapi_userinfo"
            req.state = "zhys_wxlogin"
            api.sendReq(req)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is first passed to the Tencent SDK; handleResultData also runs only for
        // request code 10100 with result code 11101.
        Tencent.onActivityResultData(requestCode, resultCode, data, BaseUiListener())
        if (requestCode == 10100 && resultCode == 11101) {
            Tencent.handleResultData(data, BaseUiListener())
        }
    }

    override fun bindQQSuccess() {
        mGetInfoPresenter.getCompanyInfo()
        showShort(this,"绑定成功")
    }

    override fun bindQQFailure(errorMsg: String?) {
        mGetInfoPresenter.getCompanyInfo()
        showShort(this,errorMsg)
    }

    override fun bindWxSuccess() {
        mGetInfoPresenter.getCompanyInfo()
        showShort(this,"绑定成功")
    }

    override fun bindWxFailure(errorMsg: String?) {
        mGetInfoPresenter.getCompanyInfo()
        showShort(this,errorMsg)
    }

    override fun checkPasswordFailure(errorMsg: String?) {
        showShort(this,errorMsg)
    }

    override fun checkPasswordSuccess() {
        val intent =
            Intent(this@HelperMainActivity, ChangePhoneNumber::class.java)
        intent.putExtra("password", password)
        startActivity(intent)
    }

    /**
     * Back closes an open drawer first. Otherwise two presses within 2000 ms exit: the first sets
     * the flag and shows a hint, and the delayed callback clears it.
     */
    override fun onBackPressed() {

        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)){
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
        }else{
            if (!mBackKeyPressed) {
                com.zalverix.primaryportdrives.release.tools.ToastUtils.showShort("再按一次退出程序")
                mBackKeyPressed = true
                RxUtils.postDelayed(2000, object : RxUtils.RxDelayedCallback {
                    override fun delayed() {
                        mBackKeyPressed = false
                    }
                })
            } else {
                finish()
                // Called after finish so the whole process stops, not just this activity.
                System.exit(0)
            }
        }
    }

    /**
     * Success and failure both log out locally, so a failed server call never keeps the user
     * signed in.
     */
    override fun logoutSuccess(response: BaseData<*>?) {
        logout()
    }

    override fun logoutFail(failMsg: String?) {
        logout()
    }

    private fun logout() {

        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)){
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
        }


        showShort(this,"退出成功")
        ActivityManager.getInstance().startLoginPage()
    }

    @SuppressLint("SetTextI18n")
    override fun getInfoSuccess(response: CompanyInfoBean?) {
        // A null response leaves the previous fields, flags and labels as they were.
        if (response != null) {
            // Push is shown on only when employeePushSwitch is exactly 1.
            findViewById<Switch>(R.id.stPush).isChecked = response.employeePushSwitch == 1
            findViewById<TextView>(R.id.tvCompanyName).text = response.name
            findViewById<TextView>(R.id.tvScale).text = response.capacityScaleText
            findViewById<TextView>(R.id.tvTransArea).text = response.transArea
            findViewById<TextView>(R.id.tvMobile).text = response.phone
            findViewById<TextView>(R.id.tvServicePort).text = response.servicePort
            findViewById<TextView>(R.id.tvDetailsAddress).text = response.address
            findViewById<TextView>(R.id.tvOverView).text = "公司概括: ${response.companyOverView}"

            isQQ = response.isQQ
            isWx = response.isWx


            GlideUtils.loadImgLoadingAndError(this, response.companyLogo, findViewById<CircleImageView>(R.id.ivUserHead),
                R.mipmap.ic_head_default_company, R.mipmap.ic_head_default_company)


            // Re-run so the QQ and WeChat labels match the isQQ/isWx values just set.
            initLeftMenu()
        }
    }

    override fun getInfoFail(failMsg: String) {
        com.zalverix.primaryportdrives.release.tools.ToastUtils.showShort(failMsg)
    }

    override fun updSuccess(response: UpdVersion?) {
        // The dialog shows only when upgrade is 1; null or any other value shows nothing.
        if (response != null && response.upgrade == 1)
            showUpdDialog(response)
    }

    private fun showUpdDialog(updVersion: UpdVersion?) {
        mVersionDialog
            .showDialog(
                this, "V${updVersion?.latestVersion}", updVersion?.memo,
                updVersion != null && updVersion.forceUpdate == 1
            )
            .setOnUpdDialogClickListener(object : OnMorePopItemClickListener {
                override fun onPopupItemClick(view: View?) {
                    // Only the confirm button opens downloadUrl with ACTION_VIEW; other clicks do
                    // nothing here.
                    if (view?.id == R.id.confirm) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(updVersion?.downloadUrl)
                        startActivity(intent)
                    }
                }
            })
    }

    override fun updFail(failMsg: String) {
        com.zalverix.primaryportdrives.release.tools.ToastUtils.showShort(failMsg)
    }

    override fun showUnReadMsgCount(unReadMsgCount: Int) {
        // Zero or a negative count clears the badge and hides it.
        if (unReadMsgCount > 0) {
            findViewById<MessageCircle>(R.id.msgCircle).visibility = View.VISIBLE
            findViewById<MessageCircle>(R.id.msgCircle).setText(unReadMsgCount)
        } else {
            findViewById<MessageCircle>(R.id.msgCircle).setText(0)
            findViewById<MessageCircle>(R.id.msgCircle).visibility = View.GONE
        }
    }
}
