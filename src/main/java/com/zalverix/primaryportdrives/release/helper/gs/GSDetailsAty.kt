/*
 * Shows one waybill's details and lets the user dispatch part or all of its remaining containers
 * to a chosen driver. viewCreated wires the listeners and requests both the order details and the
 * remaining goods for the uuid. The success callbacks fill the views and keep the returned beans.
 * A transport selection event stores the driver on orderDetailsBean. Dispatch then runs
 * isDispatch, a confirm dialog, appoint and DispatchPresenter.dispatch, and dispatchSuccess or
 * dispatchFail handles the result, all sharing the selected goodsInfoBean, surplusContain and
 * freightPrice.
 */
package com.zalverix.primaryportdrives.release.helper.gs

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import com.bigkoo.pickerview.OptionsPickerView
import com.zalverix.baselib.mvp.activity.BaseMVPAty
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.FactoryInfoBean
import com.zalverix.primaryportdrives.release.helper.module.GoodsInfoBean
import com.zalverix.primaryportdrives.release.helper.module.LadingInfoBean
import com.zalverix.primaryportdrives.release.helper.module.OrderDetailsBean
import com.zalverix.primaryportdrives.release.helper.module.PortInfoBean
import com.zalverix.primaryportdrives.release.helper.module.SurplusResponse
import com.zalverix.primaryportdrives.release.helper.module.TransBean
import com.zalverix.primaryportdrives.release.helper.presenter.DispatchPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.DispatchView
import com.zalverix.primaryportdrives.release.helper.presenter.SurplusPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.SurplusView
import com.zalverix.primaryportdrives.release.helper.presenter.gs.OrderDetailsPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.gs.OrderDetailsView
import com.zalverix.primaryportdrives.release.tools.DateUtils
import com.zalverix.primaryportdrives.release.tools.PickerUtils
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.StringUtils
import com.zalverix.primaryportdrives.release.tools.SystemUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import com.zalverix.primaryportdrives.release.tools.UnitUtils
import com.zalverix.primaryportdrives.release.widget.VMAppointDialog

import kotlinx.android.synthetic.main.activity_gs_details.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Implements the three presenter view interfaces, so each presenter reports its results through
 * the matching success or fail callback below.
 */
