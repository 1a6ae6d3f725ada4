/*
 * Drives the user's account page. Each time the page becomes visible it asks MyCenterPresenter for
 * the profile. The result is copied into the shared current UserBasicInfo, and the page then
 * redraws the name, phone, verification badges and avatar. The wallet, vehicle and partnership
 * rows open only when authStatus is not 0; otherwise they prompt for identity verification. A
 * day/night skin flag stored through SPUtils as "0" or "1" decides the colours and icons that
 * updateView paints on the six rows. initPresenter must run before init or any presenter call,
 * because every request goes through mPresenter and its results come back through the View
 * callbacks below.
 */
package com.zalverix.primaryportdrives.release.view.my.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.ActivityManager
import com.zalverix.primaryportdrives.release.base.fragment.BaseMVPFragment
import com.zalverix.primaryportdrives.release.kt.showShort
import com.zalverix.primaryportdrives.release.listener.BaseUiListener
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback
import com.zalverix.primaryportdrives.release.module.request.BaseData
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo
import com.zalverix.primaryportdrives.release.module.user.UserPersonalInfo
import com.zalverix.primaryportdrives.release.presenter.my.MyCenterPresenter
import com.zalverix.primaryportdrives.release.presenter.my.contract.MyCenterContract
import com.zalverix.primaryportdrives.release.tools.ImageLoader
import com.zalverix.primaryportdrives.release.tools.PermissionUtils
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import com.zalverix.primaryportdrives.release.view.my.activity.AboutUsActivity
import com.zalverix.primaryportdrives.release.view.my.activity.ChangePhoneNumber
import com.zalverix.primaryportdrives.release.view.my.activity.FeedBackActivity
import com.zalverix.primaryportdrives.release.view.my.activity.IDCardActivity
import com.zalverix.primaryportdrives.release.view.my.activity.MyCenterAty
import com.zalverix.primaryportdrives.release.view.my.activity.MyVehicleActivity
import com.zalverix.primaryportdrives.release.view.my.activity.PartnershipAty
import com.zalverix.primaryportdrives.release.view.wallet.MyWalletActivity
import com.zalverix.primaryportdrives.release.widget.IdentifyDialog
import kotlinx.android.synthetic.main.fragment_my.*
import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionItem
import org.simple.eventbus.EventBus
import skin.support.SkinCompatManager

/**
 * Views are reached through Kotlin synthetic properties for fragment_my, so they are only usable
 * once the layout has been inflated.
 */
class MyFragmentKotlin : BaseMVPFragment<MyCenterPresenter>(), MyCenterContract.View {


    /**
     * Created on first use by showIdentifyDialog, with the host activity cast to Context, and then
     * reused for every later prompt.
     */
    private val mDialog: IdentifyDialog by lazy { IdentifyDialog(this.activity as Context, R.style.DeleteDialog) }

    /**
     * Read once from UserBasicInfo.getCurrentUser() and cached by lazy, null included; if it is
     * null at first access, every mUserBasicInfo?. block below does nothing for the life of the
     * fragment.
     */
    private val mUserBasicInfo:UserBasicInfo? by lazy { UserBasicInfo.getCurrentUser() }

    /**
     * Sent as the "password" extra to ChangePhoneNumber once the presenter reports a successful
     * check.
     */
    var password: String = ""



    override fun checkPasswordFailure(errorMsg: String?) {
        disLoading()
        showShort(this,errorMsg)
    }

    override fun checkPasswordSuccess() {
        val intent =Intent(context,ChangePhoneNumber::class.java)
        intent.putExtra("password",password)
        startActivity(intent)
    }

    /**
     * Refreshes the profile on every return to this page; the answer arrives in getUserInfoSuccess
     * or getUserInfoErr.
     */
    override fun onVisibleToUser() {
        super.onVisibleToUser()
        mPresenter.getUserInfo()
    }

