/*
 * Collects a driver's license submission and sends it through DriverLinsencePresenter as a
 * LicenseBody: front and back license photos, a road transport qualification photo, a permitted
 * vehicle type, first-issue and expiry dates, an address and a qualification number. The
 * driverType intent extra chooses the mode. 10 and 15 load the saved record and lock the inputs,
 * 20 loads it for editing and resubmits with its uuid, and any other value opens an empty form.
 * Picking a photo sets photoType, asks for storage and camera permissions and opens the crop
 * picker; the result is uploaded, and the upload callback stores the returned URL in the slot
 * photoType names and, for the front page, runs OCR to prefill fields. The showStart flag likewise
 * tells the shared date callback which date the open picker is for, so each date row must set it
 * before opening the picker.
 */
package com.zalverix.primaryportdrives.release.view.ocr

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.support.annotation.RequiresApi
import android.text.TextUtils
import android.view.View

import com.baidu.ocr.sdk.model.OcrResponseResult
import com.bigkoo.pickerview.OptionsPickerView
import com.google.gson.Gson
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.luck.picture.lib.PictureSelector
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity
import com.zalverix.primaryportdrives.release.kt.showShort
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback
import com.zalverix.primaryportdrives.release.listener.OCRCallback
import com.zalverix.primaryportdrives.release.module.CommentTypeBean
import com.zalverix.primaryportdrives.release.module.DriverLinsenceBean
import com.zalverix.primaryportdrives.release.module.DriverLisenseBean
import com.zalverix.primaryportdrives.release.module.request.BaseData
import com.zalverix.primaryportdrives.release.module.request.LicenseBody
import com.zalverix.primaryportdrives.release.presenter.my.DriverLinsencePresenter
import com.zalverix.primaryportdrives.release.presenter.my.contract.DriverLinsenceContract
import com.zalverix.primaryportdrives.release.tools.DateUtils
import com.zalverix.primaryportdrives.release.tools.GlideUtils
import com.zalverix.primaryportdrives.release.tools.ImageLoader
import com.zalverix.primaryportdrives.release.tools.LogUtils
import com.zalverix.primaryportdrives.release.tools.OCRUtils
import com.zalverix.primaryportdrives.release.tools.PermissionUtils
import com.zalverix.primaryportdrives.release.tools.PickerUtils
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.StringUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty
import com.zalverix.primaryportdrives.release.widget.JDTitleBar

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlinx.android.synthetic.main.activity_driver_lisense_ocr.*

import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionItem

/**
 * Function: 【OCR】司机认证-提交驾驶证
 */
class DriverLisenseAty_OCR : BaseMVPActivity<DriverLinsencePresenter>(), DriverLinsenceContract.View, OnDateSetListener {

    /**
     * Called by the time picker set up in showTimePicker. showStart, set by the clicked row,
     * decides whether the chosen milliseconds become the first-issue date (ccDate) or the expiry
     * date (itCheckDate); the stored value is what isSubmit checks and the submit handler sends.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
        if (showStart) {
            startDate = millseconds
            ccDate.setMiddleTextValue(getDate(millseconds))
        } else {
            endDate = millseconds
            itCheckDate.setMiddleTextValue(getDate(millseconds))
        }
    }

    /**
     * Formats epoch milliseconds in the device's default time zone as year-month-day, so the row
     * shows text such as 2020-01-15.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getDate(millisecond: Long): String {
        val date = Date(millisecond)
        var s = SimpleDateFormat("yyyy-MM-dd").format(date)
        return s
    }


    /**
     * Zero means not chosen yet. isSubmit rejects either date while it is zero, and OCR resets a
     * date to zero when it cannot read it.
     */
    private var endDate: Long = 0
    private var startDate: Long = 0
    /**
     * True while the first-issue date picker is open, false for the expiry picker; read in
     * onDateSet.
     */
    private var showStart: Boolean = false
    /**
     * Car types from the server, kept so OCR text can be matched back to a key after recognition.
     */
    private var commentTypes: Array<CommentTypeBean>? = null
    private var pvOptions: OptionsPickerView<*>? = null
    /**
     * Display values in the same order as the car type array, so picker index i names carTypes[i].
     */
    private val list: MutableList<String> = mutableListOf()
    /**
     * Key of the chosen vehicle type; -1 means none and blocks submission.
     */
    private var carTypeId: Int = -1
    /**
     * Record id from the loaded license info, sent back only when resubmitting a failed record
     * (driverType 20).
     */
    private var uuid: String = ""
    /**
     * Local path of the last picked, compressed image; it is uploaded and, for the front page,
     * also fed to OCR.
     */
    private var filePath: String = ""
    /**
     * Uploaded URLs for the front page, the back page (idBackUrl) and the qualification
     * certificate (ivHeadUrl); each must be non-empty before submitting.
     */
    private var idFaceUrl: String? = null
    private var idBackUrl: String? = null//返回图片路径
    private var ivHeadUrl: String? = null//返回图片路径
    /**
     * One body is reused across submits, and its fields are overwritten on each accepted tap of
     * submit.
     */
    private var licenseBody = LicenseBody()
    private var builder: TimePickerDialog.Builder? = null
    override fun initPresenter() {
        mPresenter = DriverLinsencePresenter()
    }

