/*
 * Runs the login tab, from pre-filled fields to validated input, the presenter call and what
 * happens on the result. init() fills the phone and password from shared preferences and the local
 * account table, then wires the text watchers, the saved-account drop-down and the button
 * handlers. A login tap goes through submitLogin() to mPresenter.login. The presenter answers
 * through loginSuccess or loginFail; on success login() saves the session and account, then opens
 * the main activity. isDropDown and animReverse share the drop-down state, and onDestroy closes
 * the account database.
 */
package com.zalverix.primaryportdrives.release.view.my.fragment

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import cn.jpush.android.api.JPushInterface

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.bugly.crashreport.CrashReport
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.fragment.BaseMVPFragment
import com.zalverix.primaryportdrives.release.kt.showShort
import com.zalverix.primaryportdrives.release.module.AccountBean
import com.zalverix.primaryportdrives.release.module.request.BaseData
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo
import com.zalverix.primaryportdrives.release.presenter.my.LoginPresenter
import com.zalverix.primaryportdrives.release.presenter.my.contract.LoginContract
import com.zalverix.primaryportdrives.release.tools.MD5Utils
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.StringUtils
import com.zalverix.primaryportdrives.release.tools.SystemUtils
import com.zalverix.primaryportdrives.release.tools.dao.DBUtils
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty
import com.zalverix.primaryportdrives.release.view.my.activity.AgreementAty
import com.zalverix.primaryportdrives.release.view.my.activity.ForgetPwdAty
import com.zalverix.primaryportdrives.release.view.my.activity.RegisterAty
import com.zalverix.primaryportdrives.release.view.my.adapter.LoginAccountAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_login.*

import org.simple.eventbus.Subscriber

/**
 * 登录tab
 */
class LoginFragment : BaseMVPFragment<LoginPresenter>(), LoginContract.View {


    //是否下拉
    private var isDropDown = true

    //用户账号信息列表
    private val mAccountList: List<AccountBean> by lazy { DBUtils.getAllAccount() }

    //适配器
    private lateinit var mAccountAdapter: LoginAccountAdapter

    /** 登录返回的用户信息 */
    private lateinit var mUserBasicInfo: UserBasicInfo

    /**
     * 加密密码
     */
    private val password: String
        get() {
            // Builds one string from the phone text followed by the password text and hashes it
            // with MD5Utils; for example "13800000000" and "abc123" are hashed as
            // "13800000000abc123".
            val phone = userNameET.text.toString()
            return MD5Utils.MD5Encode(phone + pwLoginET.text.toString())
        }

    override fun initLayout(): Int {
        return R.layout.fragment_login
    }

