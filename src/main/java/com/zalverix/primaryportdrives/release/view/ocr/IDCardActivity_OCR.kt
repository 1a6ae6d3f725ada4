package com.zalverix.primaryportdrives.release.view.ocr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.luck.picture.lib.PictureSelector
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback
import com.zalverix.primaryportdrives.release.listener.OCRCallback
import com.zalverix.primaryportdrives.release.module.IDCardBean
import com.zalverix.primaryportdrives.release.module.request.BaseData
import com.zalverix.primaryportdrives.release.module.request.IdCardBody
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo
import com.zalverix.primaryportdrives.release.presenter.my.IDCardPresenter
import com.zalverix.primaryportdrives.release.presenter.my.contract.IDCardContract
import com.zalverix.primaryportdrives.release.tools.DateUtils
import com.zalverix.primaryportdrives.release.tools.GlideUtils
import com.zalverix.primaryportdrives.release.tools.ImageLoader
import com.zalverix.primaryportdrives.release.tools.OCRUtils
import com.zalverix.primaryportdrives.release.tools.PermissionUtils
import com.zalverix.primaryportdrives.release.tools.StringUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty
import com.zalverix.primaryportdrives.release.widget.JDTitleBar
import kotlinx.android.synthetic.main.activity_idcard_ocr.*
import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionItem

/**
 * Function: 【OCR】实名认证-提交身份证
 *
 * The two card sides go to ID-card OCR after upload: the portrait side fills name and number (plus ethnic
 * group, sex and address for the request), the emblem side the validity dates. When recognition fails the
 * user types the fields in. Status (UserBasicInfo.authStatus, or the "authStatus" extra): 1 in review and
 * 2 verified show the saved record read-only, 3 failed shows it for a resubmission.
 */
class IDCardActivity_OCR : BaseMVPActivity<IDCardPresenter>(), IDCardContract.View {

    private var authStatus = 0
    private var isRegisterToIdentify = false // 注册后首次认证，完成后进入首页

    // 0 人像面，1 国徽面，2 手持身份证照；also the index into imageArray / linearArray
    private var photoType = 0
    private var filePath = ""
    private val picUrls = arrayOf("", "", "")
    private val idCardBody = IdCardBody()

    private val imageArray by lazy { arrayOf(ivFace, ivReverse, ivHead) }
    private val linearArray by lazy { arrayOf(addFaceLL, addReverseLL, lHead) }

    override fun initLayout(): Int {
        return R.layout.activity_idcard_ocr
    }

    override fun initPresenter() {
        mPresenter = IDCardPresenter()
    }

    override fun initData() {
        isRegisterToIdentify = intent.getBooleanExtra("register_to_identify", false)
        authStatus = intent.getIntExtra("authStatus", UserBasicInfo.getCurrentUser()?.authStatus ?: 0)

        when (authStatus) {
            1 -> {
                titleBar.setTitle("实名认证(认证中)")
                btnSubmit.text = "认证中"
            }
            2 -> {
                titleBar.setTitle("实名认证(已认证)")
                btnSubmit.text = "已认证"
            }
            3 -> {
                titleBar.setTitle("实名认证(认证失败)")
                btnSubmit.text = "重新认证"
                tvFail.visibility = View.VISIBLE
            }
        }
        if (authStatus == 1 || authStatus == 2 || authStatus == 3) {
            showLoading()
            mPresenter.getIdCardInfo()
        }

        if (authStatus == 1 || authStatus == 2) {
            viewUnEnabled()
        } else {
            ivFace.setOnClickListener {
                photoType = 0
                selectPhoto()
            }
            ivReverse.setOnClickListener {
                photoType = 1
                selectPhoto()
            }
            ivHead.setOnClickListener {
                photoType = 2
                selectPhoto()
            }
            btnSubmit.setOnClickListener {
                if (isSubmit()) {
                    idCardBody.realName = itName.getEditValue().trim()
                    idCardBody.identityNo = itICard.getEditValue().trim().uppercase()
                    idCardBody.identityFrontPic = picUrls[0]
                    idCardBody.identityBackPic = picUrls[1]
                    idCardBody.personalRealPhoto = picUrls[2]
                    // A resubmission after a failed review edits the saved record.
                    idCardBody.isEdit = authStatus == 3
                    showLoading()
                    mPresenter.identifyID(idCardBody)
                }
            }
        }

        titleBar.setOnClickTitleBarListener(object : JDTitleBar.OnClickTitleBarListener {
            override fun onTitleBarClick(view: View?) {
                if (view?.id == R.id.backLL && isRegisterToIdentify) {
                    startActivity(Intent(this@IDCardActivity_OCR, NewMainActivty::class.java))
                }
            }
        })
    }

    private fun viewUnEnabled() {
        ivFace.isEnabled = false
        ivReverse.isEnabled = false
        ivHead.isEnabled = false
        itName.getRightEditView().isEnabled = false
        itICard.getRightEditView().isEnabled = false
        btnSubmit.isEnabled = false
    }

