/*
 * Represents one application between a user and another party, with name, mobile, owner type,
 * numeric status and picture. getStatusText and getColor both switch on status, and both use
 * isCompany, which is true only when ownerType is 2. That gives two viewpoints: for a company the
 * texts describe its own sent request, otherwise they describe a decision on a received one.
 * Status values other than 0, 1 and 2 fall through to defaults.
 */
package com.zalverix.primaryportdrives.release.module;

import android.graphics.Color;
import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ApplyBean implements Serializable {

    private int id;
    private String name;
    private String mobile;
    private int ownerType;
    private String ownerTypeText;
    private int status;
    private String userId;
    private String headPic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // A null name or mobile becomes a fixed placeholder text rather than an empty string,
        // unlike the other getters here.
        return name==null?"暂无":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile==null?"暂无":mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOwnerTypeText() {
        return ownerTypeText==null?"":ownerTypeText;
    }

    public void setOwnerTypeText(String ownerTypeText) {
        this.ownerTypeText = ownerTypeText;
    }


    public String getUserId() {
        return userId==null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadPic() {
        return headPic==null?"":headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    /**
     * Returns an empty string for any status outside 0 to 2. For example, status 1 with ownerType
     * 2 takes the company wording of case 1, while status 3 leaves text as "".
     */
    public String getStatusText() {
        String text="";
        switch (getStatus()){
            case 0:
                text=isCompany()?"已发送，等待对方确认...":"同意";
                break;
            case 1:
                text=isCompany()?"对方已同意你的申请":"已同意该申请";
                break;
            case 2:
                text=isCompany()?"对方拒绝了你的申请.":"已拒绝该申请";
                break;
        }
        return text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only ownerType 2 counts as a company; 0, 1 and any other value do not.
     */
    public boolean isCompany(){
        return getOwnerType()==2;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Color starts at -1, which as an ARGB int is opaque white. Status 0 gives the blue-coded
     * color only for a company and -1 otherwise, status 1 gives the same color for both sides,
     * status 2 gives the red-coded one, and any other status keeps -1. For example, status 0 with
     * ownerType 1 returns -1.
     */
    public int getColor(){
        int color=-1;
        switch (getStatus()){
            case 0:
                color=isCompany()? Color.parseColor("#0082d7"):-1;
                break;
            case 1:
                color= Color.parseColor("#0082d7");
                break;
            case 2:
                color=Color.parseColor("#ce0101");
                break;
        }
        return color;
    }
}