    /**
     * The account list is lazy, so its first read here loads it from DBUtils once; later reloads
     * come from animReverse instead.
     */
    override fun init() {

        //设置下拉三角按钮显隐
        if (mAccountList.isEmpty()) {
            ivDrop.visibility = View.GONE
        } else {
            ivDrop.visibility = View.VISIBLE
        }
        // 从其他页面跳转过来
        if (!SPUtils.isHelper()) {
            //登录手机号码
            if (!StringUtils.isEmpty(SPUtils.getPhone())) {
                // The saved phone is put back only outside helper mode; setSelection moves the
                // cursor to the end of it.
                userNameET.setText(SPUtils.getPhone())
                userNameET.setSelection(userNameET.text.length)
            }
            //密码
            val accountBean = DBUtils.queryByMobile(userNameET.text.toString())
            // The text watchers are attached further down, so this setText fires no watcher; that
            // is why the button background is set here by hand.
            if (accountBean != null) {
                pwLoginET.setText(accountBean.password)
                btnLogin.setBackgroundResource(R.drawable.bg_login_enabled)
            }
        }
        //适配器
        accountRecycler.hasFixedSize()
        // The adapter starts with an empty list and is then given the lazily loaded accounts;
        // animReverse later replaces them with the list from getAccountsOrderByTime.
        accountRecycler.layoutManager = LinearLayoutManager(activity)
        mAccountAdapter = LoginAccountAdapter(ArrayList())
        accountRecycler.adapter = mAccountAdapter
        mAccountAdapter.setNewData(mAccountList)

        //添加账号输入框监听器
        userNameET.addTextChangedListener(object : TextWatcher {
            // Typing a full mobile number that has a stored row fills its password. Any text that
            // is not a mobile number clears the password. A valid number with no stored row leaves
            // the password as it is. Setting pwLoginET here also fires MyTextWatcher.
            override fun afterTextChanged(s: Editable?) {
                if (StringUtils.isMobile(userNameET.text.toString())) {
                    val accountBean = DBUtils.queryByMobile(userNameET.text.toString())
                    if (accountBean != null) {
                        pwLoginET.setText(accountBean.password)
                    }
                } else {
                    pwLoginET.setText("")
                }
                // Only the background changes with the two fields; clicks still reach the button,
                // and submitLogin does the real checks.
                if (pwLoginET.text.isNotEmpty() && userNameET.text.isNotEmpty()) {
                    btnLogin.setBackgroundResource(R.drawable.bg_login_enabled)
                } else {
                    btnLogin.setBackgroundResource(R.drawable.bg_login_unenable)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //添加密码输入框监听器
        pwLoginET.addTextChangedListener(MyTextWatcher())
        // isDropDown starts true, so the first tap opens the list and the next one closes it.
        ivDrop.setOnClickListener {
            animReverse(isDropDown)
            isDropDown = !isDropDown
        }
        //按钮登陆
        btnLogin.setOnClickListener {
            //校验登录信息
            if (submitLogin()) {
                showLoading()
                // The password is sent as typed; the presenter reports back through loginSuccess
                // or loginFail, which both call disLoading.
                mPresenter.login(userNameET.text.toString(), pwLoginET.text.toString())
            }
        }
        //注册界面
        registerTV.setOnClickListener {
            startActivity(Intent(activity, RegisterAty::class.java))
        }
        //忘记密码
        forgetPwTV.setOnClickListener {
            startActivity(Intent(activity, ForgetPwdAty::class.java))
        }
        //点击清空密码时清除数据库中保存的密码
        pwLoginET.setOnTextClearListener {
            // Clearing the password blanks the stored password for the phone now shown but keeps
            // the account row.
            val query = DBUtils.queryByMobile(userNameET.text.toString())
            if (query != null) {
                query.password = ""
                DBUtils.updateAccount(query)
            }
        }
        //用户协议
        userAgreement.setOnClickListener {
            startActivity(Intent(activity, AgreementAty::class.java))
        }

        accountRecycler.addOnItemTouchListener(object : OnItemClickListener() {
            // Picking an account stamps its createdTime with the current time, copies its phone
            // and password into the fields and closes the list.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                //给控件赋值
                val it = adapter?.data?.get(position) as AccountBean
                //更新该账号的登录时间
                val accountBean = DBUtils.queryByMobile(it.phoneNum)
                if (accountBean != null) {
                    accountBean.createdTime = System.currentTimeMillis()
                    DBUtils.updateAccount(accountBean)
                }
                userNameET.setText(it.phoneNum)
                pwLoginET.setText(it.password)
                userNameET.setSelection(it.phoneNum.length)
                animReverse(false)
            }

            // The delete child removes the row from the database and the adapter. It clears the
            // fields if they show the deleted phone, and closes the list once no accounts are
            // left.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                //删除数据
                val it = adapter?.data?.get(position) as AccountBean
                val accountBean = DBUtils.queryByMobile(it.phoneNum)
                if (accountBean != null) {
                    DBUtils.deleteAccount(it)
                    mAccountAdapter.remove(position)
                    if (userNameET.text.toString() == accountBean.phoneNum) {
                        userNameET.setText("")
                        pwLoginET.setText("")
                    }
                    if (mAccountAdapter.data.size == 0) {
                        animReverse(false)
                    }
                }

            }
        })
    }

    //下拉列表
    fun animReverse(isReverse: Boolean) {
        // Opening turns the arrow to 180 degrees over 300 ms and hides the form with INVISIBLE, so
        // its space is kept. The list then fades from 0.3 to full alpha over 500 ms and is
        // reloaded from the database. Closing turns the arrow back to 0 and shows the form again.
        if (isReverse) {
            ivDrop.animate().rotation(0f + 180).setDuration(300).setInterpolator(AccelerateDecelerateInterpolator()).start()
            llContent.visibility = View.INVISIBLE
            accountRecycler.visibility = View.VISIBLE
            accountRecycler.alpha = 0.3f
            accountRecycler.animate().alpha(1f).setDuration(500).start()
            mAccountAdapter.setNewData(DBUtils.getAccountsOrderByTime())
        } else {
            ivDrop.animate().rotation(180f - 180).setDuration(300).setInterpolator(AccelerateDecelerateInterpolator()).start()
            llContent.visibility = View.VISIBLE
            accountRecycler.alpha = 0.3f
            accountRecycler.animate().alpha(1f).setDuration(500).start()
            accountRecycler.visibility = View.GONE
        }
    }

    /**
     * Same background rule as the phone watcher, without the account lookup.
     */
    inner class MyTextWatcher : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            if (pwLoginET.text.isNotEmpty() && userNameET.text.isNotEmpty()) {
                btnLogin.setBackgroundResource(R.drawable.bg_login_enabled)
            } else {
                btnLogin.setBackgroundResource(R.drawable.bg_login_unenable)
            }
        }

        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

    }

