/*
 * Generic holder for a server reply: a numeric code, an error cause, a user message, a version
 * string and a ResponseData payload typed by T. @Keep stops code shrinking from removing or
 * renaming the class, so its fields stay reachable by name. The is... predicates classify a reply
 * purely by comparing code with a fixed number.
 */
package com.zalverix.primaryportdrives.release.base.bean;

import android.support.annotation.Keep;

/**
 * 描述: 数据实体
 */
@Keep
public class BaseResponse<T> {

    private int code;       //操作执行情况
    private String cause;   //错误原因描述，如果出现错误，先检查此项

    private String msg;      //用户提示性文本信息（中文提示信息）
    private String version;   //版本信息，成功或者失败都返回
    private ResponseData<T> result;     //result数据封装，用作转换使用
    //---------------------------------------------Init Method---------------------------------------------------------------------

    /**
     * 无参构造函数
     */
    public BaseResponse() {
    }

    /**
     * 有参构造函数
     *
     * @param code       返回结果码
     * @param cause      错误原因描述
     * @param msg        返回说明
     * @param version    版本信息，成功或者失败都返回
     * @param result     result数据封装，用作转换使用
     */
    public BaseResponse(int code, String cause, String msg, String version,ResponseData<T> result) {
        this.code = code;
        this.cause = cause;
        this.msg = msg;
        this.version = version;
        this.result = result;
    }

    //---------------------------------------------Get/Set Method------------------------------------------------------------------

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public ResponseData<T> getResult() {
        return result;
    }

    public void setResult(ResponseData<T> result) {
        this.result = result;
    }

    //---------------------------------------------Method------------------------------------------------------------------

    public boolean isSuccess(){
        // Only an exact code of 200 counts as success; any other value, including the default 0 of
        // an unset code, returns false.
        return 200 == getCode();
    }

    /**
     * Each of these status checks matches one exact code, from 600 here up to 610 for isNO_CONFIG,
     * so at most one of them is true for a given reply, and all are false on success.
     */
    public boolean isNo_Auth(){
        return 600 == getCode();
    }

    public boolean isNO_PERMISSION(){
        return 601 == getCode();
    }

    public boolean isNO_LOGIN(){
        return 602 == getCode();
    }

    public boolean isNO_AUTH_ENTERPRISE(){
        return 603 == getCode();
    }

    public boolean isNO_AUTH_ENTERPRISE_SHIPPER(){
        return 604 == getCode();
    }

    public boolean isNO_AUTH_ENTERPRISE_LOGISTICS(){
        return 605 == getCode();
    }

    public boolean isNO_AUTH_ENTERPRISE_FREIGHT_FORWARDING(){
        return 606 == getCode();
    }

    public boolean isNO_AUTH_PERSONAL(){
        return 607 == getCode();
    }

    public boolean isNO_AUTH_PERSONAL_SHIPPER(){
        return 608 == getCode();
    }

    public boolean isNO_AUTH_PERSONAL_DRIVER(){
        return 609 == getCode();
    }

    public boolean isNO_CONFIG(){
        return 610 == getCode();
    }

    @Override
    public String toString() {
        // result is appended through its own toString, so that part of the text depends on
        // ResponseData.
        return "BaseResponse{" +
                "code=" + code +
                ", cause='" + cause + '\'' +
                ", msg='" + msg + '\'' +
                ", version='" + version + '\'' +
                ", result=" + result +
                '}';
    }
}