    private var driverType = 0// 10 认证中，15 已认证，20 认证失败
    private var isRegisterToIdentify = false // 是否是注册 - 首次进行司机认证

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun initData() {

        // The extras are read first because every later branch depends on them. A missing
        // driverType falls through all three status branches and opens an empty, editable form.
        driverType = intent.getIntExtra("driverType", 0)
        isRegisterToIdentify = intent.getBooleanExtra("isRegisterToIdentify", false)

        /* 10 认证中不能编辑
         * 15 已认证 不能编辑
         */
        if (driverType == 10) {
            titleBar.setTitle("司机认证(认证中)")
            btnSubmit.setText("认证中")
            showLoading()
            /*获取司机认证信息*/
            mPresenter.getDriverLinsenceInfo()

        } else if (driverType == 15) {
            titleBar.setTitle("司机认证(已认证)")
            btnSubmit.setText("已认证")
            showLoading()
            /*获取司机认证信息*/
            mPresenter.getDriverLinsenceInfo()
        }else if (driverType == 20) {
            titleBar.setTitle("司机认证(认证失败)")
            btnSubmit.setText("重新认证")
            tvFail.visibility = View.VISIBLE
            /*获取司机认证信息*/
            showLoading()
            mPresenter.getDriverLinsenceInfo()
        }

        // Listeners and the car type request are set up only in editable modes. In modes 10 and 15
        // the views are disabled and the submit button gets no click listener here.
        if (driverType == 10 || driverType == 15) {
            viewUnEnabled()
        } else {
            /*获取准驾车型*/
            mPresenter.getCarType()
            /*选择驾驶证正页图片*/
            ivFace.setOnClickListener {
                // photoType indexes imageArray and linearArray (0 front, 1 back, 2 qualification)
                // and tells uploadAvatarSuccess which URL to fill, so it must be set before the
                // picker opens.
                photoType = 0
                selectPhoto()
            }
            /*选择驾驶证副页图片*/
            ivReverse.setOnClickListener {
                photoType = 1
                selectPhoto()
            }

            /*选择道路运输从业资格证*/
            ivRoute.setOnClickListener {
                photoType = 2
                selectPhoto()
            }

            /*选择有效期*/
            itCheckDate.setOnClickListener {
                showStart = false
                showTimePicker()
            }

            /*选择初次领证日期*/
            ccDate.setOnClickListener {
                showStart = true
                showTimePicker()
            }
            /*选择准驾车型*/
            itCarType.setOnClickListener {
                hideInput(this)
                // The picker exists only after getCarTypeSuccess builds it, so taps before the car
                // types load do nothing.
                if (pvOptions != null && !pvOptions!!.isShowing) {
                    pvOptions!!.show()
                }
            }
            /*点击提交按钮*/
            btnSubmit.setOnClickListener {
                // Values are copied from the fields only after every check passes; a failed check
                // leaves licenseBody as it was for that tap.
                if (isSubmit()) {
                    licenseBody.permittedVehicleType = carTypeId
                    licenseBody.licenseExpiryDate = endDate
                    licenseBody.licenseFrontPic = idFaceUrl
                    licenseBody.licenseBackPic = idBackUrl
                    licenseBody.qualificationNumber = itRouteNo.getEditValue()
                    licenseBody.firstLicenseDate = startDate
                    licenseBody.address = etAddress.text.toString()
                    licenseBody.qualificationCertificatePic = ivHeadUrl

                    // Only the resubmission of a failed record carries the loaded uuid and the
                    // edit flag.
                    if (driverType == 20) {
                        licenseBody.uuid = uuid
                        licenseBody.isEdit = true
                    }
                    showLoading()
                    mPresenter.idendifyID(licenseBody)
                }
            }
        }
        /*点击返回*/
        titleBar.setOnClickTitleBarListener(object : JDTitleBar.OnClickTitleBarListener {
            override fun onTitleBarClick(view: View?) {
                // Only the back area triggers navigation, and only in the first-time registration
                // flow, where the main screen is started from here.
                if(view?.id == R.id.backLL && isRegisterToIdentify){
                    /*跳转到首页*/
                    startActivity(Intent(this@DriverLisenseAty_OCR, NewMainActivty::class.java))
                }
            }
        })
        // Colors are applied in every mode, after the mode-specific setup.
        updateView()
    }