    override fun getUserInfoSuccess(userBean: UserPersonalInfo?) {
        disLoading()
        // A null profile skips the copy, but the page is still redrawn from the cached user below.
        if (userBean!=null){
            // Only pushSwitch == 1 checks the switch; 0 or any other value leaves it unchecked.
            this@MyFragmentKotlin.stPush.isChecked = userBean.pushSwitch == 1
            mUserBasicInfo?.headPic = userBean.headPic
            mUserBasicInfo?.realName = userBean.realName
            mUserBasicInfo?.licenseId = userBean.licenseId
            mUserBasicInfo?.authType = userBean.userAuthType
            mUserBasicInfo?.authStatus = userBean.userAuthStatus
            mUserBasicInfo?.ownerAuthStatus = userBean.ownerAuthStatus
            mUserBasicInfo?.carAuthStatus = userBean.driverLicenseStatus
            mUserBasicInfo?.authStatusText = userBean.userAuthStatusText
            mUserBasicInfo?.carAuthStatusText = userBean.driverLicenseStatusText
            mUserBasicInfo?.isQQ = userBean.isQQ
            mUserBasicInfo?.isWx = userBean.isWx
            // Writes the updated object back as the current user, so code that calls
            // getCurrentUser afterwards sees the refreshed fields.
            UserBasicInfo.setCurrentUser(mUserBasicInfo)
        }
        initMineView()
        initUserType()
        // Posts an empty string under the "identify" tag after every successful load, so EventBus
        // subscribers for that tag can react to the refreshed verification state.
        EventBus.getDefault().post("","identify")
    }

    override fun pushSwitch() {
        // Only confirms the change; the switch already shows the state the user picked.
        ToastUtils.showShort("修改成功")

    }

    /**
     * Chooses one of three layouts from the cached user: personal shows all three badges, company
     * shows only the real-name badge, and anything else disables the profile row and shows the
     * verify button.
     */
    private fun initUserType() {
        mUserBasicInfo?.let {
            if (it.isPersonal()){
                ivReal.visibility = View.VISIBLE
                ivRealCar.visibility = View.VISIBLE
                ivRealDriver.visibility = View.VISIBLE
                btGoIdentify.visibility = View.GONE
                llMyCenter.isEnabled = true
                llMyCenter.isClickable = true
            } else if (it.isCompany()){
                // The car and driver badge visibility is left unchanged in this branch.
                ivReal.visibility = View.VISIBLE
                btGoIdentify.visibility = View.GONE
                llMyCenter.isEnabled = true
                llMyCenter.isClickable = true
            }else{
                // Both enabled and clickable are turned off, so taps on the profile row are
                // ignored.
                llMyCenter.isEnabled = false
                llMyCenter.isClickable = false
                btGoIdentify.visibility = View.VISIBLE
            }
        }
    }

    private fun initMineView() {
        mUserBasicInfo?.let {
            // TextUtils.isEmpty treats null and "" alike, so an unnamed user gets no name line
            // rather than a blank one.
            if (TextUtils.isEmpty(it.realName)) {
                userName.visibility = View.GONE
            } else {
                userName.visibility = View.VISIBLE
                userName.text = it.realName
            }
            // Fully qualified because android.text.TextUtils is imported under the same simple
            // name; the project helper formats the stored mobile number.
            tvPhoneNum.text = com.zalverix.primaryportdrives.release.tools.TextUtils.getFormatPhone(it.mobile)
            // Each badge loads its _t or _f drawable from the matching check: real name, car and
            // driver in turn.
            if (it.isRNIdentify()){
                ImageLoader.loadDrawable(this@MyFragmentKotlin.activity,R.mipmap.ic_realname_t,ivReal)
            }else{
                ImageLoader.loadDrawable(this@MyFragmentKotlin.activity,R.mipmap.ic_realname_f,ivReal)
            }
            if (it.isCarIdentify()){
                ImageLoader.loadDrawable(this@MyFragmentKotlin.activity,R.mipmap.ic_car_t,ivRealCar)
            }else{
                ImageLoader.loadDrawable(this@MyFragmentKotlin.activity,R.mipmap.ic_car_f,ivRealCar)
            }
            if (it.isDriverIdentify()){
                ImageLoader.loadDrawable(this@MyFragmentKotlin.activity,R.mipmap.ic_driver_t,ivRealDriver)
            }else{
                ImageLoader.loadDrawable(this@MyFragmentKotlin.activity,R.mipmap.ic_driver_f,ivRealDriver)
            }
            // Loads headPic into the avatar view and passes ic_user_head alongside it.
            ImageLoader.loadBitmap(
                this@MyFragmentKotlin.activity,
                it.headPic,
                R.mipmap.ic_user_head,
                ivUserHead
            )
        }
    }

    override fun uploadUserHeadSuccess() {
    }

