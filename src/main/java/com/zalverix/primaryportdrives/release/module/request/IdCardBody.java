/*
 * Holds identity card details as a plain holder. Every String getter turns null into an empty
 * string, while the int and long fields read 0 when never set. The isEdit flag sits alongside the
 * card data, and toString reports the raw fields rather than the getters.
 */
package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

@Keep
public class IdCardBody {
    private String realName;
    private String identityNo;
    private String identityFrontPic;
    private String identityBackPic;
    private String personalRealPhoto;
    private String ethnic;
    private int sex;
    /**
     * A boolean named with an "is" prefix, so its accessors are isEdit and setEdit; it defaults to
     * false.
     */
    private boolean isEdit;
    /**
     * validityStartTime and validityEndTime are plain longs with no check that the start comes
     * before the end. Both hold 0 when never set.
     */
    private long validityStartTime;
    private long validityEndTime;
    private String nativePlace;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getRealName() {
        return realName==null?"":realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdentityNo() {
        return identityNo==null?"":identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getIdentityFrontPic() {
        return identityFrontPic==null?"":identityFrontPic;
    }

    public void setIdentityFrontPic(String identityFrontPic) {
        this.identityFrontPic = identityFrontPic;
    }

    public String getIdentityBackPic() {
        return identityBackPic==null?"":identityBackPic;
    }

    public void setIdentityBackPic(String identityBackPic) {
        this.identityBackPic = identityBackPic;
    }

    public String getPersonalRealPhoto() {
        return personalRealPhoto==null?"":personalRealPhoto;
    }

    public void setPersonalRealPhoto(String personalRealPhoto) {
        this.personalRealPhoto = personalRealPhoto;
    }

    public String getEthnic() {
        return ethnic==null?"":ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getValidityStartTime() {
        return validityStartTime;
    }

    public void setValidityStartTime(long validityStartTime) {
        this.validityStartTime = validityStartTime;
    }

    public long getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(long validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public String getNativePlace() {
        return nativePlace ==null?"": nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so a null string prints as null here even though its getter
        // would return an empty string. isEdit is left out of the output.
        return "IdCardBody{" +
                "realName='" + realName + '\'' +
                ", identityNo='" + identityNo + '\'' +
                ", identityFrontPic='" + identityFrontPic + '\'' +
                ", identityBackPic='" + identityBackPic + '\'' +
                ", personalRealPhoto='" + personalRealPhoto + '\'' +
                ", ethnic='" + ethnic + '\'' +
                ", sex=" + sex +
                ", validityStartTime=" + validityStartTime +
                ", validityEndTime=" + validityEndTime +
                ", nativePlace='" + nativePlace + '\'' +
                '}';
    }
}
