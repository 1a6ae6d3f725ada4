/*
 * Collects an urgent feedback report: three check boxes act as a single-choice group whose choice
 * is held in cbType, the text field drops emoji through an input filter, and the confirm button
 * checks the input before passing type, text and order number to the presenter. When the presenter
 * reports success through submitFeedback, the screen shows a toast and closes. mPresenter is
 * lateinit, so the confirm handler depends on createPresenter having run first.
 */
package com.zalverix.primaryportdrives.release.view.my.activity

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.zalverix.baselib.listener.EmojiExcludeFilter
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.activity.MyBaseActivity
import com.zalverix.primaryportdrives.release.presenter.my.UrgentFeedbackPresenter
import com.zalverix.primaryportdrives.release.presenter.my.contract.UrgentFeedbackView
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import kotlinx.android.synthetic.main.activity_urgent_feedback.*

/**
 * 加急反馈界面
 */
class UrgentFeedbackAty : MyBaseActivity(), UrgentFeedbackView {

    private lateinit var mPresenter : UrgentFeedbackPresenter

    // Holds 1, 2 or 3 for cbFunc, cbAdv or cbOther, and falls back to 0 whenever the box just
    // tapped ends up unchecked.
    private var cbType: Int = 0      // 反馈类型，0表示未选择

    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = UrgentFeedbackPresenter()
        mPresenters.add(mPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun createLayout(): Int {
        return R.layout.activity_urgent_feedback
    }

    override fun viewCreated(savedInstanceState: Bundle?) {

        // Each box first sets its own code, then clears the other two if it is now checked.
        // Example: tap cbAdv (cbType 2), then cbFunc: cbType becomes 1 and cbAdv is unchecked.
        // Setting isChecked in code does not fire these click listeners, so clearing the other
        // boxes never resets cbType.
        cbFunc.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                cbType = 1
                if (cbFunc.isChecked){
                    cbAdv.isChecked = false
                    cbOther.isChecked = false
                }else{
                    cbType = 0
                }
            }

        })

        cbAdv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                cbType = 2
                if (cbAdv.isChecked){
                    cbFunc.isChecked = false
                    cbOther.isChecked = false
                }else{
                    cbType = 0
                }
            }

        })

        cbOther.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                cbType = 3
                if (cbOther.isChecked){
                    cbFunc.isChecked = false
                    cbAdv.isChecked = false
                }else{
                    cbType = 0
                }
            }

        })


        etText.filters = arrayOf<InputFilter>(EmojiExcludeFilter())

        btnConfirm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Checks run in order and stop at the first failure: type chosen, text present,
                // then 7 to 100 characters inclusive, so 6 characters is rejected and 100 is
                // accepted.
                if (cbType == 0){
                    ToastUtils.showShort("请选择反馈类型")
                    return
                }else if (etText.text.isNullOrEmpty()){
                    ToastUtils.showShort("请输入详细问题和建议")
                    return
                }else if (etText.text.length < 7){

                    ToastUtils.showShort("详细问题和建议不得少于7个字，请重新输入")
                    return
                }else if (etText.text.length > 100){
                    ToastUtils.showShort("详细问题和建议不得多于100个字，请重新输入")

                    return
                }

                // The order number is sent as typed and may be empty, because no check above looks
                // at it.
                mPresenter.addUrgentFeedback(cbType, etText.text.toString(), etOrderNo.text.toString())
            }

        })
    }

    // Called back by the presenter after the feedback has been added.
    override fun submitFeedback() {
        ToastUtils.showShort("提交成功")
        finish()
    }
}
