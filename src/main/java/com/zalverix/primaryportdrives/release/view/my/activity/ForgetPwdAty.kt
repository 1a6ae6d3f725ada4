/*
 * Drives a password-reset screen: it validates a phone number, asks the presenter for an SMS code,
 * and submits the phone, new password and code through the presenter. Presenter callbacks
 * (getSmsCodeSuccess/Fail, modifyPwdSuccess/Fail) close the loading dialog that the click handlers
 * open. A 60-second MyCountDownTimer holds the get-code label as a countdown, which also blocks
 * repeat requests until it finishes. Text watchers on all four fields repaint the confirm button,
 * and on success the locally stored account for that phone is updated.
 */
package com.zalverix.primaryportdrives.release.view.my.activity

import android.os.CountDownTimer
import android.support.v7.app.AppCompatDelegate
import android.support.v7.app.SkinAppCompatDelegateImpl
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity
import com.zalverix.primaryportdrives.release.kt.showShort
import com.zalverix.primaryportdrives.release.presenter.my.ForgetPwdPresenter
import com.zalverix.primaryportdrives.release.presenter.my.contract.ForgetPwdContract
import com.zalverix.primaryportdrives.release.tools.MD5Utils
import com.zalverix.primaryportdrives.release.tools.StringUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import com.zalverix.primaryportdrives.release.tools.dao.DBUtils
import kotlinx.android.synthetic.main.activity_forget_pwd.*

class ForgetPwdAty :BaseMVPActivity<ForgetPwdPresenter>(),ForgetPwdContract.View{

    // Returns the skin-aware delegate so this activity's views are handled by the skinning library
    // rather than the default AppCompat delegate.
    override fun getDelegate(): AppCompatDelegate {
        return SkinAppCompatDelegateImpl.get(this, this)
    }

    override fun initLayout(): Int {
       return R.layout.activity_forget_pwd
    }

    override fun initPresenter() {
        mPresenter= ForgetPwdPresenter()
    }

