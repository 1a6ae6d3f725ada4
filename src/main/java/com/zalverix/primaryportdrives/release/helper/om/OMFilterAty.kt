/*
 * Edits the order filter conditions passed in the "body" intent extra and sends them back by
 * event. The five text inputs are filled from the body. Confirm writes every input back into the
 * same body, posts it under "event_om_filter" and closes the screen. Reset only clears the inputs
 * and sets the consign label to "全部".
 */
package com.zalverix.primaryportdrives.release.helper.om

import android.os.Bundle

import com.zalverix.baselib.mvp.activity.BaseMVPAty
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.body.OMOrderBody

import kotlinx.android.synthetic.main.activity_om_filter.*

import org.simple.eventbus.EventBus

class OMFilterAty : BaseMVPAty(){
    private val consignList:ArrayList<String> by lazy {
        arrayListOf(
                "货代直接指派",
                "物流公司指派",
                "摘牌"
        )
    }

    private var isReset:Boolean = false
    private lateinit var mBody: OMOrderBody

    override fun createPresenter(): MutableList<BasePresenter<IView>> = mPresenters as MutableList<BasePresenter<IView>>

    override fun createLayout(): Int = R.layout.activity_om_filter

    override fun viewCreated(bundle: Bundle?) {
        // The cast fails if the "body" extra is missing, so the caller must always supply one.
        mBody = intent.getSerializableExtra("body") as OMOrderBody

        // Fill the inputs with the current filter conditions
        mBody.apply {
            etWaybillId.setText(waybillUuid)
            // Puts the cursor at the end of the prefilled waybill text.
            etWaybillId.setSelection(waybillUuid.length)
            etForwarderName.setText(deliveryForwarderName)
            etLading.setText(ladingNo)
            etOrderUuid.setText(orderUuid)
            etPlateNum.setText(carNo)
        }
        // Empty inputs are copied as empty strings and orderType is left as received, so
        // OMCancelFragment accepts the result only when the body came in with type 3.
        btnConfirm.setOnClickListener {
            mBody.apply {
                waybillUuid = etWaybillId.text.toString()
                deliveryForwarderName = etForwarderName.text.toString()
                ladingNo = etLading.text.toString()
                orderUuid = etOrderUuid.text.toString()
                carNo = etPlateNum.text.toString()
            }
            EventBus.getDefault().post(mBody,"event_om_filter")
            finish()
        }
        // Nothing is sent and mBody is unchanged until Confirm is pressed, so leaving after a
        // reset keeps the old filter.
        btnReset.setOnClickListener {
            isReset = true
            etWaybillId.setText("")
            etForwarderName.setText("")
            etLading.setText("")
            etOrderUuid.setText("")
            etPlateNum.setText("")
            tvConsign.text = "全部"

        }
    }

}
