/*
 * Shows the details of one waybill and lets the user advance its operation status, with an
 * optional container-number edit first. viewCreated reads the ids from the Intent, starts the
 * case-number search and the detail load, and links a scroll view to two tab layouts so that tabs
 * and sections follow each other. getDetailsSuccess fills the screen and stores the status, the
 * next operation status and the plate number, which the button handlers read later. The status
 * button either goes through the container-number dialog (status 2) or calls updOrderStatus
 * directly. Each of the four presenters reports back through one of the view interfaces this class
 * implements.
 */
package com.zalverix.primaryportdrives.release.helper.om

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.design.widget.TabLayout
import android.text.ClipboardManager
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.zalverix.baselib.mvp.activity.BaseMVPAty
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.AppUtils
import com.zalverix.baselib.util.DateUtils
import com.zalverix.baselib.util.ToastUtils
import com.zalverix.baselib.widget.HelperScrollView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.CaseNumBean
import com.zalverix.primaryportdrives.release.helper.module.CaseNumResponse
import com.zalverix.primaryportdrives.release.helper.module.OrderDetailsBean
import com.zalverix.primaryportdrives.release.helper.presenter.gs.OrderDetailsPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.gs.OrderDetailsView
import com.zalverix.primaryportdrives.release.helper.presenter.om.ModifyCaseNumPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.om.ModifyCaseNumView
import com.zalverix.primaryportdrives.release.helper.presenter.om.SearchCaseNumPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.om.SearchCaseNumView
import com.zalverix.primaryportdrives.release.helper.presenter.om.UpdOrderPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.om.UpdOrderView
import com.zalverix.primaryportdrives.release.helper.vm.SingleCarLocationAty
import com.zalverix.primaryportdrives.release.tools.DensityUtil
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.StringUtils
import com.zalverix.primaryportdrives.release.tools.UnitUtils
import com.zalverix.primaryportdrives.release.widget.JDTitleBar
import com.zalverix.primaryportdrives.release.widget.ModifyCaseNumDialog

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_om_details.*
import org.simple.eventbus.EventBus

/**
 * Acts as the callback target for all four presenters, so each success or fail method below runs
 * when its matching request returns.
 */
class OMDetailsAty : BaseMVPAty(), OrderDetailsView, UpdOrderView, SearchCaseNumView, ModifyCaseNumView {

    /**
     * Assigned only in createPresenter; reading any of these four before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: OrderDetailsPresenter
    private lateinit var mUpdPresenter: UpdOrderPresenter
    private lateinit var mSearchCaseNumPresenter: SearchCaseNumPresenter
    private lateinit var mModifyCaseNumPresenter: ModifyCaseNumPresenter

    /**
     * Waybill id from the Intent; every presenter request uses it, and it is passed to the cost,
     * route and other screens.
     */
    private var uuid = ""
    private var deliveryUuid = ""
    /**
     * Stays -1 unless the opener supplies it; it is posted unchanged in updSuccess.
     */
    private var optPos = -1
    private var isImport = false
    private var waybillUuid = ""
    /**
     * Both stay -1 until the first detail load, so pressing the status button earlier sends -1.
     */
    private var wayBillStatus = -1
    private var wayBillOptStatus = -1
    /**
     * Container count from the first goods entry; it is handed to the modify dialog.
     */
    private var containNum = 0
    private var isCodeVisible = false
    private var plateNum = ""
    private var isCostEnabled = false

    private lateinit var clipboardManager: ClipboardManager//剪切板管理工具
    /**
     * Set by searchCaseNumFail and cleared by searchCaseNumSuccess; while it is true, the status
     * button retries the search instead of opening the dialog.
     */
    private var isGetCaseNumFailed = false
    private lateinit var mAlertDialog: AlertDialog