    private fun updateView() {
        // Skin "0" gets the light palette; any other value gets the night palette.
        if (SPUtils.getSkin() == "0") {
            itCarType.setmBackground(resources.getColor(R.color.white))
            itCheckDate.setmBackground(resources.getColor(R.color.white))
            ccDate.setmBackground(resources.getColor(R.color.white))
            itRouteNo.setmBackground(resources.getColor(R.color.white))
            itCarType.setmLeft_tv_color(resources.getColor(R.color.text33))
            itCheckDate.setmLeft_tv_color(resources.getColor(R.color.text33))
            ccDate.setmLeft_tv_color(resources.getColor(R.color.text33))
            itRouteNo.setmLeft_tv_color(resources.getColor(R.color.text33))
            itCarType.setMiddleTextColor(resources.getColor(R.color.text33))
            itCheckDate.setMiddleTextColor(resources.getColor(R.color.text33))
            ccDate.setMiddleTextColor(resources.getColor(R.color.text33))
            itRouteNo.setmHintColorET(resources.getColor(R.color.text99))
            itRouteNo.setmTextColorET(resources.getColor(R.color.text99))
        }else{
            itCarType.setmBackground(resources.getColor(R.color.color_232237))
            itCheckDate.setmBackground(resources.getColor(R.color.color_232237))
            ccDate.setmBackground(resources.getColor(R.color.color_232237))
            itRouteNo.setmBackground(resources.getColor(R.color.color_232237))
            itCarType.setmLeft_tv_color(resources.getColor(R.color.color_7886B0))
            itCheckDate.setmLeft_tv_color(resources.getColor(R.color.color_7886B0))
            ccDate.setmLeft_tv_color(resources.getColor(R.color.color_7886B0))
            itRouteNo.setmLeft_tv_color(resources.getColor(R.color.color_7886B0))
            itCarType.setMiddleTextColor(resources.getColor(R.color.color_7886B0))
            itCheckDate.setMiddleTextColor(resources.getColor(R.color.color_7886B0))
            ccDate.setMiddleTextColor(resources.getColor(R.color.color_7886B0))
            itRouteNo.setmHintColorET(resources.getColor(R.color.text99_night))
            itRouteNo.setmTextColorET(resources.getColor(R.color.text99_night))
        }
    }

    /*认证中不能编辑*/
    private fun viewUnEnabled() {
        // Disables the image views and the inner text and edit views of each row, so taps and
        // edits are ignored while the record is pending or approved.
        ivFace.isEnabled = false
        ivReverse.isEnabled = false
        itCarType.getMiddleTextView().isEnabled = false
        itCheckDate.getMiddleTextView().isEnabled = false
        itRouteNo.getRightEditView().isEnabled = false
        etAddress.isEnabled = false
        ccDate.getMiddleTextView().isEnabled = false
        ivRoute.isEnabled = false
    }

