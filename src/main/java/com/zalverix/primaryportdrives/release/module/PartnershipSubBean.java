package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A partner company or fleet member (partnership list, company search): who it is and how to
 * reach it. As a row of the partnership list it is level 1 (PartnershipAdapter.TYPE_LEVEL_1).
 */
@Keep
public class PartnershipSubBean implements MultiItemEntity {

    private String userId;
    private String name;
    private String companyName;
    private String mobile;
    private String headPic;

    @Override
    public int getItemType() {
        return 1;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
