/*
 * Helper login screen driven by a LoginPresenter. On creation it may prefill the saved phone and
 * attaches watchers that recolor the login button. On click it validates the form locally before
 * asking the presenter to log in. The presenter reports back through loginSuccess, which stores
 * the session data and calls login() to open HelperMainActivity and close the host activity.
 */
package com.zalverix.primaryportdrives.release.helper

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.jpush.android.api.JPushInterface

import com.tencent.bugly.crashreport.CrashReport
import com.zalverix.baselib.mvp.fragment.BaseFragment
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.StringUtils
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.presenter.LoginPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.LoginView
import com.zalverix.primaryportdrives.release.kt.showShort
import com.zalverix.primaryportdrives.release.module.request.BaseData
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.SystemUtils

import kotlinx.android.synthetic.main.fragment_helper_login.*

/**
 * function:登陆fragment
 */
class HelperLoginFragment : BaseFragment(), LoginView {

    private lateinit var mPresenter: LoginPresenter //p层
    // Keeps a typed reference for login calls and also adds the presenter to the base class list.
    // The click handler reads the lateinit mPresenter, which throws if this method has not run.
    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = LoginPresenter()
        mPresenters.add(mPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    private lateinit var mUserBasicInfo: UserBasicInfo

    override fun fragmentCreated(view: View?, bundle: Bundle?) {
        // Prefills only when the helper flag is set and a phone was saved. Setting the selection
        // to the text length puts the cursor after the last digit, e.g. index 11 for an 11-digit
        // number.
        if (SPUtils.isHelper() && !StringUtils.isEmpty(SPUtils.getPhone())) {
            //如果有用户名 自动填写一次
            userNameET.setText(SPUtils.getPhone())
            userNameET.setSelection(userNameET.text.length)
        }
        //设置密码的文本变换监听
        userNameET.addTextChangedListener(MyTextWatcher())
        // Each field gets its own watcher, but every watcher checks both fields, so editing either
        // one refreshes the button.
        pwLoginET.addTextChangedListener(MyTextWatcher())
        //设置登陆点击时间
        btnLogin.setOnClickListener({
            // submitLogin stops at the first failing rule, shows its toast and returns false, so
            // only a fully valid form reaches the presenter.
            if (submitLogin()) {//表单验证成功
                mPresenter.login(userNameET.text.toString(), pwLoginET.text.toString())
            }
        })
    }

    override fun createLayout(): Int {
        return R.layout.fragment_helper_login
    }

    // The helper flag and the password are stored even when response is null; the user, push
    // alias, token and navigation need a response.
    override fun loginSuccess(response: BaseData<*>?) {
        SPUtils.helperLogin(true)
        SPUtils.saveLoginPwd(pwLoginET.text.toString()) //存储登陆密码
        if (response != null) {
            mUserBasicInfo = response.user
            //进行别名绑定
            JPushInterface.setAlias(activity, 1, SystemUtils.getSingleIMEI(activity))
            //1.设置当前用户的关键属性信息进入全局
            UserBasicInfo.setCurrentUser(mUserBasicInfo)
            SPUtils.saveViewFreight(mUserBasicInfo.isViewFreight)
            //2.保存用户登陆信息 - 记录关键字段
            SPUtils.savePhone(userNameET.text.toString())
            SPUtils.saveToken(response.token) //存储用户登陆返回的唯一标识
            //3.进入应用
            login()
        }
    }

    /**
     * 进行登陆操作
     */
    private fun login() {
        showShort("登录成功")
        UserBasicInfo.setCurrentUser(mUserBasicInfo) //设置user基本信息对象
        CrashReport.setUserId(mUserBasicInfo.userId)
        startActivity(Intent(activity, HelperMainActivity::class.java))
        // The ?. skips finish when the fragment is no longer attached to an activity. Finishing
        // takes the login screen off the back stack.
        activity?.finish()
    }

    /**
     * 表单验证
     */
    private fun submitLogin(): Boolean {
        // validate
        if (userNameET!!.text.isNullOrEmpty()) {
            showShort("请输入手机号")
            return false
        }

        if (!StringUtils.isMobile(userNameET!!.text.toString())) {
            showShort("请输入正确手机号")
            return false
        }

        if (pwLoginET!!.text.isNullOrEmpty()) {
            showShort("请输入密码")
            return false
        }

        if (pwLoginET!!.text.toString().trim().isEmpty()) { //不能为空白字符
            showShort("密码不能包含空格")
            return false
        }

        // Length limits count raw characters, spaces included: 5 characters fail here, 19 fail the
        // next check, and 6 to 18 pass, e.g. " 12345".
        if (pwLoginET!!.text.length < 6) {
            showShort("密码长度不能小于6位")
            return false
        }

        if (pwLoginET!!.text.length > 18) {
            showShort("密码长度不能大于18位")
            return false
        }

        return true
    }

    inner class MyTextWatcher : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            // Only the background changes. The button stays clickable, and a click still goes
            // through submitLogin.
            if (pwLoginET!!.text.length > 0 && userNameET!!.text.length > 0) {
                btnLogin.setBackgroundResource(R.drawable.bg_login_enabled)
            } else {
                btnLogin.setBackgroundResource(R.drawable.bg_login_unenable)
            }
        }
    }
}
