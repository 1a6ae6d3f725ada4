package com.zalverix.primaryportdrives.release.http.body;

import android.support.annotation.Keep;

import com.google.gson.Gson;

/**
 * 描述: 网关请求体
 * <p>
 * Every gateway call posts one of these: method names the operation, token identifies the user
 * (or the visitor before login), dataBody carries the operation's parameters. Fields left unset
 * stay null and are left out of the JSON.
 */
@Keep
public class RequestJson<T> {

    private String method;   //接口方法名
    private String token;    //用户token或游客token
    private String version;  //接口版本
    private String channel;  //渠道
    private Integer p;       //平台 2:android
    private T dataBody;      //业务参数

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setP(Integer p) {
        this.p = p;
    }

    public T getDataBody() {
        return dataBody;
    }

    public void setDataBody(T dataBody) {
        this.dataBody = dataBody;
    }

    /**
     * The request as it is sent, in JSON.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
