/*
 * Runs the registration screen: it checks the phone, password and SMS code fields on this side,
 * then passes them to RegisterPresenter, which reports back through registerSuccess, registerFail
 * and getSmsCodeFail. A successful registration stores the token, phone and password in SPUtils,
 * sets the current user, saves an AccountBean through DBUtils and opens the identify dialog. A
 * countdown timer rewrites the get-code label. getSmsCode compares against that label, so only the
 * initial text allows a new request. One text watcher is shared by all three fields and switches
 * the register button background.
 */
package com.zalverix.primaryportdrives.release.view.my.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity
import com.zalverix.primaryportdrives.release.kt.showShort
import com.zalverix.primaryportdrives.release.module.AccountBean
import com.zalverix.primaryportdrives.release.module.request.BaseData
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo
import com.zalverix.primaryportdrives.release.presenter.my.RegisterPresenter
import com.zalverix.primaryportdrives.release.presenter.my.contract.RegisterContract
import com.zalverix.primaryportdrives.release.tools.DialogUtils
import com.zalverix.primaryportdrives.release.tools.MD5Utils
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.StringUtils
import com.zalverix.primaryportdrives.release.tools.dao.DBUtils
import kotlinx.android.synthetic.main.activity_register.*

class RegisterAty:BaseMVPActivity<RegisterPresenter>(),RegisterContract.View {

    // Starts true, so the agreement check in submitRegister passes until the user taps ivAgree to
    // clear it.
    private var isAgree = true

    private var isPwdVisible = false

    // Runs for 60 s with a tick every 1 s. It is created lazily on first use and reused for every
    // later request.
    private val mTimer by lazy { MyCountDownTimer(60000,1000) }

    private val mTextWatcher by lazy { MyTextWatcher()}

    private fun getPassword():String{

        return MD5Utils.MD5Encode(phoneET.text.toString()+pwRegister.text.toString())

    }

    // When baseData is null, the preferences and current user are left unchanged, but the account
    // is still written to the database and the dialog is still shown.
    override fun registerSuccess(baseData: BaseData<*>?) {

        showShort(this,"注册成功")
        baseData?.let {
            SPUtils.saveToken(it.token)
            SPUtils.savePhone(phoneET.text.toString())
            SPUtils.saveLoginPwd(pwRegister.text.toString())
            UserBasicInfo.setCurrentUser(it.user)
        }
        val bean = AccountBean().apply {
            phoneNum = phoneET.text.toString()
            password = pwRegister.text.toString()
            createdTime = System.currentTimeMillis()
        }
        DBUtils.saveAccount(bean)

        DialogUtils.showIdentify(this)

    }

    override fun registerFail(failMsg: String?) {

        showShort(this,failMsg)
    }

    // onFinish puts the initial label back so getSmsCode accepts a new tap. cancel then stops the
    // remaining ticks from overwriting that label.
    override fun getSmsCodeFail(msg: String?) {

        showShort(this, msg)
        mTimer.onFinish()
        mTimer.cancel()
    }

    override fun initLayout(): Int {

        return R.layout.activity_register
    }

    override fun initPresenter() {

        mPresenter = RegisterPresenter()
    }