    /*提交信息是否符合要求*/
    internal fun isSubmit(): Boolean {
        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // toast naming the first missing item.
        if (TextUtils.isEmpty(idFaceUrl)) {
            ToastUtils.showShort("请选择驾驶证主页照！")
            return false
        }

        if (TextUtils.isEmpty(idBackUrl)) {
            ToastUtils.showShort("请选择驾驶证副页照！")
            return false
        }

        if (carTypeId == -1)
        {
            ToastUtils.showShort("请选择准驾车型！")
            return false
        }

        if (endDate == 0L) {
            ToastUtils.showShort("请选择有效期！")
            return false
        }

        if (StringUtils.isEmpty(etAddress.text.toString())) {
            ToastUtils.showShort("请输入住址！")
            return false
        }

        if (startDate == 0L) {
            ToastUtils.showShort("请选择初次领证日期！")
            return false
        }

        // Expiry must be strictly later than the first-issue date; equal values are rejected too,
        // e.g. start 1000 and end 1000 fails.
        if (endDate <= startDate){
            ToastUtils.showShort("有效期不能小于初次领证日期，请核对之后重新选择！")
            return false
        }

        if (TextUtils.isEmpty(ivHeadUrl)) {
            ToastUtils.showShort("请选择道路运输从业资格证！")
            return false
        }

        return true
    }

    /*显示时间选择*/
    private fun showTimePicker() {
        // The builder is created once and reused. The callback is set to this activity again
        // before each show, and both date rows use the same fragment tag.
        if (null == builder) {
            builder = TimePickerDialog.Builder()
        }
        builder?.setCallBack(this)
        PickerUtils.showTimePicker(builder).show(supportFragmentManager, "all")
    }

    /*拍照*/
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun selectPhoto() {
        // Storage read and camera access are requested together, and the crop picker is opened
        // only from the accepted callback.
        val permissionItems = ArrayList<PermissionItem>() //添加存储和相机权限
        permissionItems.add(PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储服务", R.mipmap.ic_storage))
        permissionItems.add(PermissionItem(Manifest.permission.CAMERA, "拍照/访问相册", R.mipmap.ic_camare))
        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissionItems, object : HiPermissionCallback {
            override fun onPermissionAccepted() {
                ImageLoader.initCropFrame(this@DriverLisenseAty_OCR)
            }
        })
    }

    /*获取认证信息成功*/
    @SuppressLint("SimpleDateFormat")
    override fun getDriverLinsenceInfoSuccess(bean: DriverLinsenceBean?) {
        // The loaded values are written into the same fields a new submission uses, so a failed
        // record can be resubmitted without picking the photos again. A null bean only closes the
        // loading dialog.
        disLoading()
        bean?.let {
            uuid = bean.uuid
            carTypeId = bean.permittedVehicleType
            idFaceUrl = bean.licenseFrontPic
            idBackUrl = bean.licenseBackPic
            ivHeadUrl = bean.qualificationCertificatePic
            itCarType.setMiddleTextValue(bean.permittedVehicleTypeText)
            startDate = bean.firstLicenseDate
            endDate = bean.licenseExpiryDate
            itCheckDate.setMiddleTextValue(DateUtils.longToNYR(bean.licenseExpiryDate))
            ccDate.setMiddleTextValue(DateUtils.longToNYR(bean.firstLicenseDate))
            etAddress.setText(bean.address)
            itRouteNo.setEditValue(bean.qualificationNumber)
            ImageLoader.loadBitmap(this@DriverLisenseAty_OCR, bean.licenseFrontPic, ivFace)
            ImageLoader.loadBitmap(this@DriverLisenseAty_OCR, bean.licenseBackPic, ivReverse)
            ImageLoader.loadBitmap(this@DriverLisenseAty_OCR, bean.qualificationCertificatePic, ivRoute)
            // All three add-photo placeholders are hidden because the saved images are shown in
            // their place.
            linearArray.forEach {
                it.visibility = View.GONE
            }
            // The remark is shown only for a failed record, in the tvFail view made visible in
            // initData.
            if (driverType == 20){
                tvFail.setText("审核失败原因：" + bean.remark)
            }
        }
    }

    /*获取认证信息失败*/
    override fun getDriverLinsenceInfoError(msg: String?) {
        disLoading()
    }