    //初始化Presenter
    override fun initPresenter() {
        mPresenter = LoginPresenter()
    }

    //登录成功
    override fun loginSuccess(baseData: BaseData<*>?) {
        // The helper flag is cleared before the reply is checked, so it is reset even when
        // baseData is null.
        SPUtils.helperLogin(false)
        if (baseData != null) {
            // mUserBasicInfo is lateinit; this is its only assignment, and login() reads it, so
            // login() must run only after this line.
            mUserBasicInfo = baseData.user // 保存用户信息
            SPUtils.saveToken(baseData.token) // 保存接口认证token

            // Company users get their token saved but stay on this screen after the message.
            if (mUserBasicInfo.isCompany) {
                disLoading()
                showShort("APP端暂不对企业用户开放登录，企业用户请登录PC端使用平台服务。")
            } else {
                login()
            }
        }
    }

    /**
     * 登录
     */
    private fun login() {

        // The steps run in this order: save the password and phone, set the current user, tag
        // crash reports with the user id and bind the push alias to the device IMEI. After that
        // the account row is written, then the main activity opens.
        showShort("登录成功")
        SPUtils.saveLoginPwd(pwLoginET.text.toString())
        //将最新登录手机号保存在本地
        SPUtils.savePhone(mUserBasicInfo.mobile)
        // 缓存用户对象
        UserBasicInfo.setCurrentUser(mUserBasicInfo)
        // Bugly设置账号标识
        CrashReport.setUserId(mUserBasicInfo.userId)

        Log.d("LoginFragment", "${activity}:" + SystemUtils.getSingleIMEI(activity))
        // 极光推送绑定别名
        JPushInterface.setAlias(activity, 1, SystemUtils.getSingleIMEI(activity))
        // The row is updated in place when the phone is already stored, otherwise inserted. On the
        // trampoline scheduler this body runs on the calling thread while subscribe() runs, so the
        // write finishes before the main activity starts. Nothing is emitted, so the empty
        // subscriber never runs.
        Observable.create<AccountBean> {
            val accountBean = DBUtils.queryByMobile(userNameET.text.toString())
            if (accountBean != null) {//更新数据
                accountBean.password = pwLoginET.text.toString()
                accountBean.createdTime = System.currentTimeMillis()
                DBUtils.updateAccount(accountBean)
            } else {//插入数据
                val bean = AccountBean()
                bean.phoneNum = userNameET.text.toString()
                bean.password = pwLoginET.text.toString()
                bean.createdTime = System.currentTimeMillis()
                DBUtils.saveAccount(bean)
            }
        }
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            }
        disLoading()

        startActivity(Intent(activity, NewMainActivty::class.java))
        // Finishing the host activity stops Back from returning to the login screen.
        activity?.finish()
    }

    /**
     * Any server or network error text is shown as-is after the loading view is hidden.
     */
    override fun loginFail(errorMsg: String?) {
        disLoading()
        showShort(errorMsg)
    }

    /**
     * An "event_register" event carrying true closes the host activity; false is ignored.
     */
    @Subscriber(tag = "event_register")
    fun eventRegister(isSkip: Boolean) {
        if (isSkip) {
            activity?.finish()
        }
    }

    /**
     * 提交表单
     */
    private fun submitLogin(): Boolean {
        // The checks run in order and the first failure shows its toast and returns false. A
        // password of two spaces passes the empty check but fails the trim check. Length is
        // counted on the untrimmed text and must be 6 to 18, so "abc12" fails at 5 and 19
        // characters fail too.
        when {
            userNameET.text.isNullOrEmpty() -> {
                showShort("请输入手机号")
                return false
            }
            !StringUtils.isMobile(userNameET.text.toString()) -> {
                showShort("请输入正确手机号")
                return false
            }
            pwLoginET.text.isNullOrEmpty() -> {
                showShort("请输入密码")
                return false
            }
            pwLoginET.text.toString().trim().isEmpty() -> {
                showShort("密码不能包含空格")
                return false
            }
            pwLoginET.text.length < 6 -> {
                showShort("密码长度不能小于6位")
                return false
            }
            pwLoginET.text.length > 18 -> {
                showShort("密码长度不能大于18位")
                return false
            }
            else -> {
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The database is closed after super.onDestroy, so the shared account table is unavailable
        // once this fragment is gone.
        DBUtils.closeDB()
    }
}