class GSDetailsAty : BaseMVPAty(),
        OrderDetailsView,SurplusView,DispatchView{
    private lateinit var mPresenter : OrderDetailsPresenter
    private lateinit var mSurpPresenter : SurplusPresenter
    private lateinit var mDispatchPresenter : DispatchPresenter
    private lateinit var orderDetailsBean :OrderDetailsBean
    private lateinit var ladingInfoBean : LadingInfoBean
    private lateinit var portInfoBean : PortInfoBean
    /**
     * Becomes true only in transEvent and never resets; isDispatch refuses to dispatch while it is
     * false.
     */
    private var isSelectTrans : Boolean = false
    /**
     * The selected goods' remaining container count, captured in flushGoods before appoint
     * overwrites containNum with the entered amount.
     */
    private var surplusContain : Int = 0
    /**
     * Unit price of the selected goods; the freight watcher multiplies it by the entered container
     * count.
     */
    private var freightPrice : Double = 0.0
    /**
     * Lading contact phone kept for the port phone button, since tvContact shows it joined with
     * the contact name.
     */
    private var contactPhone : String = ""

    private var dispatchStatus : Int = 0

    /**
     * Order uuid read from the launching intent and passed to both load requests and to the
     * appoint dialog.
     */
    var uuId : String = ""

    val mAppointDialog : VMAppointDialog by lazy { VMAppointDialog(this,R.style.DeleteDialog) }

    /**
     * Parallel to goodsNameList: the picker shows names, and the chosen index is looked up here,
     * so both lists must be filled in the same order.
     */
    val goodsList : ArrayList<GoodsInfoBean> by lazy { ArrayList<GoodsInfoBean>() }

    val goodsNameList : ArrayList<String> by lazy { ArrayList<String>() }

    private val sizeList : ArrayList<String> by lazy { ArrayList<String>() }

    private val typeList : ArrayList<String> by lazy { ArrayList<String>() }

    /**
     * Holds the same object as the chosen goodsList entry, so appoint's change to containNum is
     * visible through goodsList as well.
     */
    private var goodsInfoBean : GoodsInfoBean = GoodsInfoBean()

    private var factoryInfoBean : FactoryInfoBean = FactoryInfoBean()

    /**
     * Reused request list that holds only the currently selected goods when a dispatch is sent.
     */
    private var goodsInfoList : ArrayList<GoodsInfoBean> = ArrayList()

    /**
     * Built anew on every tap of the exchange button.
     */
    lateinit var mPickerGoods : OptionsPickerView<Any>

    /**
     * viewCreated calls mPresenter and mSurpPresenter, so these lateinit fields must be assigned
     * before it runs; all three are also added to the base class list that is returned.
     */
    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = OrderDetailsPresenter()
        mSurpPresenter = SurplusPresenter()
        mDispatchPresenter = DispatchPresenter()
        mPresenters.add(mPresenter)
        mPresenters.add(mSurpPresenter)
        mPresenters.add(mDispatchPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun createLayout(): Int = R.layout.activity_gs_details

    override fun viewCreated(bundle: Bundle?) {
        uuId = intent.getStringExtra("uuid")
        // Fresh beans give the lateinit fields a value before any callback or appoint reads them,
        // even if the response lacks that section.
        orderDetailsBean = OrderDetailsBean()
        ladingInfoBean = LadingInfoBean()
        portInfoBean = PortInfoBean()
        factoryInfoBean = FactoryInfoBean()
        UnitUtils.init()

        tvTransSelect.setOnClickListener {
            Intent(this,TransSelectAty::class.java).run {
                putExtra("isShowFilter",true)
                startActivity(this)
            }
        }

        // Shows the cursor once the field is touched; returning false lets the EditText still
        // handle the touch itself.
        etContainNum.setOnTouchListener(View.OnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    etContainNum.isCursorVisible = true
                }
            }
            false
        })

        tvExchange.setOnClickListener {
            hideInput(this)
            // options1 is the picked row; it indexes goodsList because getSurplusSuccess adds
            // names and beans in the same loop.
            mPickerGoods = PickerUtils.showPicker(OptionsPickerView.Builder(this,
                    OptionsPickerView.OnOptionsSelectListener { options1, _, _, _ ->
                        val bean = goodsList[options1]
                        flushGoods(bean)
                    }),"请选择货物").build()
            mPickerGoods.setPicker(goodsNameList)
            mPickerGoods.show()
        }

        tvDispatch.setOnClickListener {
            // Dispatch takes two steps: validation, then the confirm button in the dialog. The
            // click listener is set again on every tap, and only the view with id confirm calls
            // appoint.
            if (isDispatch()) {
                mAppointDialog.setUuid(uuId).showDialog(this)
                mAppointDialog.setOnContactClickListener({ view ->
                    if (view.id == R.id.confirm) {
                        appoint()
                    }
                })
            }
        }

        // Without freight permission the row is made INVISIBLE, so it keeps its space. Otherwise
        // the total tracks the input: freightPrice 350.0 with "2" typed shows 700.0, and empty
        // input shows "--".
        if (!SPUtils.isViewFreight()){
            llFreight.visibility = View.INVISIBLE
        }else{
            etContainNum.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (StringUtils.isEmpty(s.toString())){
                        tvFreight.text = "--"
                    }else{
                        val freightTotal : Double = freightPrice * s.toString().toDouble()
                        tvFreight.text = freightTotal.toString()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }

        ivPhonePort.setOnClickListener {
            SystemUtils.callPhone(this,contactPhone)
        }

        ivPhoneFactory.setOnClickListener {
            SystemUtils.callPhone(this,tvFactoryMobile.text.toString())
        }

        ivPhoneOperator.setOnClickListener {
            SystemUtils.callPhone(this,tvOperatorMobile.text.toString())
        }

        ivOperatorTel.setOnClickListener {
            SystemUtils.callPhone(this,tvOperatorTel.text.toString())
        }
        // Tapping each header shows or hides its section.
        expandLayout.initExpand(true)
        expandGoods.initExpand(true)
        llGoods.setOnClickListener {
            expandGoods.toggleExpand()
        }
        rlLading.setOnClickListener {
            expandLayout.toggleExpand()
        }
        // The two requests answer separately: details fill the order views, and surplus selects
        // the first goods.
        mPresenter.getDetails(uuId)
        mSurpPresenter.getSurplus(uuId)
    }

    @SuppressLint("SetTextI18n")
    fun flushGoods(goodsInfo : GoodsInfoBean?){
        if (null != goodsInfo){
            tvGoodsInfo.text = goodsInfo.goodsName + "-" + goodsInfo.containNum.toString()+"*"+goodsInfo.containSize+"\'"+goodsInfo.containType
            goodsInfoBean = goodsInfo
            surplusContain = goodsInfo.containNum
            tvGoodsName.text = goodsInfo.goodsName
            tvGoodsType.text = goodsInfo.goodsTypeName
            // Each unit suffix is added only when its unit code is non-empty; otherwise the bare
            // number is shown.
            if (StringUtils.isEmpty(goodsInfo.weightUnit)){
                tvGoodsWeight.text = goodsInfo.weight.toString()
            }else{
                tvGoodsWeight.text = goodsInfo.weight.toString()+UnitUtils.getWeightUnit(goodsInfo.weightUnit)
            }
            tvGoodsSize.text = goodsInfo.goodsSize+"方"
            if (StringUtils.isEmpty(goodsInfo.goodsNumUnit)){
                tvGoodsNum.text = goodsInfo.goodsNum.toString()
            }else{
                tvGoodsNum.text = goodsInfo.goodsNum.toString()+UnitUtils.getGoodsNumUnit(goodsInfo.goodsNumUnit)
            }
            if (StringUtils.isEmpty(goodsInfo.goodsValueUnit)){
                tvGoodsValue.text = goodsInfo.goodsValue
            }else{
                tvGoodsValue.text = goodsInfo.goodsValue+UnitUtils.getGoodsValueUnit(goodsInfo.goodsValueUnit)
            }
            tvTemperature.text = goodsInfo.temperature
            tvWindRequest.text = goodsInfo.windRequest
            // The price row is hidden without freight permission, but freightPrice is still
            // updated below.
            if (SPUtils.isViewFreight()){
                tvUnitPrice.text = goodsInfo.unitPrice
            }else{
                llPrice.visibility = View.GONE
            }
            freightPrice = goodsInfo.unitPrice.toDouble()
            tvDoubleBack.text = goodsInfo.doubleName
            tvHang.text = goodsInfo.hangText
            tvEnergize.text = goodsInfo.energizeText
            tvPlateInsured.text = goodsInfo.insuranceBearerText
            tvSize.text = goodsInfo.containSize
            tvType.text = goodsInfo.containType
        }
    }

    @SuppressLint("SetTextI18n")
    override fun getDetailsSuccess(response: OrderDetailsBean?) {
        response?.let {
            orderDetailsBean = it
            if (!StringUtils.isEmpty(response.dispatchStatus)){
                // Status "0" hides the transport, assignment, lading, personal info, bottom and
                // empty sections.
                if ("0" == response.dispatchStatus){
                    llTrans.visibility = View.GONE
                    llAssign.visibility = View.GONE
                    rlLading.visibility = View.GONE
                    expandLayout.visibility = View.GONE
                    llMineInfo.visibility = View.GONE
                    llBottom.visibility = View.GONE
                    gsEmpty.visibility = View.GONE
                }
            }
            // Copies the waybill uuid into deliveryUuid so the dispatch request carries it.
            orderDetailsBean.deliveryUuid = it.waybillUuid
            orderDetailsBean.waybillType = it.waybillType
            orderDetailsBean.createTime = it.createTime
            orderDetailsBean.operator = it.operator
            orderDetailsBean.operatorMobile = it.operatorMobile
            orderDetailsBean.operatorTel = it.operatorTel

            tvDeliveryUuid.text = it.waybillUuid
            if (it.ladingInfo != null) {
                // Each section bean is kept so appoint can attach it to the dispatch request.
                // Without a section, the blank bean from viewCreated is sent.
                ladingInfoBean = it.ladingInfo
                tvVessel.text = it.ladingInfo.vesselNameCh + " / " + it.ladingInfo.voyageNum
                // A vessel date of 0 shows placeholder text instead of a formatted date.
                if (it.ladingInfo.vesselDate == 0L) {
                    tvVesselDate.text = "暂无"
                } else {
                    tvVesselDate.text = DateUtils.longToNYR(it.ladingInfo.vesselDate)
                }
                tvOffDate.text = DateUtils.longToNYR(it.ladingInfo.orderOffDate)
                tvPortOffDate.text = DateUtils.longToNYR(it.ladingInfo.portOffDate)
                tvSiteName.text = it.ladingInfo.siteName
                contactPhone = it.ladingInfo.contactPhone
                tvContact.text = it.ladingInfo.contactName +" - " + it.ladingInfo.contactPhone
                tvSiteValidateCode.text = it.ladingInfo.siteValidateCode
                tvLadingNum.text = "提单号：" + it.ladingInfo.ladingNo
                tvSiteAddressRegion.text = it.ladingInfo.siteAddressRegion + it.ladingInfo.siteAddressDetail
            }
            if (it.portInfo != null) {
                portInfoBean = it.portInfo
                tvPortName.text = it.portInfo.portName
                tvWharfName.text = it.portInfo.wharfName
            }
            if (it.factoryInfo != null) {
                factoryInfoBean = it.factoryInfo
                tvFactoryId.text = it.factoryInfo.factoryName.toString()
                tvFactoryContactName.text = it.factoryInfo.factoryContactName
                tvPlanArriveTime.text = DateUtils.longToNYR(it.factoryInfo.planArriveTime)
                tvFactoryMobile.text = it.factoryInfo.mobile
                tvAddressRegion.text = it.factoryInfo.addressRegion + it.factoryInfo.addressDetail
            }
            tvCreateTime.text = DateUtils.longToNYR(it.createTime)
            tvOperator.text = it.operator
            tvOperatorMobile.text = it.operatorMobile
            tvOperatorTel.text = it.operatorTel
        }
    }

    override fun getDetailsFail(failMsg: String) {
        ToastUtils.showShort(failMsg)
    }

    /**
     * Null response, result or leftGoods lists are skipped. An empty list returns before any goods
     * is selected.
     */
    override fun getSurplusSuccess(response: SurplusResponse?) {
        response?.let {
            it.result?.let {
                tvSumGoodsInfo.text = it.leftGoodsInfo
                it.leftGoods?.let {
                    if (it.isNullOrEmpty()){
                       return
                    }
                    // With a single goods entry there is nothing to switch to, so the exchange
                    // button is hidden.
                    if (it.size <= 1){
                        tvExchange.visibility = View.GONE
                    }
                    for (goods in it){
                        sizeList.add(goods.containSize)
                        typeList.add(goods.containType)
                        goodsNameList.add(goods.goodsName)
                        goodsList.add(goods)
                    }
                    // The first remaining goods is the default selection.
                    flushGoods(it[0])
                }
            }
        }
    }

    override fun getSurplusFail(failMsg: String) {
        ToastUtils.showShort(failMsg)
    }

    override fun dispatchSuccess(waybillUuid: String?) {
        ToastUtils.showShort("指派成功")
        // The order counts as fully dispatched only when the entered count equals the remaining
        // count and there is a single goods entry. Remaining 2 with 2 entered posts the event; 1
        // entered does not.
        if (surplusContain == etContainNum.text.toString().toInt() && goodsList.size == 1){
            EventBus.getDefault().post(true,"event_dispatch_order")
        }
        finish()
    }

    override fun dispatchFail(failMsg: String) {
        // Restores the count that appoint replaced with the entered amount, so a retry starts from
        // the remaining value.
        goodsInfoBean.containNum = surplusContain
        if (StringUtils.isEmpty(failMsg)){
            ToastUtils.showShort("指派失败")
        }else{
            ToastUtils.showShort(failMsg)
        }
    }

    /**
     * Builds the dispatch request from the selected goods and the stored section beans. Driver
     * fields come from transEvent.
     */
    fun appoint(){
        if(!goodsInfoList.isNullOrEmpty()){
            goodsInfoList.clear()
        }
        // isDispatch already checked that the field is not empty before the dialog could reach
        // this call.
        goodsInfoBean.containNum = etContainNum.text.toString().toInt()
        goodsInfoList.add(goodsInfoBean)
        orderDetailsBean.goodsInfo = goodsInfoList
        orderDetailsBean.portInfo = portInfoBean
        orderDetailsBean.ladingInfo = ladingInfoBean
        orderDetailsBean.factoryInfo = factoryInfoBean
        mDispatchPresenter.dispatch(orderDetailsBean)
    }

    /**
     * Checks run in order and stop at the first failure: the container count comes first, then the
     * transport selection, each with its own toast.
     */
    fun isDispatch(): Boolean {
        if (StringUtils.isEmpty(etContainNum.text.toString())){
            ToastUtils.showShort("请输入司机承运箱量")
            return false
        }
        if (!isSelectTrans){
            ToastUtils.showShort("请选择运力")
            return false
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    @Subscriber(tag = "event_trans_select")
    fun transEvent(transBean : TransBean){
        isSelectTrans = true
        tvPlateNumSelect.text = transBean.plateNumber
        tvDriverSelect.text = transBean.driverName
        tvPhoneSelect.text = transBean.driverPhone
        orderDetailsBean.driverUuid = transBean.ownerUserId
        orderDetailsBean.driverName = transBean.driverName
        orderDetailsBean.mobile = transBean.driverPhone
        orderDetailsBean.carNo = transBean.plateNumber
    }

}
