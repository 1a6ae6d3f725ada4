/*
 * Changes the account's bound phone number. The user types a new number, asks the presenter for an
 * SMS code, then submits it with the password received through the intent. A 60-second countdown
 * on the send label shows the seconds left and blocks repeat requests. The presenter reports
 * results through the ChangePhoneView callbacks. On success the number is stored and the login
 * page opens, and a text watcher restyles the submit button as the user types.
 */
package com.zalverix.primaryportdrives.release.view.my.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher

import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.ActivityManager
import com.zalverix.primaryportdrives.release.base.activity.MyBaseActivity
import com.zalverix.primaryportdrives.release.kt.showShort
import com.zalverix.primaryportdrives.release.presenter.my.ChangePhonePresenter
import com.zalverix.primaryportdrives.release.presenter.my.ChangePhoneView
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.StringUtils
import kotlinx.android.synthetic.main.activity_change_phonenumber.*

class ChangePhoneNumber : MyBaseActivity(), ChangePhoneView, TextWatcher {


    // Assigned only in createPresenter; any use before then throws
    // UninitializedPropertyAccessException.
    private lateinit var mPresenter: ChangePhonePresenter
    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = ChangePhonePresenter()
        mPresenters.add(mPresenter)
        // The presenter is added to the shared mPresenters list, and that same list is returned.
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun createLayout(): Int {
        return R.layout.activity_change_phonenumber
    }

    // Filled from the starting intent's "password" extra and passed unchanged to changePhone.
    private var password: String = ""
    override fun viewCreated(savedInstanceState: Bundle?) {
        password = intent.getStringExtra("password")

        tv_sendCode.setOnClickListener {
            getSmsCode()
        }

        btnModify.setOnClickListener {
            changePhoneNum()
        }
        et_Phone.addTextChangedListener(this)
        etCode.addTextChangedListener(this)
    }

    private fun changePhoneNum() {
        // The presenter is called only when validation passes; each failed check shows a toast and
        // sends nothing.
        if (submitRegister())
            mPresenter.changePhone(password, et_Phone.text.toString(), etCode.text.toString())
    }

    /**
     * 校验手机号和验证码输入
     */
    private fun submitRegister(): Boolean {
        // validate
        if (et_Phone.text.isEmpty()) {
            showShort(this, "请输入手机号")
            return false
        }

        if (!StringUtils.isMobile(et_Phone.text.toString())) {
            showShort(this, "请输入正确手机号")
            return false
        }

        if (etCode.text.isEmpty()) {
            showShort(this, "验证码不能为空")
            return false
        }
        // Only a minimum length is enforced, so "123" is rejected and "12345" passes.
        if (etCode.text.length < 4) {
            showShort(this, "请输入正确的验证码")
            return false
        }
        return true
    }

    private fun getSmsCode() {
        // The label doubles as state: while counting it reads like "42 s", so taps are ignored
        // until onFinish restores the idle text.
        if (tv_sendCode.text.toString() == "发送验证码") {
            if (et_Phone.text.isEmpty()) {
                showShort(this, "请输入手机号")
            } else if (!StringUtils.isMobile(et_Phone.text.toString())) {
                showShort(this, "请输入正确的手机号")
            } else {
                // The countdown starts before the request, and getSmsCodeFail does not reset it,
                // so a failed request still waits out the full 60 seconds.
                mTimer.start()
                mPresenter.getSmsCode(et_Phone.text.toString())
            }
        }
    }

    inner class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // The synthetic view may be null once the layout is gone, and then the update is
            // skipped.
            if (tv_sendCode != null)
                // Integer division rounds down, so 59500 ms shows "59 s".
                tv_sendCode.text = (millisUntilFinished / 1000).toString() + " s"
        }

        override fun onFinish() {
            if (tv_sendCode != null)
                tv_sendCode.text = "发送验证码"
        }
    }


    // Runs 60000 ms in total with ticks every 1000 ms; it is created on first start, or by the
    // cancel in onDestroy.
    private val mTimer by lazy { MyCountDownTimer(60000, 1000) }

    // Cancelling stops further ticks from touching the label after the screen is destroyed.
    override fun onDestroy() {
        mTimer.cancel()
        super.onDestroy()
    }


    override fun changePhoneSuccess() {
        showShort(this, "修改成功")
        SPUtils.savePhone(et_Phone.text.toString())
        // The new number is saved before the login page is started.
        ActivityManager.getInstance().startLoginPage()
    }

    override fun changePhoneFail(errMsg: String?) {
        showShort(this, errMsg)
    }

    override fun getSmsCodeFail(msg: String?) {
        showShort(this, msg)
    }

    override fun afterTextChanged(s: Editable?) {
        // The enabled look needs more than 10 phone characters (e.g. 11 digits) and any code. Only
        // the background changes, so the button stays clickable and submitRegister still
        // validates.
        if (et_Phone.text.length > 10 && etCode.text.length > 0) {
            btnModify.setBackgroundResource(R.drawable.bg_login_enabled)
        } else {
            btnModify.setBackgroundResource(R.drawable.bg_login_unenable)
        }
    }

    // Required by TextWatcher; only afterTextChanged does work.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
