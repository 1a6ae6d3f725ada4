/*
 * Describes one insurance policy: its type and company codes with display texts, expiry text,
 * policy number, picture path, and a list of further policies of the same type, so policies can
 * nest to any depth. String getters return "" for null and getList returns an empty list for null,
 * so a caller can walk the tree without null checks. Implementing Serializable lets Java
 * serialization write the whole tree, provided the stored list is itself serializable.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class MyInsuranceListBean implements Serializable {
    /**
     * uuid : 0002
     * insuranceTypeEnum : 1
     * insuranceTypeText : 车辆强制保险
     * insuranceCompanyTypeEnum : 1
     * insuranceCompanyTypeText : 中国人保
     * insuranceExpiryDate : 2018年3月8日
     * policyNumber : P12212121
     * policyPic : /picture/param/insurance/2017-01-25/26411485347172013_lol.jpg
     * list : [{"uuid":"0001","insuranceTypeEnum":1,"insuranceTypeText":"车辆强制保险","insuranceCompanyTypeEnum":1,"insuranceCompanyTypeText":"中国人保","insuranceExpiryDate":"2018年3月8日","policyNumber":"P12212121","policyPic":"/picture/param/insurance/2017-01-25/26411485346784024_lol.jpg","list":[]}]
     */

    private String uuid;
    private int insuranceTypeEnum;
    private String insuranceTypeText;
    private int insuranceCompanyTypeEnum;
    private String insuranceCompanyTypeText;
    /**
     * Kept as display text rather than a numeric date, so it cannot be compared or sorted without
     * parsing.
     */
    private String insuranceExpiryDate;
    private String policyNumber;
    private String policyPic;
    /**
     * Each element is another MyInsuranceListBean; the sample shows a child whose own list is
     * empty, which ends the nesting.
     */
    private List<MyInsuranceListBean> list;

    public String getUuid() {
        return uuid == null ? "" :uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getInsuranceTypeEnum() {
        return insuranceTypeEnum;
    }

    public void setInsuranceTypeEnum(int insuranceTypeEnum) {
        this.insuranceTypeEnum = insuranceTypeEnum;
    }

    public String getInsuranceTypeText() {
        return insuranceTypeText == null ? "" :insuranceTypeText;
    }

    public void setInsuranceTypeText(String insuranceTypeText) {
        this.insuranceTypeText = insuranceTypeText;
    }

    public int getInsuranceCompanyTypeEnum() {
        return insuranceCompanyTypeEnum;
    }

    public void setInsuranceCompanyTypeEnum(int insuranceCompanyTypeEnum) {
        this.insuranceCompanyTypeEnum = insuranceCompanyTypeEnum;
    }

    public String getInsuranceCompanyTypeText() {
        return insuranceCompanyTypeText == null ? "" :insuranceCompanyTypeText;
    }

    public void setInsuranceCompanyTypeText(String insuranceCompanyTypeText) {
        this.insuranceCompanyTypeText = insuranceCompanyTypeText;
    }

    public String getInsuranceExpiryDate() {
        return insuranceExpiryDate == null ? "" :insuranceExpiryDate;
    }

    public void setInsuranceExpiryDate(String insuranceExpiryDate) {
        this.insuranceExpiryDate = insuranceExpiryDate;
    }

    public String getPolicyNumber() {
        return policyNumber == null ? "" :policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getPolicyPic() {
        return policyPic == null ? "" :policyPic;
    }

    public void setPolicyPic(String policyPic) {
        this.policyPic = policyPic;
    }

    public List<MyInsuranceListBean> getList() {
        // A null list yields a new empty ArrayList on every call that is never stored, so items
        // added to it are lost; pass a list to setList to keep them. A stored list is returned as
        // is, so changes to it are visible to this bean.
        if (list == null){
            return new ArrayList<>();
        }else {
            return list;
        }
    }

    public void setList(List<MyInsuranceListBean> list) {
        this.list = list;
    }


}
