/*
 * Each field has one getter and one setter that pass the value straight through, with no checks or
 * defaults, so any field missing from the payload reads back as null.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * The real-name certification on file: name, id number and the urls of the two id card photos
 * and the personal photo.
 */
@Keep
public class IDCardBean {

    private String realName;
    private String identityNo;
    /**
     * The three picture fields are independent: setting one never touches the others, so a partly
     * filled set of photos can sit here.
     */
    private String identityFrontPic;
    private String identityBackPic;
    private String personalRealPhoto;
    /**
     * Reason given when the review failed.
     */
    private String remark;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getIdentityFrontPic() {
        return identityFrontPic;
    }

    public void setIdentityFrontPic(String identityFrontPic) {
        this.identityFrontPic = identityFrontPic;
    }

    public String getIdentityBackPic() {
        return identityBackPic;
    }

    public void setIdentityBackPic(String identityBackPic) {
        this.identityBackPic = identityBackPic;
    }

    public String getPersonalRealPhoto() {
        return personalRealPhoto;
    }

    public void setPersonalRealPhoto(String personalRealPhoto) {
        this.personalRealPhoto = personalRealPhoto;
    }

    /**
     * Returns null rather than an empty string when no reason was given, unlike the text getters
     * of MsgListBean.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