    override fun initData() {

        phoneET.addTextChangedListener(mTextWatcher)
        pwRegister.addTextChangedListener(mTextWatcher)
        codeET.addTextChangedListener(mTextWatcher)

        getCodeTV.setOnClickListener { getSmsCode() }

        btnRegister.setOnClickListener { register() }

        ivPwd.setOnClickListener {

            // The icon and transformation are set from the old state before it is flipped below.
            if (isPwdVisible){
                ivPwd.setBackgroundResource(R.mipmap.ic_pwd_invisible)
                pwRegister.transformationMethod = PasswordTransformationMethod.getInstance()

            }else{
                ivPwd.setBackgroundResource(R.mipmap.ic_pwd_visible)
                pwRegister.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            isPwdVisible = !isPwdVisible
            // Moves the cursor back to the end of the text after the transformation method is
            // swapped.
            pwRegister.setSelection(pwRegister.text.length)
        }

        ivAgree.setOnClickListener {

            isAgree = (!isAgree)
            ivAgree.setImageResource(if (isAgree) R.mipmap.ic_agreement_yes else R.mipmap.ic_agreement_no)
        }

        tvAgreement.setOnClickListener {

            startActivity(Intent(this,AgreementAty::class.java))
        }

    }

    // The presenter is only called when every check in submitRegister passes.
    private fun register(){

        if (submitRegister()){

            mPresenter.register(phoneET.text.toString(),pwRegister.text.toString()

            ,codeET.text.toString())
        }
    }

    // Checks run in a fixed order and stop at the first failure, so the user sees one message at a
    // time.
    private fun submitRegister():Boolean{

        if (phoneET.text.isEmpty() ){

            showShort(this,"请输入手机号")
            return false
        }

        if (!StringUtils.isMobile(phoneET.text.toString())){
            showShort(this,"请输入正确手机号")
            return false
        }

        if (pwRegister.text.isEmpty()){

            showShort(this,"请输入密码")
            return false
        }

        val pwd = pwRegister.text.toString().trim()

        // A trimmed empty value rejects an all-space password. The any check also rejects inner
        // spaces, for example "abc 123".
        if (pwd.isEmpty() || pwRegister.text.any { it.isWhitespace() }){

            showShort(this,"密码不能包含空格")
            return false
        }

        // The length limits are inclusive: 6 and 18 characters pass, while 5 and 19 fail.
        if (pwRegister.text.length < 6){
            showShort(this,"密码长度不能小于6位")
            return false
        }

        if (pwRegister.text.length > 18){
            showShort(this,"密码长度不能大于18位")
            return false
        }
        if (codeET.text.isEmpty()){

            showShort(this,"验证码不能为空")
            return false
        }

        // Only a minimum length is enforced. A code longer than 4 characters is accepted here.
        if (codeET.text.length < 4){

            showShort(this,"请输入正确的验证码")
            return false
        }

        if (!isAgree){
            showShort(this,"请阅读并同意《吕洞宾》信息服务条款和免责声明")
            return false
        }

        return true
    }

    private fun getSmsCode(){

        // Only request a new code when no countdown is running
        if (getCodeTV.text.toString() == "获取验证码"){

            if (phoneET.text.isEmpty()){

                showShort(this,"请输入手机号")
                return
            }

            if (!StringUtils.isMobile(phoneET.text.toString())){
                showShort(this,"请输入正确的手机号")
                return
            }
            // The timer starts before the request is sent, so the label switches to the countdown
            // at once. getSmsCodeFail resets it if the request fails.
            mTimer.start()
            mPresenter.getSmsCode(phoneET.text.toString())

        }

    }

    // Cancels the timer so it stops writing to getCodeTV once the activity is finishing.
    override fun finalActivity() {
        super.finalActivity()
        mTimer.cancel()
    }

    inner class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval){


        override fun onFinish() {

            getCodeTV?.text = "获取验证码"
        }

        override fun onTick(millisUntilFinished: Long) {

            // Integer division drops the remainder, so 59987 ms remaining shows as "59 s".
            getCodeTV?.text = ((millisUntilFinished) / 1000).toString() + " s"
        }

    }
    inner class MyTextWatcher:TextWatcher{

        /**
         * Ignores the editable argument and rechecks all three fields, because one watcher serves
         * them all. Only the background changes here. Clicks still go through submitRegister.
         */
        override fun afterTextChanged(editable: Editable) {

            if (phoneET.text.isNotEmpty()
                && pwRegister.text.isNotEmpty()
                && codeET.text.isNotEmpty()){
                btnRegister.setBackgroundResource(R.drawable.bg_login_enabled)

            }else{
                btnRegister.setBackgroundResource(R.drawable.bg_login_unenable)
            }

        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

    }
}
