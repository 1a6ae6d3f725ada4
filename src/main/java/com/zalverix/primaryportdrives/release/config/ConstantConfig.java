package com.zalverix.primaryportdrives.release.config;

/**
 * Constants shared by the request builders.
 */
public class ConstantConfig {

    /**
     * Gateway methods called before the user has logged in. CommonUtils.addCommonParams sends
     * these with the visitor token (from deviceReg) instead of the user token.
     */
    public static final String[] VISITOR_METHOD = {
            "deviceReg",             //设备注册
            "login",                 //登录
            "wechatLogin",           //微信登录
            "QQLogin",               //QQ登录
            "regSendMobileVerifno",  //注册验证码
            "userReg",               //注册
            "sendMobileVerifno",     //找回密码验证码
            "userResetPassword"      //忘记密码
    };
}