    override fun uploadAvatarSuccess(baseData: BaseData<*>?) {
        // The returned URL goes to the slot chosen by the last photo click. A null baseData stores
        // null, which isSubmit then reports as missing.
        if (photoType == 0) {
            idFaceUrl = baseData?.imagUrl
        } else if (photoType == 1) {
            idBackUrl = baseData?.imagUrl
        }else if (photoType == 2) {
            ivHeadUrl= baseData?.imagUrl
        }

        // The placeholder for the same slot is hidden once the upload succeeds; the preview itself
        // was set in uploadImg.
        linearArray.get(photoType).visibility = View.GONE
        if (photoType == 0){
            // Only the front page is sent to OCR, using the local file path rather than the
            // uploaded URL. The loading dialog stays up until OCR finishes, while the other slots
            // close it at once.
            OCRUtils.recDrivingLicense(this, filePath, object : OCRCallback<OcrResponseResult> {
                override fun success(result: OcrResponseResult?) {
                    disLoading()
                    LogUtils.e("result: " + result?.jsonRes)
                    // The raw JSON is parsed into DriverLisenseBean, where each recognized field
                    // is an item with words. For the car type and both dates, a missing item and
                    // the literal text "null" both clear the related view.
                    val bean = Gson().fromJson<DriverLisenseBean>(result?.jsonRes, DriverLisenseBean::class.java)

                    if (bean.words_result.carType == null) {
                        itCarType.setMiddleTextValue("")
                    }else {
                        val carType = bean.words_result.carType
                        val words = carType.words
                        if ("null" == words) {
                            itCarType.setMiddleTextValue("")
                        } else {
                            itCarType.setMiddleTextValue(words)
                        }
                    }

                    /*有效期*/
                    if (bean.words_result.util == null) {
                        endDate = 0
                        itCheckDate.setMiddleTextValue("请选择")
                    }else {
                        val util = bean.words_result.util
                        val words = util.words
                        if ("null" == words) {
                            endDate = 0
                            itCheckDate.setMiddleTextValue("请选择")
                        } else {
                            // A recognized date is stored through DateUtils.NYRToLong for
                            // submission and shown through getFormatDate.
                            endDate = DateUtils.NYRToLong(words)
                            itCheckDate.setMiddleTextValue(getFormatDate(words))
                        }
                    }

                    // Unlike the other fields, a missing address item leaves any address already
                    // typed as it was.
                    if (bean.words_result.address != null) {
                        val address = bean.words_result.address
                        val words = address.words
                        if ("null" == words) {
                            etAddress.setText("")
                        } else {
                            etAddress.setText(words)
                        }
                    }

                    /*初始领证日期*/
                    if (bean.words_result.firstDate == null) {
                        startDate = 0
                        ccDate.setMiddleTextValue("请选择")
                    }else {
                        val firstDate = bean.words_result.firstDate
                        val words = firstDate.words
                        if ("null" == words) {
                            startDate = 0
                            ccDate.setMiddleTextValue("请选择")
                        } else {
                            startDate = DateUtils.NYRToLong(words)
                            ccDate.setMiddleTextValue(getFormatDate(words))
                        }
                    }

                    // Matches the recognized car type text against the server's values. On a match
                    // carTypeId takes that key; with no match it keeps its earlier value.
                    commentTypes?.forEach {
                        if (it.value == itCarType.getMiddleTextValue())
                            carTypeId = it.key
                    }
                }

                override fun error(errorMsg: String?) {
                    disLoading()
                }
            })
        }else{
            disLoading()
        }

    }

    override fun uploadAvatarFail(errorMsg: String?) {
        disLoading()
        ToastUtils.showShort(errorMsg)
    }

    /*司机认证成功*/
    override fun identifyIDSuccess() {
        disLoading()
        ToastUtils.showShort("认证资料提交成功，请等待审核")
        identifyComplete()
    }

    /**
     * Back goes through identifyComplete instead of the default handling, so the registration flow
     * lands on the main screen before finishing.
     */
    override fun onBackPressed() {
        identifyComplete()
    }

    private fun identifyComplete() {
        if (isRegisterToIdentify){
            /*跳转到首页*/
            startActivity(Intent(this@DriverLisenseAty_OCR, NewMainActivty::class.java))
        }
        finish()
    }

    /*司机认证失败*/
    override fun identifyIDFail(errorMsg: String?) {
        disLoading()
        ToastUtils.showShort(errorMsg)
    }

