/*
 * Collects the data for one cost entry against waybills and submits it. The fields are the waybill
 * uuids, a cost type, an amount, a remark and an uploaded voucher image. viewCreated reads the
 * intent extras, wires the listeners and starts loading cost types at once. The three presenters
 * report back through the view callbacks below. Those callbacks and addCostEvent fill costId,
 * voucherUrl, uuidList and the cost type lists, and the confirm button reads them only after
 * isSubmit accepts them. The voucher path runs from a permission check through the image result in
 * onActivityResult to uploadImg, and ends when updSuccess stores the URL.
 */
package com.zalverix.primaryportdrives.release.helper.om

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.bigkoo.pickerview.OptionsPickerView
import com.luck.picture.lib.PictureSelector
import com.zalverix.baselib.mvp.activity.BaseMVPAty
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.GlideUtils
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.AddCostBody
import com.zalverix.primaryportdrives.release.helper.module.CostBean
import com.zalverix.primaryportdrives.release.helper.module.CostType
import com.zalverix.primaryportdrives.release.helper.presenter.GetCostTypePresenter
import com.zalverix.primaryportdrives.release.helper.presenter.GetCostTypeView
import com.zalverix.primaryportdrives.release.helper.presenter.UpdImagePresenter
import com.zalverix.primaryportdrives.release.helper.presenter.UpdImageView
import com.zalverix.primaryportdrives.release.helper.presenter.om.AddCostPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.om.AddCostView
import com.zalverix.primaryportdrives.release.kt.showShort
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback
import com.zalverix.primaryportdrives.release.tools.ImageLoader
import com.zalverix.primaryportdrives.release.tools.PermissionUtils
import com.zalverix.primaryportdrives.release.tools.PickerUtils
import com.zalverix.primaryportdrives.release.tools.StringUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_add_cost.*

import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionItem

import org.simple.eventbus.Subscriber

@Suppress("UNCHECKED_CAST")
class AddCostAty : BaseMVPAty(), AddCostView, UpdImageView, GetCostTypeView {

    private lateinit var mRequestBody: AddCostBody
    private lateinit var mPresenter: AddCostPresenter
    private lateinit var mImagePresenter: UpdImagePresenter
    private lateinit var mCostTypePresenter: GetCostTypePresenter
    private lateinit var mPickerView: OptionsPickerView<Any>
    /**
     * A value of -1 means no cost type has been picked yet, and isSubmit rejects it.
     */
    private var costId = -1
    private var voucherUrl = ""
    private var filePath = ""
    private var waybillUuid = ""
    private var deliveryUuid = ""
    /**
     * Set only when the user taps the cost row before any types have loaded. getCostTypeSuccess
     * then opens the picker. The first load from viewCreated leaves it false, so the picker does
     * not appear unasked.
     */
    private var isGetCostFail = false
    /**
     * The picker labels match costTypeList index for index, so one picker index selects both a
     * label and an id.
     */
    private var costTypeListPicker: ArrayList<String> = ArrayList()
    private var costTypeList: ArrayList<CostType> = ArrayList()
    private var uuidList: ArrayList<String> = ArrayList()

    override fun createLayout(): Int = R.layout.activity_add_cost

    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = AddCostPresenter()
        mImagePresenter = UpdImagePresenter()
        mCostTypePresenter = GetCostTypePresenter()
        mPresenters.add(mPresenter)
        mPresenters.add(mImagePresenter)
        mPresenters.add(mCostTypePresenter)
        // This unchecked cast is why the class carries the UNCHECKED_CAST suppression.
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        // The launching Intent must carry waybillUuid. A missing extra gives null, which this
        // non-null field cannot hold.
        waybillUuid = intent.getStringExtra("waybillUuid")

        // deliveryUuid is optional and stays an empty string when the extra is absent.
        if (intent.hasExtra("deliveryUuid"))
            deliveryUuid = intent.getStringExtra("deliveryUuid")

        mRequestBody = AddCostBody()
        ivAdd.setOnClickListener {
            val intent = Intent(this, CostListAty::class.java)
            intent.putExtra("waybillUuid", waybillUuid)
            startActivity(intent)
        }

        ivVoucherAdd.setOnClickListener {
            PermissionUtils.checkMultiPermission(HiPermission.create(this),
                    arrayListOf(PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储服务", R.mipmap.ic_storage),
                            PermissionItem(Manifest.permission.CAMERA, "拍照/访问相册", R.mipmap.ic_camare)), object : HiPermissionCallback {
                override fun onPermissionAccepted() {
                    ImageLoader.initCropFrame(this@AddCostAty)
                }
            })
        }

        // The preview uses the same permission flow as the add icon, so tapping it replaces a
        // voucher already chosen.
        ivVoucher.setOnClickListener {
            PermissionUtils.checkMultiPermission(HiPermission.create(this),
                    arrayListOf(PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储服务", R.mipmap.ic_storage),
                            PermissionItem(Manifest.permission.CAMERA, "拍照/访问相册", R.mipmap.ic_camare)), object : HiPermissionCallback {
                override fun onPermissionAccepted() {
                    ImageLoader.initCropFrame(this@AddCostAty)
                }
            })
        }

