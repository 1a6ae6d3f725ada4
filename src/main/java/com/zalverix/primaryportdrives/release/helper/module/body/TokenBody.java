/*
 * Describes this device and app for "deviceReg", whose reply (TokenBean) holds the visitor token.
 * CommonUtils.addCommonParams sends that token with the calls listed in
 * ConstantConfig.VISITOR_METHOD. The body is a plain bean: set the fields, then send it.
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

/**
 * Body of "deviceReg": describes this device and app so the gateway can hand out a visitor token.
 */
@Keep
public class TokenBody {

    /**
     * p and userSource are primitives, so an unset one reads as 0; userSource takes
     * AppConfig.USER_SOURCE.
     */
    private int p;
    private int userSource;
    private String os;
    private String channel;
    private String canal;
    private String memo;
    private String cver;
    private String mid;

    public TokenBody() {
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getUserSource() {
        return userSource;
    }

    public void setUserSource(int userSource) {
        this.userSource = userSource;
    }

    /**
     * Each String getter returns "" in place of null, though the field stays null until its setter
     * runs.
     */
    public String getOs() {
        return os == null ? "" : os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getChannel() {
        return channel == null ? "" : channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCanal() {
        return canal == null ? "" : canal;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public String getMemo() {
        return memo == null ? "" : memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCver() {
        return cver == null ? "" : cver;
    }

    public void setCver(String cver) {
        this.cver = cver;
    }

    public String getMid() {
        return mid == null ? "" : mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
