/*
 * Plain data holder for a device registration body, with a getter and setter for each field and no
 * logic of its own. The @Keep annotation stops shrinking tools from removing or renaming its
 * members. This matters if it is turned into JSON by reflection, because the field names become
 * the keys.
 */
package com.zalverix.primaryportdrives.release.http.body;

import android.support.annotation.Keep;

@Keep
public class DeviceRegist {

    /**
     * The two int fields default to 0 when never set, and the string fields default to null.
     */
    private int userSource;
    private int p;
    private String os;
    private String channel;
    private String cver;
    private String mid;
    private String memo;
    private String canal;

    public String getCanal() {
        return canal;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCver() {
        return cver;
    }

    public void setCver(String cver) {
        this.cver = cver;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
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
}