    private fun isSubmit(): Boolean {
        if (TextUtils.isEmpty(picUrls[0])) {
            ToastUtils.showShort("请上传身份证人像面照片")
            return false
        }
        if (TextUtils.isEmpty(picUrls[1])) {
            ToastUtils.showShort("请上传身份证国徽面照片")
            return false
        }
        if (StringUtils.isEmpty(itName.getEditValue().trim())) {
            ToastUtils.showShort("请输入您的姓名")
            return false
        }
        if (!StringUtils.isChinese(itName.getEditValue().trim())) {
            ToastUtils.showShort("中文名不能带特殊字符")
            return false
        }
        if (StringUtils.isEmpty(itICard.getEditValue().trim())) {
            ToastUtils.showShort("请输入身份证号")
            return false
        }
        if (!StringUtils.isIDCard(itICard.getEditValue().trim().uppercase())) {
            ToastUtils.showShort("请输入正确的身份证号")
            return false
        }
        if (TextUtils.isEmpty(picUrls[2])) {
            ToastUtils.showShort("请上传手持身份证照片")
            return false
        }
        return true
    }

    private fun selectPhoto() {
        val permissionItems = ArrayList<PermissionItem>()
        permissionItems.add(PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储服务", R.mipmap.ic_storage))
        permissionItems.add(PermissionItem(Manifest.permission.CAMERA, "拍照/访问相册", R.mipmap.ic_camare))
        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissionItems, object : HiPermissionCallback {
            override fun onPermissionAccepted() {
                ImageLoader.initCropFrame(this@IDCardActivity_OCR)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            filePath = ImageLoader.getCompressedPath(PictureSelector.obtainMultipleResult(data))
            showLoading()
            mPresenter.uploadImg(filePath)
            GlideUtils.loadImageView(this, filePath, imageArray[photoType])
        }
    }

    override fun uploadAvatarSuccess(data: BaseData<*>?) {
        picUrls[photoType] = data?.imagUrl ?: ""
        linearArray[photoType].visibility = View.GONE
        // The two card sides are read by OCR; the loading stays up until it answers.
        when (photoType) {
            0 -> recognize(IDCardParams.ID_CARD_SIDE_FRONT)
            1 -> recognize(IDCardParams.ID_CARD_SIDE_BACK)
            else -> disLoading()
        }
    }

    private fun recognize(side: String) {
        OCRUtils.resId(this, side, filePath, object : OCRCallback<IDCardResult> {
            override fun success(result: IDCardResult?) {
                disLoading()
                if (result == null) return
                if (side == IDCardParams.ID_CARD_SIDE_FRONT) {
                    words(result.name)?.let { itName.setEditValue(it) }
                    words(result.idNumber)?.let { itICard.setEditValue(it) }
                    idCardBody.ethnic = words(result.ethnic)
                    idCardBody.nativePlace = words(result.address)
                    idCardBody.sex = when (words(result.gender)) {
                        "男" -> 1
                        "女" -> 2
                        else -> 0
                    }
                } else {
                    // Dates come as yyyyMMdd; "长期" (no expiry) gives 0.
                    idCardBody.validityStartTime = DateUtils.NYRToLong(words(result.signDate))
                    idCardBody.validityEndTime = DateUtils.NYRToLong(words(result.expiryDate))
                }
            }

            override fun error(msg: String?) {
                disLoading()
                ToastUtils.showShort(msg)
            }
        })
    }

    /** The recognised text, or null when the field is missing or reads "null". */
    private fun words(word: com.baidu.ocr.sdk.model.Word?): String? {
        val s = word?.words
        return if (s.isNullOrEmpty() || s == "null") null else s
    }

    override fun uploadAvatarFail(msg: String?) {
        disLoading()
        ToastUtils.showShort(msg)
    }

    override fun identifyIDSuccess(data: BaseData<*>?) {
        disLoading()
        ToastUtils.showShort("认证资料已提交，请等待审核")
        val user = UserBasicInfo.getCurrentUser()
        if (user != null) {
            user.authStatus = data?.authStatus ?: 1
            UserBasicInfo.setCurrentUser(user)
        }
        identifyComplete()
    }

    override fun identifyIDFail(msg: String?) {
        disLoading()
        ToastUtils.showShort(msg)
    }

    override fun getIdCardInfoSuccess(data: IDCardBean?) {
        disLoading()
        data ?: return
        picUrls[0] = StringUtils.getString(data.identityFrontPic)
        picUrls[1] = StringUtils.getString(data.identityBackPic)
        picUrls[2] = StringUtils.getString(data.personalRealPhoto)
        for (i in picUrls.indices) {
            if (picUrls[i].isNotEmpty()) {
                linearArray[i].visibility = View.GONE
                ImageLoader.loadBitmap(this, picUrls[i], imageArray[i])
            }
        }
        itName.setEditValue(data.realName)
        itICard.setEditValue(data.identityNo)
        if (authStatus == 3) {
            tvFail.text = "审核失败原因：" + StringUtils.getString(data.remark, "暂无")
        }
    }

    override fun getIdCardInfoError(msg: String?) {
        disLoading()
        ToastUtils.showShort(msg)
    }

    override fun onBackPressed() {
        identifyComplete()
    }

    private fun identifyComplete() {
        if (isRegisterToIdentify) {
            startActivity(Intent(this, NewMainActivty::class.java))
        }
        finish()
    }
}
