/*
 * Shows and edits the signed-in user's account page: identity and driver-licence status, phone,
 * avatar, password, and QQ and WeChat binding. Every onResume asks the presenter for the profile.
 * The reply is copied into the shared current-user object, which is saved back, and then initView
 * redraws the status rows from it. Click handlers wired once in initData start the identity,
 * licence, vehicle, company, password and phone screens, or start QQ/WeChat binding and unbinding.
 * Avatar changes run from the permission check through the image picker result to two presenter
 * uploads, each step triggered by the previous callback.
 */
package com.zalverix.primaryportdrives.release.view.my.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.zalverix.baselib.util.LDBDialog
import com.zalverix.baselib.widget.CircleImageView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity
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
import com.zalverix.primaryportdrives.release.tools.TextUtils
import com.zalverix.primaryportdrives.release.view.identify.AddCarActivity
import com.zalverix.primaryportdrives.release.view.ocr.DriverLisenseAty_OCR
import com.zalverix.primaryportdrives.release.widget.JDTextImageView

import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionItem

import org.simple.eventbus.Subscriber

/**
 * 个人中心
 */
class MyCenterAty : BaseMVPActivity<MyCenterPresenter>(), MyCenterContract.View {
    private var mSelectedPhotoUrl: String? = null
    private var mUserHeadUrl: String? = null
    /**
     * Resolved from the stored current user on first access; getUserInfoSuccess updates this same
     * object in place and writes it back with setCurrentUser.
     */
    private val mUserBasicInfo: UserBasicInfo by lazy {
        UserBasicInfo.getCurrentUser()
    }
    /**
     * A value of 1 means the account is bound to QQ (isWx likewise for WeChat); both stay 0 until
     * the first successful profile load. The click lambdas in initData read them at click time, so
     * after a refresh a tap either unbinds or binds.
     */
    var isQQ: Int = 0
    var isWx: Int = 0

    /**
     * After a bind or unbind result, the profile is re-fetched so isQQ/isWx and the row labels
     * match the server; the loading indicator is dismissed in getUserInfoSuccess or
     * getUserInfoErr.
     */
    override fun unbindSuccess() {
        showShort("解绑成功")
        mPresenter.getUserInfo()
    }

    override fun unbindFailure(errorMsg: String?) {
        disLoading()
        showShort(errorMsg)
        mPresenter.getUserInfo()
    }

    /**
     * Runs on every return to the screen, so status changes made in the identity, licence or
     * vehicle screens show up once the refreshed profile arrives.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        mPresenter.getUserInfo()
    }

    /**
     * Only a non-null reply is copied. On null, initView still redraws from whatever the cached
     * user already holds.
     */
    override fun getUserInfoSuccess(userBean: UserPersonalInfo?) {
        disLoading()
        userBean?.let {
            mUserBasicInfo?.setOwnerAuthStatus(userBean.ownerAuthStatus)
            mUserBasicInfo?.setCarAuthStatus(userBean.driverLicenseStatus)
            mUserBasicInfo?.setHeadPic(userBean.headPic)
            mUserBasicInfo?.realName = userBean.realName
            mUserBasicInfo?.authStatus = userBean.userAuthStatus
            mUserBasicInfo?.authType = userBean.userAuthType
            //驾驶证
            mUserBasicInfo?.carNo = userBean.carNo
            mUserBasicInfo?.licenseId = userBean.licenseId
            mUserBasicInfo?.authStatusText = userBean.userAuthStatusText
            mUserBasicInfo?.carAuthStatusText = userBean.driverLicenseStatusText
            isQQ = userBean.isQQ
            isWx = userBean.isWx
            // Saves the updated user so other screens calling getCurrentUser see the new statuses
            // and head picture.
            UserBasicInfo.setCurrentUser(mUserBasicInfo)
        }
        initView()

    }