    override fun initData() {
        // Each field gets its own watcher instance, but all of them run the same background check,
        // so an edit to any field re-evaluates the button.
        pwET.addTextChangedListener(MyTextWatcher())
        codeET.addTextChangedListener(MyTextWatcher())
        phoneET.addTextChangedListener(MyTextWatcher())
        pwConfirmET.addTextChangedListener(MyTextWatcher())
        //获取验证码
        getCodeTV.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The request only runs while the label shows the idle text; during the countdown
                // it shows "N s", so taps are ignored until onFinish restores the idle text.
                if(getCodeTV.text.toString().equals("获取验证码")){
                    if(phoneET.text.toString().length==0){
                        showShort(this@ForgetPwdAty,"请输入手机号")
                        return
                    }
                    if(!StringUtils.isMobile(phoneET.text.toString())){
                        showShort(this@ForgetPwdAty,"请输入正确的手机号")
                        return
                    }
                    showLoading()
                    // The countdown starts before the server answers, so getSmsCodeFail has to
                    // undo it.
                    mTimer.start()
                    mPresenter.getSmsCode(phoneET.text.toString())
                }
            }
        })

        //提交修改密码
        btnConfirm.setOnClickListener (object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The button is clickable whether or not its background looks enabled;
                // isSubmitModify is what actually gates the request.
                if(isSubmitModify()){
                    showLoading()
                    mPresenter.modifyPwd(phoneET.text.toString(),pwET.text.toString(),codeET.text.toString())
                }
            }
        } )
    }
    /**
     * 判断是否允许提交修改密码，true才能允许
     */
    private fun isSubmitModify():Boolean{

        // Checks run in a fixed order, and only the first failing one shows its message. For
        // example, phone valid, code "123456", password "abc12" stops at the under-6 length check.
        if(phoneET.text.toString().length==0){
            showShort(this@ForgetPwdAty,"请输入手机号")
            return false
        }

        if(!StringUtils.isMobile(phoneET.text.toString())){
            showShort(this@ForgetPwdAty,"请输入正确手机号")
            return false
        }

        if(codeET.text.toString().length==0){
            showShort(this@ForgetPwdAty,"请输入验证码")
            return false
        }

        //判断验证码
        if(codeET.text.length<6){
            showShort(this@ForgetPwdAty,"请输入正确的验证码")
            return false
        }

        //判断密码是否为空
        if(pwET.text.toString().length==0){
            showShort(this@ForgetPwdAty,"请输入密码")
            return  false
        }

        //是否少于6位
        if(pwET.text.length<6){
            showShort(this@ForgetPwdAty,"密码长度不能小于6位")
            return  false
        }

        //是否大于18位
        if(pwET.text.length>18){
            showShort(this@ForgetPwdAty,"密码长度不能大于18位")
            return  false
        }

        //判断是否包含空格

        if(pwET.text.toString().contains(" ")){
            ToastUtils.showShort("密码不能包含空格")
            return  false
        }


        if(pwConfirmET.text.toString().length==0){
            ToastUtils.showShort("请输入确认密码")
            return  false
        }


        //两次密码不一致
        if(pwET.text.toString()!=pwConfirmET.text.toString()){
            ToastUtils.showShort("两次密码不一致，请重新输入密码")
            return  false
        }

        return true
    }
    /**
     * 获取密码
     */
    private  fun getPassword():String{
        //将手机号与密码拼接后MD5加密
        var cache:String=  phoneET.text.toString()+pwET.text.toString()
        // Hashes the phone number and password concatenated in that order, so the same password
        // yields different hashes for different phones.
        val password = MD5Utils.MD5Encode(cache)
        return password
    }

    override fun finalActivity() {
        super.finalActivity()
        mTimer.cancel()
    }

    override fun getSmsCodeSuccess(code: String?) {
        disLoading()
        showShort(this,"验证码已发送，请注意查收")
    }

    override fun getSmsCodeFail(msg: String?) {
        disLoading()
        showShort(this,msg)
        // Calling onFinish directly puts the idle label back at once, and cancel stops later ticks
        // from overwriting it.
        mTimer.onFinish()
        mTimer.cancel()
    }

    override fun modifyPwdSuccess(msg: String?) {
        disLoading()
        showShort(this,"找回成功")
        mTimer.onFinish()
        //更新本地存入的密码
        val bean = DBUtils.queryByMobile(phoneET.text.toString())
        if(bean!=null){
            bean.password= pwET.text.toString()
            DBUtils.updateAccount(bean)
        }
        finish()
    }

    override fun modifyPwdFail(errorMsg: String?) {
        disLoading()
        showShort(this,errorMsg)
    }
    // Built lazily on first use with 60000 ms total and 1000 ms ticks. Integer division in onTick
    // shows whole seconds, e.g. 42500 ms left becomes "42 s".
    private val mTimer :MyCountDownTimer by lazy { MyCountDownTimer(60*1000,1000) }
    inner class  MyCountDownTimer(millisInFuture:Long,countDownInterval:Long):CountDownTimer(millisInFuture,countDownInterval){
        override fun onTick(millisUntilFinished: Long) {

            // The null check guards the label so that a tick arriving with no view available does
            // not throw.
            getCodeTV?.let {
                getCodeTV.text ="${millisUntilFinished/1000} s"
            }


        }

        override fun onFinish() {
            getCodeTV?.let {
                getCodeTV.text ="获取验证码"
            }


        }

    }

    //设置登录按钮背景
    inner class  MyTextWatcher :TextWatcher{
        override fun afterTextChanged(editable: Editable) {
            // Only the phone, password and code fields are checked; the confirm-password field
            // does not affect the background.
            if( phoneET.text.length>0&&pwET.text.length>0&&codeET.text.length>0){
                btnConfirm.setBackgroundResource(R.drawable.bg_login_enabled)
            }else{
                btnConfirm.setBackgroundResource(R.drawable.bg_login_unenable)
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

    }
}