        etMoney.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // tvBalance mirrors the typed amount and shows "--" when the field is empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (StringUtils.isEmpty(s.toString()))
                    tvBalance.text = "--"
                else
                    tvBalance.text = s.toString()
            }
        })

        llCost.setOnClickListener {
            // If the first load failed or has not returned, a tap triggers a fresh load, and the
            // picker opens when that load succeeds.
            if (costTypeList.isEmpty()) {
                isGetCostFail = true
                mCostTypePresenter.getCostType()
            } else
                showTypePicker()
        }

        btnConfirm.setOnClickListener {
            if (isSubmit()) {
                mRequestBody.costId = costId
                mRequestBody.money = etMoney.text.toString()
                // The list is assigned directly and not copied, so a later addCostEvent would
                // change what this body holds.
                mRequestBody.waybillUuidList = uuidList
                mRequestBody.voucher = voucherUrl
                mRequestBody.deliveryUuid = deliveryUuid
                mRequestBody.remark = etRemark.text.toString()
                mPresenter.addCost(mRequestBody)
            }
        }

        mCostTypePresenter.getCostType()
    }

    @Subscriber(tag = "event_add_cost")
    fun addCostEvent(costMap: HashMap<Int, CostBean>) {
        // HashMap keys come in the map's own iteration order, so the label follows that order. For
        // example, {3: A, 7: B} could give uuidList [A, B] and the label "A B " with a trailing
        // space.
        val keys: Set<Int> = costMap.keys
        val builder = StringBuilder()
        uuidList.clear()
        for (key in keys) {
            // uuidList holds just this event's entries, matching the label below.
            uuidList.add(costMap[key]!!.waybillUuid)
            builder.append(costMap[key]!!.waybillUuid + " ")
        }

        tvWaybillUuid.text = builder.toString()
    }

    private fun showTypePicker() {
        // A new picker is built on every call. The callback uses options1 to index both
        // costTypeList and costTypeListPicker.
        mPickerView = PickerUtils.showPicker(OptionsPickerView.Builder(this) { options1, _, _, _ ->
            costId = costTypeList[options1].id
            tvCost.text = costTypeListPicker[options1]
        }, "请选择费用名称").build()

        mPickerView.setPicker(costTypeListPicker)
        mPickerView.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for request code 188 are handled, and everything else is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // 图片结果回调
            val result = PictureSelector.obtainMultipleResult(data)
            // 压缩图片
            filePath = ImageLoader.getCompressedPath(result)
            uploadImg()
        }
    }

    /**
     * The preview appears and the add icon hides before the upload finishes. voucherUrl is cleared
     * here and set only in updSuccess, so isSubmit blocks submitting until this upload has succeeded.
     */
    private fun uploadImg() {
        voucherUrl = ""
        mImagePresenter.updImage(filePath)
        GlideUtils.loadImageView(this, filePath, ivVoucher)
        ivVoucherAdd.visibility = View.GONE
    }

    /**
     * The checks run in this order and stop at the first failure, which gets its own toast. For
     * example, with waybills and a type set but an empty amount, only the amount message appears.
     */
    private fun isSubmit(): Boolean {
        if (uuidList.isEmpty()) {
            showShort("请添加运单号")
            return false
        }
        if (costId == -1) {
            showShort("请选择费用名称")
            return false
        }
        if (StringUtils.isEmpty(etMoney.text.toString())) {
            showShort("请输入金额")
            return false
        }
        // An empty voucherUrl means either no image has been chosen or the upload has not yet
        // succeeded.
        if (StringUtils.isEmpty(voucherUrl)) {
            showShort("请上传凭证-发票")
            return false
        }
        return true
    }

    override fun addCostSuccess() {
        showShort("添加成功")
        finish()
    }

    override fun addCostFail(failMsg: String) {
        ToastUtils.showShort(failMsg)
    }

    override fun updSuccess(imageUrl: String) {
        // Until this callback runs, the voucher counts as missing even though the preview is
        // already shown.
        voucherUrl = imageUrl
    }

    /**
     * On failure voucherUrl stays empty, so the user must pick an image again before submitting.
     */
    override fun updFail(failMsg: String) {
        ToastUtils.showShort(failMsg)
    }

    override fun getCostTypeSuccess(typeList: List<CostType>) {
        if (!costTypeListPicker.isEmpty())
            costTypeListPicker.clear()

        // The presenter's list must really be an ArrayList, or this cast throws. The label list is
        // then rebuilt in the same order so the indexes stay aligned.
        costTypeList = typeList as ArrayList<CostType>
        for (i in 0 until typeList.size) {
            costTypeListPicker.add(typeList[i].costName)
        }

        if (isGetCostFail) {
            showTypePicker()
        }
    }

    override fun getCostTypeFail(failMsg: String) {
        // Clearing the flag stops a later successful load from opening the picker unasked. The
        // type list is still empty, so the next tap on the cost row retries.
        isGetCostFail = false
    }
}