    /**
     * Each presenter is also added to the shared mPresenters list; the returned list is an
     * unchecked cast of that same list.
     */
    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = OrderDetailsPresenter()
        mUpdPresenter = UpdOrderPresenter()
        mSearchCaseNumPresenter = SearchCaseNumPresenter()
        mModifyCaseNumPresenter = ModifyCaseNumPresenter()
        mPresenters.add(mPresenter)
        mPresenters.add(mUpdPresenter)
        mPresenters.add(mSearchCaseNumPresenter)
        mPresenters.add(mModifyCaseNumPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun createLayout(): Int {
        return R.layout.activity_om_details
    }

    /**
     * Wires every listener before requesting details, so the first response lands on a fully
     * set-up screen.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun viewCreated(savedInstanceState: Bundle?) {

        // A missing extra leaves the field at its default, for example uuid stays "" and isImport
        // stays false.
        if (intent != null) {
            if (intent.hasExtra("uuid"))
                uuid = intent.getStringExtra("uuid")
            if (intent.hasExtra("deliveryUuid"))
                deliveryUuid = intent.getStringExtra("deliveryUuid")
            if (intent.hasExtra("optPos"))
                optPos = intent.getIntExtra("optPos", -1)
            if (intent.hasExtra("isImport"))
                isImport = intent.getBooleanExtra("isImport", false)
            if (intent.hasExtra("isCostEnabled"))
                isCostEnabled = intent.getBooleanExtra("isCostEnabled", false)
        }
        // UnitUtils is initialised before any unit lookup in getDetailsSuccess, and the
        // case-number search starts at once so the list can be ready before the status button is
        // pressed.
        UnitUtils.init()
        mSearchCaseNumPresenter.searchCaseNum(uuid)

        clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // The right title text opens the cost screen; its visibility is decided per status in
        // getDetailsSuccess.
        titleBar.setOnClickTitleBarListener(object : JDTitleBar.OnClickTitleBarListener {
            override fun onTitleBarClick(v: View) {
                when (v.id) {
                    R.id.rightTV -> {
                        val intent = Intent(this@OMDetailsAty, AddCostAty::class.java)
                        intent.putExtra("waybillUuid", uuid)
                        intent.putExtra("deliveryUuid", deliveryUuid)
                        startActivity(intent)
                    }
                }
            }

        })
        //根据权限判断是否显示价格
        if (!SPUtils.isViewFreight()) {
            // The same permission check guards the unit price in getDetailsSuccess.
            llPrice.visibility = View.GONE
        }

        // Both tab layouts get the same titles in the same order. Only tabLayoutReal is listened
        // to and moved; tabLayoutHolder supplies the position it starts from.
        for (i in 0 until tabTitleArray.size) {
            tabLayoutHolder.addTab(tabLayoutHolder.newTab().setText(tabTitleArray[i]))
            tabLayoutReal.addTab(tabLayoutReal.newTab().setText(tabTitleArray[i]))
        }

        // Runs after the first layout pass, when view heights are known, and then removes itself.
        // Example: screen 1920, status bar 60, tab 120, title 150 gives 1740 and then rightH 1590,
        // so a shorter myLL is stretched to 1590 px.
        listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val ScreenH = AppUtils.getScreenHeight(this@OMDetailsAty)
                val statusBarH = AppUtils.getStatusBarHeight(this@OMDetailsAty)
                val tabLayoutH = tabLayoutHolder.height
                val heightTabTitleBar = titleBar.height
                val scrollViewH = ScreenH - statusBarH - tabLayoutH
                //如果不满一屏则设置高度
                val rightH = scrollViewH - heightTabTitleBar
                if (myLL.height < rightH) {
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.height = rightH
                    myLL.layoutParams = params
                }
                //固定tab的初始Y值
                tabLayoutReal.translationY = tabLayoutHolder.top.toFloat()
                tabLayoutReal.visibility = View.VISIBLE
                //移除监听器
                container.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }

        // Kept in the listener field so the callback can unregister the same instance.
        container.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Only a touch-down marks scrolling as user-driven; returning false leaves the touch to
        // the scroll view.
        scrollView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN)
                    isScroll = true
                return false
            }

        })
        scrollView.setScrollChangeListener(object : HelperScrollView.ScrollChangeListener {
            override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
                // With holder top 400, y 100 keeps the tab at 400 and y 900 moves it to 900, so it
                // follows the scroll once its original place has passed.
                val top = Math.max(y, tabLayoutHolder.top)
                tabLayoutReal.translationY = top.toFloat()
                if (isScroll) {
                    // Scans from the last section to the first and picks the first section whose
                    // top minus 10 is above y minus 80dp. At 2x density (160 px), y 1000 gives
                    // 840; sections at 500 and 900 select the one at 500.
                    for (i in tabTitleArray.size - 1 downTo 0) {
                        val contentView = contentArray[i]
                        val topOfRight = y - DensityUtil.dip2px(this@OMDetailsAty, 80f)
                        if (topOfRight > contentView.top - 10) {
                            setScrollPos(i)
                            break
                        }
                    }
                }
            }
        })
        tabLayoutReal.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Clearing isScroll stops the scroll listener from changing the tab while this smooth
            // scroll runs. The added 80dp matches the listener's offset: scrolling to top+160
            // gives 160−160 = top, which is above top−10, so the same section stays selected.
            override fun onTabSelected(tab: TabLayout.Tab) {
                isScroll = false
                val pos = tab.position
                val contentView = contentArray[pos]
                val top = contentView.top
                scrollView.smoothScrollTo(
                    0,
                    top + DensityUtil.dip2px(this@OMDetailsAty, 80f)
                )
            }

        })
        // Both copy buttons put the displayed text on the clipboard, not a value held in a field.
        tvCopyLading.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                clipboardManager.text = tvLadingNo.text.toString()
                ToastUtils.showShort("复制成功")
            }
        })

        tvCopyOrder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                clipboardManager.text = tvWaybillId.text.toString()
                ToastUtils.showShort("复制成功")
            }
        })

        // The code starts masked; each tap on llCheckCode flips isCodeVisible and swaps the icon
        // and transformation together.
        etCheckCode.transformationMethod = PasswordTransformationMethod.getInstance()
        llCheckCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                isCodeVisible = !isCodeVisible
                if (isCodeVisible) {
                    ivCheckCode.setImageResource(R.mipmap.ic_pwd_visible)
                    etCheckCode.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    ivCheckCode.setImageResource(R.mipmap.ic_pwd_invisible)
                    etCheckCode.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
        })

        tvExchange.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
            }
        })

        tvCheck.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Status 8 and above opens the history route by waybill id; lower statuses open
                // the live position by the plate number from the last detail load.
                if (wayBillStatus >= 8) {
                    val intent = Intent(this@OMDetailsAty, HistoryRouteAty::class.java)
                    intent.putExtra("uuid", uuid)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@OMDetailsAty, SingleCarLocationAty::class.java)
                    intent.putExtra("plateNum", plateNum)
                    startActivity(intent)
                }
            }
        })

        btnStatus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // At status 2 the user may edit container numbers first; if the earlier search
                // failed, this tap retries it and searchCaseNumSuccess opens the dialog.
                if (wayBillStatus == 2) {
                    if (isGetCaseNumFailed) {
                        mSearchCaseNumPresenter.searchCaseNum(uuid)
                    } else {
                        showModifyDialog()
                    }
                } else {
                    // Cleared so this update sends no container numbers.
                    containerNoList.clear()
                    updOrderStatus()
                }
            }
        })

        mPresenter.getDetails(uuid)

    }

    /**
     * Reuses the single lazy dialog and refills it with the current case list and count. onModify
     * stores the chosen numbers and sends them; success leads to showContinueDialog, which calls
     * updOrderStatus with those numbers. onContinue clears them and updates at once.
     */
    fun showModifyDialog() {
        mModifyDialog.setData(caseBeanList, containNum)
            .setOnDialogClickListener(object : ModifyCaseNumDialog.OnDialogClickListener {
                override fun onModify(containerNoList: ArrayList<String>?) {
                    if (containerNoList != null)
                        // A null list keeps the previous containerNoList, but the modify request
                        // still gets the null.
                        this@OMDetailsAty.containerNoList = containerNoList
                    mModifyCaseNumPresenter.modifyCaseNum(uuid, containerNoList)
                }

                override fun onContinue() {
                    containerNoList.clear()
                    updOrderStatus()
                }
            })
            .showDialog(this@OMDetailsAty)
    }

    /**
     * Sends the stored next operation status and whatever containerNoList holds at call time.
     */
    fun updOrderStatus() {
        mUpdPresenter.updOrderStatus(
            uuid, wayBillOptStatus, containerNoList
        )
    }

    /**
     * Moves the indicator only when the section changes. setScrollPosition does not select the
     * tab, so onTabSelected does not fire during a user scroll.
     */
    private fun setScrollPos(newPos: Int) {
        if (lastPos != newPos) {
            tabLayoutReal.setScrollPosition(newPos, 0f, true)
        }
        lastPos = newPos
    }

    /**
     * Fills every section from one response and stores the values that the button handlers and
     * updSuccess read later.
     */
    override fun getDetailsSuccess(response: OrderDetailsBean?) {
        if (response != null) {
            waybillUuid = waybillUuid//订单uuid
            wayBillStatus = response.waybillStatus//订单状态
            // The stored status is one past the current one, for example 3 becomes 4, and
            // updOrderStatus sends it as is.
            wayBillOptStatus = response.waybillOptStatus + 1
            plateNum = response.carNo

            val otherSB = StringBuilder()

            //判断设备状态是否显示
            if (response.isHang == 1) {
                otherSB.append("挂机")
            }

            // Status ranges: ≤1 hides the check button, the operator bar and the cost entry. 2–7
            // shows vehicle position, with cost when enabled. 8–9 shows the route, with cost only
            // at 8 when enabled. Above 9 hides all three.
            if (response.waybillStatus <= 1) {
                tvCheck.visibility = View.GONE
                llOperator.visibility = View.GONE
                titleBar.setVisibilityForRightTV(false)
            } else if (response.waybillStatus in 2..7) {
                tvCheck.text = "查看车辆位置"
                if (!isCostEnabled) {
                    titleBar.setVisibilityForRightTV(false)
                }
            } else if (response.waybillStatus in 8..9) {
                tvCheck.text = "查看行驶路径"
                if (response.waybillStatus == 8 && isCostEnabled) {
                    titleBar.setVisibilityForRightTV(true)
                } else {
                    titleBar.setVisibilityForRightTV(false)
                }
                llOperator.visibility = View.GONE
            } else if (response.waybillStatus > 9) {
                tvCheck.visibility = View.GONE
                llOperator.visibility = View.GONE
                titleBar.setVisibilityForRightTV(false)
            }
            btnStatus.text = "<操作员：${response.dispatchOperator}> " + response.waybillOptStatusText

            //提单信息
            val ladingInfo = response.ladingInfo
            if (ladingInfo != null) {
                tvLadingNo.text = ladingInfo.ladingNo
                tvVessel.text = ladingInfo.vesselNameCh + " / " + ladingInfo.voyageNum
                tvVesselDate.text = DateUtils.longToNYR(ladingInfo.vesselDate)
                tvOrderOffDate.text = DateUtils.longToNYR(ladingInfo.portOffDate)
                tvPortWharf.text = ladingInfo.portName + " / " + ladingInfo.wharfName
                tvSiteName.text = ladingInfo.siteName
                //拆分提货验证码
                val originValidateCode = ladingInfo.siteValidateCode
                // Splits on an ASCII or full-width comma and shows the first two parts on two
                // lines, for example "A,B" becomes "A\nB"; any later parts are not shown.
                if (originValidateCode.contains(",")) {
                    val codeArray = originValidateCode.split(",")
                    etCheckCode.setText(codeArray[0] + "\n" + codeArray[1])
                } else if (originValidateCode.contains("，")) {
                    val codeArray = originValidateCode.split("，")
                    etCheckCode.setText(codeArray[0] + "\n" + codeArray[1])
                } else {
                    etCheckCode.setText(ladingInfo.siteValidateCode)
                }
                // isImport decides which end the site address fills; the factory address further
                // down fills the other end.
                if (isImport)
                    tvStart.text = ladingInfo.siteAddressRegion + ladingInfo.siteAddressDetail
                else
                    tvEnd.text = ladingInfo.siteAddressRegion + ladingInfo.siteAddressDetail
            }
            tvImportOrExport.text = response.importOrExportText
            tvSumGoodsInfo.text = response.sumGoodsInfo


            val goodsInfo = response.goodsInfo
            if (goodsInfo != null) {

                // Joins container numbers from all goods entries, each followed by a space; when
                // none exist the field shows "暂无".
                val containSB = StringBuilder()
                for (i in goodsInfo.indices) {
                    val containerBeanList = goodsInfo[i].goodsContainerNoList
                    for (j in containerBeanList.indices) {
                        val containerBean = goodsInfo[i].goodsContainerNoList[j]
                        containSB.append(containerBean.containerNo + " ")
                    }
                }
                if (StringUtils.isEmpty(containSB.toString()))
                    tvContainerNo.text = "暂无"
                else
                    tvContainerNo.text = containSB.toString()

                // Only the first goods entry fills the goods fields; getOrNull skips them for an
                // empty list.
                val goodsInfoBean = goodsInfo.getOrNull(0)
                if (goodsInfoBean != null) {
                    tvGoodsName.text = goodsInfoBean.goodsName
                    tvOrderGoodsName.text = goodsInfoBean.goodsName
                    tvGoodsType.text = goodsInfoBean.goodsTypeName
                    // A unit is appended only when its code is non-empty, converted by the
                    // UnitUtils initialised in viewCreated.
                    if (StringUtils.isEmpty(goodsInfoBean.weightUnit))
                        tvGoodsWeight.text = goodsInfoBean.weight
                    else
                        tvGoodsWeight.text = goodsInfoBean.weight + UnitUtils.getWeightUnit(goodsInfoBean.weightUnit)
                    tvGoodsSize.text = goodsInfoBean.goodsSize + "方"
                    if (StringUtils.isEmpty(goodsInfoBean.goodsNumUnit))
                        tvGoodsNum.text = goodsInfoBean.goodsNum.toString()
                    else
                        tvGoodsNum.text =
                            goodsInfoBean.goodsNum.toString() + UnitUtils.getGoodsNumUnit(goodsInfoBean.goodsNumUnit)

                    if (StringUtils.isEmpty(goodsInfoBean.goodsValueUnit))
                        tvGoodsValue.text = goodsInfoBean.goodsValue
                    else
                        tvGoodsValue.text =
                            goodsInfoBean.goodsValue + UnitUtils.getGoodsValueUnit(goodsInfoBean.goodsValueUnit)

                    tvTemperature.text = goodsInfoBean.temperature
                    tvWindRequest.text = goodsInfoBean.windRequest
                    tvPlateInsured.text = if (goodsInfoBean.insuranceBearer == 1) "是" else "否"
                    // Overwritten on each load; showModifyDialog passes the latest value.
                    containNum = goodsInfoBean.containNum
                    // Joins flags with a full-width comma: hang plus energize gives "挂机，通电".
                    if (goodsInfoBean.isEnergize == 1) {
                        if (StringUtils.isEmpty(otherSB.toString()))
                            otherSB.append("通电")
                        else
                            otherSB.append("，通电")
                    }
                    // tvOthers is set only when a first goods entry exists, even if only the hang
                    // flag is present.
                    if (StringUtils.isEmpty(otherSB.toString()))
                        tvOthers.text = "暂无"
                    else
                        tvOthers.text = otherSB.toString()
                    // Unit price is written only with freight permission, matching the hidden
                    // price row.
                    if (SPUtils.isViewFreight())
                        tvUnitPrice.text = goodsInfoBean.unitPrice
                }

            }

            val factoryInfo = response.factoryInfo
            // Opposite end to the site address: import puts the factory at the end, export at the
            // start.
            if (isImport)
                tvEnd.text = factoryInfo.addressRegion + factoryInfo.addressDetail
            else
                tvStart.text = factoryInfo.addressRegion + factoryInfo.addressDetail

            tvRemark.text = response.remark
            tvOperator.text = response.operator
            tvOperatorMobile.text = response.operatorMobile
            tvOperatorTel.text = response.operatorTel
            tvWaybillId.text = response.waybillUuid
            tvCreateTime.text = DateUtils.longToNYR(response.createTime)

            //港口信息
            val portInfo = response.portInfo
            if (portInfo != null) {
                tvOrderPort.text = portInfo.siteName
            }

            tvDriverName.text = response.driverName
            tvMyMobile.text = response.mobile
            tvPlateNum.text = response.carNo
        }
    }

    override fun getDetailsFail(failMsg: String) {
        ToastUtils.showShort(failMsg)
    }

    override fun updSuccess() {
        // Subscribers registered for "event_update_pos" receive the position this screen was
        // opened with from the 运输中 list, or -1 when another list opened it.
        EventBus.getDefault().post(optPos, "event_update_pos")
        // If the status just sent was 8, the screen closes; otherwise it reloads details so the
        // status, button text and stored values refresh.
        if (wayBillOptStatus == 8) {
            finish()
        } else {
            mPresenter.getDetails(uuid)
        }
    }

    override fun updFail(failMsg: String) {
        ToastUtils.showShort(failMsg)
    }

    /**
     * Appends one unchecked entry per returned name, with ids 0, 1, 2…, to the list the dialog
     * shows. If this result came from a status-button retry, it then opens the dialog.
     */
    override fun searchCaseNumSuccess(response: CaseNumResponse?) {
        if (response != null) {
            for (i in 0 until response.list.size) {
                val caseNumBean = CaseNumBean()
                caseNumBean.id = i
                caseNumBean.caseNumName = response.list[i]
                caseNumBean.isCheck = 0
                caseBeanList.add(caseNumBean)
            }
        }
        if (isGetCaseNumFailed) {
            showModifyDialog()
        }
        isGetCaseNumFailed = false
    }

    /**
     * Sets no message; the failure only shows up when the status button retries.
     */
    override fun searchCaseNumFail(failMsg: String) {
        isGetCaseNumFailed = true
    }

    override fun modifyCaseNumSuccess() {
        ToastUtils.showShort("箱号修改成功")
        showContinueDialog()
    }

    /**
     * Cannot be cancelled by back or an outside tap, so the user must choose. "是" sends the update
     * with the numbers stored by onModify; "否" only closes, leaving the numbers changed but the
     * status unchanged.
     */
    private fun showContinueDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("是否继续提箱")
            .setPositiveButton("是",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        updOrderStatus()
                    }

                }
            )
            .setNegativeButton("否", null)
        mAlertDialog = builder.create()
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false)
        mAlertDialog.show()
    }

    override fun modifyCaseNumFail(failMsg: String) {
        ToastUtils.showShort(failMsg)
    }

    /**
     * Set on touch-down and cleared on tab selection; it separates user scrolling from scrolling
     * caused by a tab tap.
     */
    private var isScroll = false//是否滑动
    /**
     * Starts at 0 so that setScrollPos skips the first section until another one has been shown.
     */
    private var lastPos = 0//上一次的位置
    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null//视图观察者
    /**
     * Indexes match contentArray one to one; both loops rely on the two arrays having the same
     * length.
     */
    private val tabTitleArray: Array<String> by lazy {
        arrayOf("提单信息", "货物信息-单箱", "业务员信息", "运单信息", "司机信息")
    }
    /**
     * Lazy, so the section views are read only after the layout is set.
     */
    private val contentArray: Array<LinearLayout> by lazy {
        arrayOf(
            ladingLL, goodsInfoLL, attentionLL, orderInfoLL, myLL
        )
    }
    /**
     * Replaced in onModify and cleared before direct updates; updOrderStatus reads its current
     * contents.
     */
    private var containerNoList = ArrayList<String>()
    private var caseBeanList = ArrayList<CaseNumBean>()

    /**
     * Created on first use and reused for every later showModifyDialog call.
     */
    private val mModifyDialog: ModifyCaseNumDialog by lazy {
        ModifyCaseNumDialog(this, R.style.DeleteDialog)
    }

}
