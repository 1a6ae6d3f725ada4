package com.zalverix.primaryportdrives.release.base.bean;

import android.support.annotation.Keep;

/**
 * 描述: 业务结果，BaseResponse.result 的内容
 * <p>
 * code is the business status code: 200 is success, 404 means the object asked for does not
 * exist, 401/403 mean the user token is no longer accepted (expired, or logged in elsewhere),
 * 460 means the device (visitor token) is not registered. Other codes are business failures
 * whose msg is shown to the user.
 */
@Keep
public class ResponseData<T> {

    private int code;    //业务状态码
    private String msg;  //提示信息
    private T data;      //业务数据

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    // 成功
    public boolean isSuccess() {
        return 200 == code;
    }

    // 数据不存在
    public boolean isNoExist() {
        return 404 == code;
    }

    // token 异常：token 失效、登录被顶
    public boolean isTokenException() {
        return 401 == code || 403 == code;
    }

    // 设备未注册
    public boolean isTokenInvoid() {
        return 460 == code;
    }

    @Override
    public String toString() {
        return "ResponseData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
