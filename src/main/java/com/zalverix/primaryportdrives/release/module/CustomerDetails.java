/*
 * Carries a customer profile: user id, a second user id, friend flag code and text, auth status
 * code and text, name, head picture, signature and native place. Every getter returns "" for a
 * null string, and the int codes read as 0 until set. Getters are grouped before setters, and the
 * class is kept intact during code shrinking.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

@Keep
public class CustomerDetails {

    private String userId;
    /**
     * A second user identifier held alongside userId, and like it returned as "" when null.
     */
    private String hxUserId;
    /**
     * The friend code is paired with a separate text field, and nothing here keeps the two in
     * sync.
     */
    private int isFriendEnum;
    private String isFriendEnumText;
    /**
     * The auth status code reads as 0 when unset, and its text is handled separately.
     */
    private int authStatus;
    private String authStatusText;
    private String name;
    private String headPic;
    private String personalSignature;
    private String nativePlace;

    public String getUserId() {
        return userId==null?"":userId;
    }

    public String getHxUserId() {
        return hxUserId==null?"":hxUserId;
    }

    public int getIsFriendEnum() {
        return isFriendEnum;
    }

    public String getIsFriendEnumText() {
        return isFriendEnumText==null?"":isFriendEnumText;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getAuthStatusText() {
        return authStatusText==null?"":authStatusText;
    }

    public String getName() {
        return name==null?"":name;
    }

    public String getHeadPic() {
        return headPic==null?"":headPic;
    }

    public String getPersonalSignature() {
        return personalSignature==null?"":personalSignature;
    }

    public String getNativePlace() {
        return nativePlace==null?"":nativePlace;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHxUserId(String hxUserId) {
        this.hxUserId = hxUserId;
    }

    public void setIsFriendEnum(int isFriendEnum) {
        this.isFriendEnum = isFriendEnum;
    }

    public void setIsFriendEnumText(String isFriendEnumText) {
        this.isFriendEnumText = isFriendEnumText;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthStatusText(String authStatusText) {
        this.authStatusText = authStatusText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }
}