    /**
     * Pure redraw from mUserBasicInfo, isQQ and isWx. A personal account fills the tvReal/ivReal
     * row and any other account fills the company row, each showing the identified icon only when
     * isRNIdentify is true.
     */
    private fun initView() {
        mUserBasicInfo?.let {
            if (it.isPersonal) {
                //个人信息
                val realText: TextView = findViewById(R.id.tvReal)
                realText.text = it.authStatusText
                if (it.isRNIdentify()) {
                    findViewById<ImageView>(R.id.ivReal).setImageResource(R.mipmap.ic_identify)
                } else {
                    findViewById<ImageView>(R.id.ivReal).setImageResource(R.mipmap.ic_unidentify)
                }
            } else {
                val realText: TextView = findViewById(R.id.tvComReal)
                realText.text = it.authStatusText
                if (it.isRNIdentify()) {
                    findViewById<ImageView>(R.id.ivComReal).setImageResource(R.mipmap.ic_identify)
                } else {
                    findViewById<ImageView>(R.id.ivComReal).setImageResource(R.mipmap.ic_unidentify)
                }
            }

            //驾驶证
            val driver:TextView = findViewById(R.id.tvDriver)
            driver.text = it.carAuthStatusText
            if(it.isDriverIdentify()){
                findViewById<ImageView>(R.id.ivDriver).setImageResource(R.mipmap.ic_identify)
            }else{
                findViewById<ImageView>(R.id.ivDriver).setImageResource(R.mipmap.ic_unidentify)
            }

            val itPhone: JDTextImageView = findViewById(R.id.itPhone)
            itPhone.setRightTextValue(TextUtils.getFormatPhone(it.mobile))
            // The placeholder ic_user_head shows while the image loads, or if headPic is empty.
            ImageLoader.loadBitmap( this, mUserBasicInfo?.headPic, R.mipmap.ic_user_head, findViewById<CircleImageView>(R.id.ivUserHead))
        }

        // Bound shows the right-hand text and an unbind label; unbound hides it and shows a bind
        // label. The click handler in initData branches on the same flag.
        if (isQQ==1) {
            findViewById<JDTextImageView>(R.id.itQQ).setRightTVVisibility(true)
             findViewById<JDTextImageView>(R.id.itQQ).setLeftTextValue("解除绑定QQ")
        } else {
            findViewById<JDTextImageView>(R.id.itQQ).setRightTVVisibility(false)
             findViewById<JDTextImageView>(R.id.itQQ).setLeftTextValue("点击绑定QQ")
        }
        if (isWx==1) {
            findViewById<JDTextImageView>(R.id.itWX).setRightTVVisibility(true)
             findViewById<JDTextImageView>(R.id.itWX).setLeftTextValue("解除绑定微信")
        } else {
            findViewById<JDTextImageView>(R.id.itWX).setRightTVVisibility(false)
            findViewById<JDTextImageView>(R.id.itWX).setLeftTextValue("点击绑定微信")
        }
    }

    /**
     * A failed refresh still redraws from cached data, so the page is not left blank.
     */
    override fun getUserInfoErr(err: String?) {
        disLoading()
        showShort(err)
        initView()
    }

    /**
     * Final step of the avatar flow. It shows the URL from uploadUserHeadImgSuccess directly
     * instead of waiting for the next profile refresh.
     */
    override fun uploadUserHeadSuccess() {
        disLoading()
        showShort("头像上传成功")
        ImageLoader.loadBitmap( this, mUserHeadUrl, R.mipmap.ic_head_portrait, findViewById<CircleImageView>(R.id.ivUserHead))
    }

    override fun uploadUserHeadFail(errorMsg: String?) {
        disLoading()
        showShort(errorMsg)
    }

    /**
     * The first upload returns the hosted image URL. That URL is kept in mUserHeadUrl and then
     * sent in a second request that sets it as the user's avatar.
     */
    override fun uploadUserHeadImgSuccess(baseData: BaseData<*>?) {
        mUserHeadUrl = baseData?.avatarUrl
        mPresenter.uploadUserHead(mUserHeadUrl)
    }

    override fun uploadUserHeadImgFail(errorMsg: String?) {
        disLoading()
        showShort(errorMsg)
    }