    override fun uploadUserHeadFail(errorMsg: String?) {
    }

    /**
     * On failure the page is still drawn from whatever the cached user already holds, so it is not
     * left empty.
     */
    override fun getUserInfoErr(err: String?) {
        disLoading()
        showShort(this, err)
        initMineView()
        initUserType()
    }

    override fun uploadUserHeadImgSuccess(baseData: BaseData<*>?) {

    }

    override fun uploadUserHeadImgFail(errorMsg: String?) {
    }

    /**
     * Success and failure both end in logout(), so the user reaches the login page whatever the
     * server answers.
     */
    override fun logoutSuccess(baseData: BaseData<*>?) {
        logout()
    }

    override fun logoutFail(errorMsg: String?) {
        logout()
    }
    /**
     * Hides the spinner started by the quit button, shows a toast and hands navigation to
     * ActivityManager.startLoginPage().
     */
    fun logout() {
        disLoading()
        showShort(this, "退出成功")
        ActivityManager.getInstance().startLoginPage()
    }



    override fun initPresenter() {
        // Must run before init and onVisibleToUser, which both call mPresenter.
        mPresenter = MyCenterPresenter()
    }

    override fun init() {
        /**
         *  初始化
         * */
        if (SPUtils.getSkin().equals("0")){
            // A stored skin of "0" starts the toggle closed; any other stored value starts it
            // opened, matching how updateView reads the same flag.
            v_switch.setOpened(false)
        }else{
            v_switch.setOpened(true)
        }
        // Paints the rows for the stored skin before any listener is wired, so the first frame
        // matches the toggle.
        updateView()
        llMyCenter.setOnClickListener {
            mUserBasicInfo?.let {
                // Unlike the wallet, vehicle and partnership rows, an unverified user (authStatus
                // 0) gets no dialog here; the tap does nothing.
                if (it.authStatus!=0){
                    startActivity(Intent(this@MyFragmentKotlin.activity, MyCenterAty::class.java))
                }
            }
        }
        itWallet.setOnClickListener {
            mUserBasicInfo?.let {
                if (it.authStatus!=0){
                    startActivity(Intent(this@MyFragmentKotlin.activity, MyWalletActivity::class.java))
                }else{
                    showIdentifyDialog()
                }
            }
        }
        itOwnCar.setOnClickListener {
            mUserBasicInfo?.let {
                if (it.authStatus!=0){
                    val intent = Intent(this@MyFragmentKotlin.activity, MyVehicleActivity::class.java)
                    // The owner verification status travels under the key "carAuthStatus", which
                    // MyVehicleActivity has to read by that name.
                    intent.putExtra("carAuthStatus", it.ownerAuthStatus)
                    startActivity(intent)
                }else{
                    showIdentifyDialog()
                }
            }
        }
        itFeedBack.setOnClickListener {
            startActivity(Intent(this@MyFragmentKotlin.activity, FeedBackActivity::class.java))
        }
        itAboutUs.setOnClickListener {
            startActivity(Intent(this@MyFragmentKotlin.activity, AboutUsActivity::class.java))
        }
        keFu.setOnClickListener {
           // Goes through the CALL_PHONE permission check in callPhone before any dialer opens.
           callPhone("000-0000-0000")
        }
        stPush.setOnClickListener {
            // Reads the switch at click time and sends it as 1 for checked and 0 for unchecked;
            // the presenter answers through pushSwitch().
            val isChecked = if (stPush.isChecked) 1 else 0
            mPresenter.pushSwitch(isChecked)
        }
        btGoIdentify.setOnClickListener {
            startActivity(Intent(this@MyFragmentKotlin.activity, IDCardActivity::class.java))
        }
        btnQuit.setOnClickListener {
            // The spinner shown here is hidden in logout(), which both logout callbacks reach.
            showLoading()
            mPresenter.logout()
        }

        v_switch.setOnClickListener {
            // isOpened is read after the tap. Opened saves "1" to both the app and baselib SPUtils
            // and loads the "night" skin; closed saves "0" and restores the default theme.
            if (v_switch.isOpened) {
                SPUtils.saveSkin("1")
                com.zalverix.baselib.util.SPUtils.saveSkin("1")
                SkinCompatManager.getInstance().loadSkin("night", 1)
            } else {
                SPUtils.saveSkin("0")
                com.zalverix.baselib.util.SPUtils.saveSkin("0")
                SkinCompatManager.getInstance().restoreDefaultTheme() // 恢复默认
            }
            // Must follow the save, because updateView decides its colours by reading the flag
            // just written.
            updateView()

        }
        partnership.setOnClickListener {
            mUserBasicInfo?.let {
                if (it.authStatus!=0){
                    startActivity(Intent(this@MyFragmentKotlin.activity, PartnershipAty::class.java))
                }else{
                    showIdentifyDialog()
                }
            }
        }

    }