    override fun getCarTypeSuccess(carTypes: Array<CommentTypeBean>?) {
        disLoading()
        commentTypes = carTypes
        // A null array leaves the picker unbuilt, so the car type row does nothing when tapped.
        if (carTypes != null) {
            carTypes.forEach {
                list.add(it.value)
                // Restores the label when carTypeId was already set, e.g. by loaded license info
                // that arrived first.
                if (it.key == carTypeId) {
                    itCarType.setMiddleTextValue(it.value)
                }
            }

            var color_1: Int = 0
            var color_2: Int = 0
            var color_3: Int = 0
            var color_4: Int = 0
            var color_5: Int = 0
            // Skin "1" picks the night palette for the picker; any other value picks the light
            // one.
            if (SPUtils.getSkin() == "1"){ // 夜间模式
                color_1 = resources.getColor(R.color.white_bg_color_night)
                color_2 = resources.getColor(R.color.color_7886B0)
                color_3  = resources.getColor(R.color.color_7886B0)
                color_4 = resources.getColor(R.color.color_my_item_night)
                color_5 = resources.getColor(R.color.color_7886B0)
            }else{
                color_1 = Color.parseColor("#0082d7")
                color_2 = resources.getColor(R.color.text33)
                color_3 = resources.getColor(R.color.text99)
                color_4 = resources.getColor(R.color.color_my_item)
                color_5 = resources.getColor(R.color.text33)
            }

            pvOptions = OptionsPickerView.Builder(this, object : OptionsPickerView.OnOptionsSelectListener {
                override fun onOptionsSelect(i: Int, i1: Int, i2: Int, view: View?) {
                    // Index i points into both carTypes and list, which were filled in the same
                    // order above.
                    carTypeId = carTypes[i].key
                    itCarType.setMiddleTextValue(list.get(i))
                }
            }).setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("车辆类型")
                    .setTitleColor(color_5)
                    .setSubCalSize(18)
                    .setTitleSize(20)
                    .setSubmitColor(Color.parseColor("#ffffff"))
                    .setCancelColor(Color.parseColor("#ffffff"))
                    .setTitleBgColor(color_1)
                    .setBgColor(color_4)
                    .setContentTextSize(18)
                    .setTextColorCenter(color_2)
                    .setDividerColor(color_3)
                    .setLinkage(false)
                    .setOutSideCancelable(true)
                    .isDialog(false)
                    .build<Any>()
            // The items are single-level, and with linkage off only the first index of the
            // callback is used.
            pvOptions?.setPicker(list)
        }
    }

    override fun getCarTypeError(err: String?) {
        disLoading()
        showShort(err)
    }

    private var photoType = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 188 is handled; cancellations and other
        // requests fall through.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // ImageLoader reduces the picker results to one compressed path, which becomes
            // filePath for the upload and for OCR.
            val dPicPaths = ImageLoader.getCompressedPath(PictureSelector.obtainMultipleResult(data))
            filePath = dPicPaths
            uploadImg()
        }
    }

    fun uploadImg() {
        showLoading()
        mPresenter.uploadImg(filePath);
        // The local preview is shown at once in the slot photoType names, before the upload
        // finishes.
        GlideUtils.loadImageView(this@DriverLisenseAty_OCR, filePath, imageArray.get(photoType))
    }

    /**
     * Lazy, so the synthetic views are looked up only on first use. The order matches photoType:
     * front, back, qualification.
     */
    private val imageArray by lazy {
        arrayOf(ivFace, ivReverse, ivRoute)
    }

    /**
     * Placeholder containers in the same order as imageArray.
     */
    private val linearArray by lazy {
        arrayOf(addFaceLL, addReverseLL, lRoute)
    }

    fun getFormatDate(date: String): String {
        // Expects compact digits such as "20200115", which becomes "2020-01-15". An empty string,
        // "null" or fewer than six characters gives an empty string.
        if (date.isNotEmpty() && "null" != date && date.length >= 6) {
            val year = date.substring(0, 4)
            val month = date.substring(4, 6)
            val day = date.substring(6, date.length)
            return "$year" + "-" + "$month" + "-" + "$day"
        }
        return ""
    }

    override fun initLayout(): Int {
        return R.layout.activity_driver_lisense_ocr
    }

}