    override fun logoutSuccess(baseData: BaseData<*>?) {

    }

    override fun logoutFail(errorMsg: String?) {

    }

    override fun pushSwitch() {

    }

    override fun initPresenter() {
        mPresenter = MyCenterPresenter()
    }

    override  fun initLayout(): Int {
        return R.layout.activity_my_center
    }

    /**
     * Runs the layout setup once. Company accounts show the lCompany block and personal accounts
     * show lTypeDriver; if neither flag is set, neither block is shown.
     */
    override fun initData() {
        if (mUserBasicInfo!!.isCompany) {
            findViewById<TextView>(R.id.tvText).setText("企业图标")
            findViewById<LinearLayout>(R.id.lCompany).visibility = View.VISIBLE
        } else if (mUserBasicInfo!!.isPersonal) {
            findViewById<TextView>(R.id.tvText).setText("真实头像")
            findViewById<LinearLayout>(R.id.lTypeDriver).visibility = View.VISIBLE
        }
        findViewById<RelativeLayout>(R.id.itUserHead).setOnClickListener {
            //更换头像
            selectPhoto()
        }
        // The identity and licence rows become clickable only if they are unverified when this
        // runs. A verified row is disabled instead. initView never rechecks this, so a status
        // change seen in a later refresh does not rewire the row.
        val userBasicInfo: UserBasicInfo = UserBasicInfo.getCurrentUser()
        if (!userBasicInfo!!.isRNIdentify()) {
            //未认证，跳转认证
            findViewById<LinearLayout>(R.id.lReal).setOnClickListener {
                val intent = Intent(this, IDCardActivity::class.java)
                intent.putExtra("driverType", mUserBasicInfo?.carAuthStatus)
                startActivity(intent)
            }
        } else {
            findViewById<LinearLayout>(R.id.lReal).isEnabled=false
        }

        val basicInfo: UserBasicInfo = UserBasicInfo.getCurrentUser()
        if (!basicInfo!!.isDriverIdentify()) {
            //未认证，跳转认证
            findViewById<LinearLayout>(R.id.lDriver).setOnClickListener {
                val intent = Intent(this, DriverLisenseAty_OCR::class.java)
                intent.putExtra("driverType", mUserBasicInfo?.carAuthStatus)
                startActivity(intent)
            }
        } else {
            findViewById<LinearLayout>(R.id.lDriver).isEnabled=false
        }

        findViewById<LinearLayout>(R.id.lCar).setOnClickListener { startActivity(Intent(this, AddCarActivity::class.java).putExtra("carAuthStatus",mUserBasicInfo?.ownerAuthStatus)) }
        findViewById<LinearLayout>(R.id.lComReal).setOnClickListener {
            startActivity(Intent(this, ComPanyIdentifyActivity::class.java)
            .putExtra("companyStauts",mUserBasicInfo?.authStatus))
        }
        findViewById<JDTextImageView>(R.id.itPd).setOnClickListener {
            //修改密码
            startActivity(Intent(this, ModifyPwdActivity::class.java))
        }
        findViewById<JDTextImageView>(R.id.itPN).setOnClickListener {
            // The typed password is stored in the password field before checkPassword is called,
            // because checkPasswordSuccess reads that field to pass it to ChangePhoneNumber.
            LDBDialog.Builder(this)
                    .setTitle("敏感操作将被记录")
                    .setEditText("")
                    .setHint("请输入密码")
                    .setPositiveButtonWithDialog("验证") { dialog, text ->
                        password = text
                        mPresenter.checkPassword(text)
                        dialog.dismiss()
                    }
                    .create()
                    .show()

        }
        // The Tencent instance is captured by the QQ click handler. The login result comes back
        // through onActivityResult, and the token arrives on the "qqToken" event.
        var mTencent: Tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext())
        findViewById<JDTextImageView>(R.id.itQQ).setOnClickListener {
            if (isQQ == 1) {
                // Unbind takes 0 for QQ and 1 for WeChat, as the two handlers use it.
                mPresenter.Unbind(0)
            }else {
                mTencent.login(this , "all", BaseUiListener())
            }
        }
        findViewById<JDTextImageView>(R.id.itWX).setOnClickListener {
            if (isWx ==1) {
                mPresenter.Unbind(1)
            }else {
                startWxLogin()
            }
        }
        updateView()

    }
    /**
     * Applies the skin colours to the five item rows. The value "0" selects white backgrounds with
     * dark text and ic_right_2 arrows; any other value selects the night palette. Only itPhone
     * gets a right-text colour, and every row except itPhone gets a right icon.
     */
    private fun updateView() {
        if (SPUtils.getSkin()=="0") {
            findViewById<JDTextImageView>(R.id.itPhone).setmBackground(resources.getColor(R.color.white))
            findViewById<JDTextImageView>(R.id.itPd).setmBackground(resources.getColor(R.color.white))
            findViewById<JDTextImageView>(R.id.itPN).setmBackground(resources.getColor(R.color.white))
            findViewById<JDTextImageView>(R.id.itQQ).setmBackground(resources.getColor(R.color.white))
            findViewById<JDTextImageView>(R.id.itWX).setmBackground(resources.getColor(R.color.white))
            findViewById<JDTextImageView>(R.id.itPhone).setmLeft_tv_color(resources.getColor(R.color.text33))
            findViewById<JDTextImageView>(R.id.itPd).setmLeft_tv_color(resources.getColor(R.color.text33))
            findViewById<JDTextImageView>(R.id.itPN).setmLeft_tv_color(resources.getColor(R.color.text33))
            findViewById<JDTextImageView>(R.id.itQQ).setmLeft_tv_color(resources.getColor(R.color.text33))
            findViewById<JDTextImageView>(R.id.itWX).setmLeft_tv_color(resources.getColor(R.color.text33))
            findViewById<JDTextImageView>(R.id.itPhone).setmRight_tv_color(resources.getColor(R.color.text66))
            findViewById<JDTextImageView>(R.id.itPd).setmRight_icon(resources.getDrawable(R.drawable.ic_right_2))
            findViewById<JDTextImageView>(R.id.itPN).setmRight_icon(resources.getDrawable(R.drawable.ic_right_2))
            findViewById<JDTextImageView>(R.id.itQQ).setmRight_icon(resources.getDrawable(R.drawable.ic_right_2))
            findViewById<JDTextImageView>(R.id.itWX).setmRight_icon(resources.getDrawable(R.drawable.ic_right_2))
        }else {
            findViewById<JDTextImageView>(R.id.itPhone).setmBackground(resources.getColor(R.color.color_232237))
            findViewById<JDTextImageView>(R.id.itPd).setmBackground(resources.getColor(R.color.color_232237))
            findViewById<JDTextImageView>(R.id.itPN).setmBackground(resources.getColor(R.color.color_232237))
            findViewById<JDTextImageView>(R.id.itQQ).setmBackground(resources.getColor(R.color.color_232237))
            findViewById<JDTextImageView>(R.id.itWX).setmBackground(resources.getColor(R.color.color_232237))
            findViewById<JDTextImageView>(R.id.itPhone).setmLeft_tv_color(resources.getColor(R.color.color_7886B0))
            findViewById<JDTextImageView>(R.id.itPd).setmLeft_tv_color(resources.getColor(R.color.color_7886B0))
            findViewById<JDTextImageView>(R.id.itPN).setmLeft_tv_color(resources.getColor(R.color.color_7886B0))
            findViewById<JDTextImageView>(R.id.itQQ).setmLeft_tv_color(resources.getColor(R.color.color_7886B0))
            findViewById<JDTextImageView>(R.id.itWX).setmLeft_tv_color(resources.getColor(R.color.color_7886B0))
            findViewById<JDTextImageView>(R.id.itPhone).setmRight_tv_color(resources.getColor(R.color.color_7886B0))
            findViewById<JDTextImageView>(R.id.itPd).setmRight_icon(resources.getDrawable(R.drawable.ic_right_2_night))
            findViewById<JDTextImageView>(R.id.itPN).setmRight_icon(resources.getDrawable(R.drawable.ic_right_2_night))
            findViewById<JDTextImageView>(R.id.itQQ).setmRight_icon(resources.getDrawable(R.drawable.ic_right_2_night))
            findViewById<JDTextImageView>(R.id.itWX).setmRight_icon(resources.getDrawable(R.drawable.ic_right_2_night))
        }
    }
    /**
     * Event-bus entry point for the QQ access token published under tag "qqToken"; it forwards the
     * token to the presenter for binding.
     */
    @Subscriber(tag = "qqToken")
    fun qqLogin(accessToken: String) {
        mPresenter.bindQQ(accessToken)
    }

    /**
     * Receives the WeChat authorisation code posted under tag "wxCode" after the WeChat auth
     * request completes, and sends it to the presenter for binding.
     */
    @Subscriber(tag = "wxCode")
    fun wxLogin(code: String) {
        mPresenter.bindWx(code)
    }
    /**
     * Stops with a message if WeChat is not installed. Otherwise it sends an auth request with
     * scope snsapi_userinfo and a fixed state string; the resulting code comes back through the
     * "wxCode" event.
     */
    private fun startWxLogin() {
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        if (!api.isWXAppInstalled) {
            showShort("您还未安装微信")
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "zhys_wxlogin"
            api.sendReq(req)
        }
    }
    override fun bindQQSuccess() {
        showShort("绑定成功")
        mPresenter.getUserInfo()
    }

    override fun bindQQFailure(errorMsg: String?) {
        disLoading()
        showShort(errorMsg)
        mPresenter.getUserInfo()
}

    override fun bindWxSuccess() {
        showShort("绑定成功")
        mPresenter.getUserInfo()
    }

    override fun bindWxFailure(errorMsg: String?) {
        disLoading()
        showShort(errorMsg)
        mPresenter.getUserInfo()
    }

    /**
     * Only a failed check is handled here; a successful check opens the phone-change screen.
     */
    override fun checkPasswordFailure(errorMsg: String?) {
        disLoading()
        showShort(errorMsg)
    }

    override fun checkPasswordSuccess() {
        startActivity(Intent(this, ChangePhoneNumber::class.java).putExtra("password", password))
    }

    /**
     * Holds the text from the verification dialog until checkPasswordSuccess forwards it; it
     * starts empty and is overwritten on each confirmation.
     */
    var password: String = ""

    private val mPermissionList: MutableList<PermissionItem> = ArrayList()

    /**
     * Opens the avatar crop picker only after both storage and camera permissions are granted. The
     * picker's result returns through onActivityResult.
     */
    private fun selectPhoto() {
        // The list is refilled on every call before the check runs.
        mPermissionList.clear()
        mPermissionList.add(PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储服务", R.mipmap.ic_storage))
        mPermissionList.add(PermissionItem(Manifest.permission.CAMERA, "拍照/访问相册", R.mipmap.ic_camare))
        PermissionUtils.checkMultiPermission(HiPermission.create(this), mPermissionList, object : HiPermissionCallback {
            override fun onPermissionAccepted() {
                ImageLoader.initCropHead( this@MyCenterAty)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //判断登录返回
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is passed to the Tencent SDK first, so QQ login results reach
        // BaseUiListener whatever the request code.
        Tencent.onActivityResultData(requestCode, resultCode, data, BaseUiListener())
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, BaseUiListener())
            }
        }

        // Handles the picker result only for request code 188 with RESULT_OK. The path of the last
        // compressed item wins: with two compressed items, the second item's compressPath is
        // uploaded. If no item is compressed, mSelectedPhotoUrl keeps its previous value, which is
        // null on the first pick.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            var selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            for (i in selectList.indices) {
                if (selectList[i].isCompressed) {
                    mSelectedPhotoUrl = selectList[i].compressPath
                }
            }
            // Starts the two-step upload; uploadUserHeadImgSuccess then takes over.
            mPresenter.uploadUserHeadImg(mSelectedPhotoUrl)
        }
    }
}