    /**
     * Repaints the six rows wallet, vehicle, partnership, feedback, about-us and service phone
     * from the stored skin flag. For example, "0" gives white backgrounds, text33 labels and the
     * plain icons, while "1" gives color_232237 backgrounds, color_7886B0 labels and the _night
     * icons. Only keFu also gets a middle text colour, since it is the one row coloured that way
     * in both branches.
     */
    private fun updateView(){
        if (SPUtils.getSkin().equals("0")){
            itWallet.setmBackground(resources.getColor(R.color.white))
            itOwnCar.setmBackground(resources.getColor(R.color.white))
            partnership.setmBackground(resources.getColor(R.color.white))

            itFeedBack.setmBackground(resources.getColor(R.color.white))
            itAboutUs.setmBackground(resources.getColor(R.color.white))
            keFu.setmBackground(resources.getColor(R.color.white))

            itWallet.setmLeft_tv_color(resources.getColor(R.color.text33))
            itOwnCar.setmLeft_tv_color(resources.getColor(R.color.text33))
            partnership.setmLeft_tv_color(resources.getColor(R.color.text33))

            itFeedBack.setmLeft_tv_color(resources.getColor(R.color.text33))
            itAboutUs.setmLeft_tv_color(resources.getColor(R.color.text33))
            keFu.setmLeft_tv_color(resources.getColor(R.color.text33))
            keFu.setmMiddle_tv_color(resources.getColor(R.color.text33))

            itWallet.setLeft_icon(resources.getDrawable(R.drawable.wallet))
            itOwnCar.setLeft_icon(resources.getDrawable(R.drawable.vehicle))
            partnership.setLeft_icon(resources.getDrawable(R.drawable.partnership))

            itFeedBack.setLeft_icon(resources.getDrawable(R.drawable.feedback))
            itAboutUs.setLeft_icon(resources.getDrawable(R.drawable.about_us))
            keFu.setLeft_icon(resources.getDrawable(R.drawable.ic_kfph))

            itWallet.setmRight_icon(resources.getDrawable(R.drawable.ic_right_2))
            itOwnCar.setmRight_icon(resources.getDrawable(R.drawable.ic_right_2))
            partnership.setmRight_icon(resources.getDrawable(R.drawable.ic_right_2))

            itFeedBack.setmRight_icon(resources.getDrawable(R.drawable.ic_right_2))
            itAboutUs.setmRight_icon(resources.getDrawable(R.drawable.ic_right_2))
            keFu.setmRight_icon(resources.getDrawable(R.drawable.ic_right_2))
        }else{
            itWallet.setmBackground(resources.getColor(R.color.color_232237))
            itOwnCar.setmBackground(resources.getColor(R.color.color_232237))
            partnership.setmBackground(resources.getColor(R.color.color_232237))

            itFeedBack.setmBackground(resources.getColor(R.color.color_232237))
            itAboutUs.setmBackground(resources.getColor(R.color.color_232237))
            keFu.setmBackground(resources.getColor(R.color.color_232237))

            itWallet.setmLeft_tv_color(resources.getColor(R.color.color_7886B0))
            itOwnCar.setmLeft_tv_color(resources.getColor(R.color.color_7886B0))
            partnership.setmLeft_tv_color(resources.getColor(R.color.color_7886B0))

            itFeedBack.setmLeft_tv_color(resources.getColor(R.color.color_7886B0))
            itAboutUs.setmLeft_tv_color(resources.getColor(R.color.color_7886B0))
            keFu.setmLeft_tv_color(resources.getColor(R.color.color_7886B0))
            keFu.setmMiddle_tv_color(resources.getColor(R.color.color_7886B0))

            itWallet.setLeft_icon(resources.getDrawable(R.drawable.wallet_night))
            itOwnCar.setLeft_icon(resources.getDrawable(R.drawable.vehicle_night))
            partnership.setLeft_icon(resources.getDrawable(R.drawable.partnership_night))

            itFeedBack.setLeft_icon(resources.getDrawable(R.drawable.feedback_night))
            itAboutUs.setLeft_icon(resources.getDrawable(R.drawable.about_us_night))
            keFu.setLeft_icon(resources.getDrawable(R.drawable.ic_kfph_night))

            itWallet.setmRight_icon(resources.getDrawable(R.drawable.ic_right_2_night))
            itOwnCar.setmRight_icon(resources.getDrawable(R.drawable.ic_right_2_night))
            partnership.setmRight_icon(resources.getDrawable(R.drawable.ic_right_2_night))

            itFeedBack.setmRight_icon(resources.getDrawable(R.drawable.ic_right_2_night))
            itAboutUs.setmRight_icon(resources.getDrawable(R.drawable.ic_right_2_night))
            keFu.setmRight_icon(resources.getDrawable(R.drawable.ic_right_2_night))
        }
    }

