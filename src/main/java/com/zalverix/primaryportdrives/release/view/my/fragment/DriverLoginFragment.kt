/*
 * Login screen: it may prefill the saved phone, recolours the login button as the two fields
 * change, and on click runs submitLogin before passing the raw phone and password to
 * presenter.login. The presenter answers through loginSuccess, which saves session data in SPUtils
 * and UserBasicInfo and registers a push alias. It then calls login(), which sets the crash-report
 * user id, starts NewMainActivty and finishes the host activity. Every view is looked up again
 * through requireView(), so these calls throw if they run while the fragment has no view.
 */
package com.zalverix.primaryportdrives.release.view.my.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.tencent.bugly.crashreport.CrashReport
import com.zalverix.baselib.mvp.fragment.BaseFragment
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.MD5Utils
import com.zalverix.baselib.util.StringUtils
import com.zalverix.baselib.widget.ClearEditText
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.presenter.LoginView
import com.zalverix.primaryportdrives.release.kt.showShort
import com.zalverix.primaryportdrives.release.module.request.BaseData
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo
import com.zalverix.primaryportdrives.release.presenter.my.DriverLoginPresenter
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty
import com.zalverix.primaryportdrives.release.tools.SystemUtils

/**
 * 登录Fragment
 */
class DriverLoginFragment : BaseFragment(), LoginView {

    private lateinit var mPresenter: DriverLoginPresenter
    private lateinit var mUserBasicInfo: UserBasicInfo

    override fun createLayout(): Int {
        return R.layout.fragment_helper_login
    }

    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = DriverLoginPresenter()
        mPresenters.add(mPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }


    /**
     * The phone is only prefilled when SPUtils.isHelper() is true and a saved phone is non-empty.
     * setSelection moves the cursor to the end of the prefilled text.
     */
    override fun fragmentCreated(view: View?, bundle: Bundle?) {
        if (SPUtils.isHelper()) {
            if (!StringUtils.isEmpty(SPUtils.getPhone())) {
                requireView().findViewById<ClearEditText>(R.id.userNameET).setText(SPUtils.getPhone())
                requireView().findViewById<ClearEditText>(R.id.userNameET)
                        .setSelection(requireView().findViewById<ClearEditText>(R.id.userNameET).text.length)
            }
        }

        // Each field gets its own watcher, but both watchers inspect both fields, so a change in
        // either one re-evaluates the button.
        requireView().findViewById<ClearEditText>(R.id.userNameET).addTextChangedListener(MyTextWatcher())
        requireView().findViewById<ClearEditText>(R.id.pwLoginET).addTextChangedListener(MyTextWatcher())

        // presenter.login is only reached when submitLogin returns true.
        requireView().findViewById<TextView>(R.id.btnLogin).setOnClickListener {
            if (submitLogin()) {

                mPresenter.login(requireView().findViewById<ClearEditText>(R.id.userNameET).text.toString(),
                        requireView().findViewById<ClearEditText>(R.id.pwLoginET).text.toString())
            }
        }
    }

    /**
     * 登录成功回调
     */
    override fun loginSuccess(response: BaseData<*>?) {

        // Runs before the null check, so it happens even when response is null.
        SPUtils.helperLogin(false)

        if (response != null) {
            // Throws a NullPointerException if the response carries no user, so nothing after this
            // line runs.
            mUserBasicInfo = response.user!!
            // Sets the push alias with sequence 1 and the device identifier from SystemUtils.
            JPushInterface.setAlias(activity, 1, SystemUtils.getSingleIMEI(activity))
            UserBasicInfo.setCurrentUser(mUserBasicInfo)
            SPUtils.saveViewFreight(mUserBasicInfo.isViewFreight)
            // Saves the phone field's text as it is when the callback arrives, which lets
            // fragmentCreated prefill it next time.
            SPUtils.savePhone(requireView().findViewById<ClearEditText>(R.id.userNameET).text.toString())
            SPUtils.saveToken(response.token)


            // Runs only for a non-null response that has a user.
            login()
        }
    }

    private fun login() {
        showShort(this, "登录成功")

        // Sets the current user again from mUserBasicInfo, which loginSuccess has already
        // assigned, so calling login() before that throws because the lateinit field is not yet
        // set.
        UserBasicInfo.setCurrentUser(mUserBasicInfo)
        CrashReport.setUserId(mUserBasicInfo.userId)

        startActivity(Intent(activity, NewMainActivty::class.java))
        // Finishing the host activity keeps this login screen out of the back stack behind the
        // main screen.
        activity?.finish()
    }

    /**
     * Checks run in order and the first failure shows a toast and returns false: phone present,
     * phone format, password present, not whitespace only, then 6 to 18 characters inclusive.
     * Example: "12345" fails the lower bound and a 19-character password fails the upper bound.
     */
    private fun submitLogin(): Boolean {
        if (requireView().findViewById<ClearEditText>(R.id.userNameET).text.isNullOrEmpty()) {
            showShort(this, "请输入手机号")
            return false
        }

        if (!StringUtils.isMobile(requireView().findViewById<ClearEditText>(R.id.userNameET).text.toString())) {
            showShort(this, "请输入正确手机号")
            return false
        }

        if (requireView().findViewById<ClearEditText>(R.id.pwLoginET).text.isNullOrEmpty()) {
            showShort(this, "请输入密码")
            return false
        }

        val editString = requireView().findViewById<ClearEditText>(R.id.pwLoginET).text

        // Only a password made entirely of whitespace fails here. Spaces mixed with other
        // characters pass.
        if (editString.toString().trim().isEmpty()) {
            showShort(this, "密码不能包含空格")
            return false
        }

        // The length counts raw characters, including any spaces.
        if (requireView().findViewById<ClearEditText>(R.id.pwLoginET).text.length < 6) {
            showShort(this, "密码长度不能小于6位")
            return false
        }

        if (requireView().findViewById<ClearEditText>(R.id.pwLoginET).text.length > 18) {
            showShort(this, "密码长度不能大于18位")
            return false
        }

        return true
    }

    /**
     * Joins phone and password, in that order, and returns the MD5 hash of the result.
     */
    private fun getPassword(): String {
        val pw =
                requireView().findViewById<ClearEditText>(R.id.userNameET).text.toString() +
                        requireView().findViewById<ClearEditText>(R.id.pwLoginET).text.toString()
        val md5Pw = MD5Utils.MD5Encode(pw)
        return md5Pw
    }

    inner class MyTextWatcher : TextWatcher {
        /**
         * The enabled background appears only when both fields are non-empty. This changes the
         * look alone, and clicks are still guarded by submitLogin.
         */
        override fun afterTextChanged(editable: Editable) {
            if (requireView().findViewById<ClearEditText>(R.id.pwLoginET).text.isNotEmpty()) {
                if (requireView().findViewById<ClearEditText>(R.id.userNameET).text.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.btnLogin).setBackgroundResource(R.drawable.bg_login_enabled)
                } else {
                    requireView().findViewById<TextView>(R.id.btnLogin).setBackgroundResource(R.drawable.bg_login_unenable)
                }
            } else {
                requireView().findViewById<TextView>(R.id.btnLogin).setBackgroundResource(R.drawable.bg_login_unenable)
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }
    }
}