    override fun initLayout(): Int {
        // Supplies the layout whose view ids the synthetic properties used throughout this class
        // refer to.
        return R.layout.fragment_my
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result is first passed to the Tencent SDK with a fresh BaseUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, BaseUiListener())
        // Only the exact pair request 10100 with result 11101 is also passed to handleResultData;
        // any other pair stops after the call above.
        if (requestCode == 10100 && resultCode == 11101) {
            Tencent.handleResultData(data, BaseUiListener())
        }
    }

    /**
     * 微信授权登录
     */
    private fun startWxLogin() {
        val wxapi = WXAPIFactory.createWXAPI(this.context, "YOUR_WX_APP_ID", true)
        if (!wxapi.isWXAppInstalled) {
            showShort(this, "您还未安装微信")
            return
        }
        val sendAuth = SendAuth.Req()
        sendAuth.scope = "snsapi_userinfo"// 获取用户信息
        sendAuth.state = "zhys_wxlogin"
        wxapi.sendReq(sendAuth)
    }

    private fun showIdentifyDialog() {
        // The dialog is shown first and its listener set afterwards, replacing any listener from
        // an earlier call on this same lazy instance.
        mDialog.showDialog(this@MyFragmentKotlin.activity)
        mDialog.setOnContactClickListener {
            when(it.id){
                // Only the confirm button acts: it closes the dialog and opens IDCardActivity,
                // while any other id falls through the when untouched.
                R.id.confirm->{
                    mDialog.dismiss()
                    startActivity(Intent(this@MyFragmentKotlin.activity, IDCardActivity::class.java))
                }
            }

        }
    }

    override fun unbindSuccess() {
        // Only shows a toast; it does not call disLoading as the failure path does.
        showShort(this, "解绑成功")
    }

    override fun unbindFailure(errorMsg: String?) {
        // Hides any loading indicator first, then shows the server message, which may be null.
        disLoading()
        showShort(this,errorMsg)
    }

    override fun bindQQSuccess() {
        showShort(this, "绑定成功")
    }

    /**
     * Same pattern as the other failure callbacks: disLoading, then the error toast.
     */
    override fun bindQQFailure(errorMsg: String?) {
        disLoading()
        showShort(this,errorMsg)
    }

    override fun bindWxSuccess() {
        showShort(this, "绑定成功")
    }

    override fun bindWxFailure(errorMsg: String?) {
        disLoading()
        showShort(this,errorMsg)
    }
    /**
     * 拨打电话（打开拨号界面）
     * @param phoneNum 电话号码
     */
    fun callPhone(phoneNum: String) {
        // Builds a single-item list asking for CALL_PHONE with a label and icon, then lets
        // PermissionUtils run it through HiPermission.
        val permissionItems: MutableList<PermissionItem> = mutableListOf()
        permissionItems.add(PermissionItem(Manifest.permission.CALL_PHONE, "拨打电话", R.mipmap.ic_phone))
        PermissionUtils.checkMultiPermission(HiPermission.create(context), permissionItems,
            object : HiPermissionCallback {
                // Only the accepted path is handled here. ACTION_DIAL with a tel: URI opens the
                // dialer with phoneNum filled in, and the user still has to press call.
                override fun onPermissionAccepted() {
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:$phoneNum")
                    intent.data = data
                    startActivity(intent)
                }
            })
    }
}
