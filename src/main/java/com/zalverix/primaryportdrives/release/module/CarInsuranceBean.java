/*
 * Describes one insurance policy: identifier, type code, policy number, insurer code, name and
 * label, start and expiry timestamps, and picture. Every String getter maps null to an empty
 * string. The long dates read as 0 when unset. It is Serializable so a policy can be handed on
 * whole.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class CarInsuranceBean implements Serializable {

    private String uuid;
    /**
     * A numeric type code; 0 is also what an unset value reads as.
     */
    private int insuranceType;
    private String policyNumber;
    /**
     * This code and the label below are stored independently, so setting one does not update the
     * other.
     */
    private int insuranceCompanyType;
    private String insuranceCompanyName;
    private String insuranceCompanyTypeText;
    /**
     * The start and expiry values are longs in a unit chosen by whoever fills them. Nothing here
     * checks that the start comes before the expiry.
     */
    private long insuranceStartDate;
    private long insuranceExpiryDate;
    /**
     * The policy picture is a string reference, returned as "" when missing.
     */
    private String policyPic;

    public String getInsuranceCompanyName() {
        return insuranceCompanyName==null?"":insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public String getUuid() {
        return uuid==null?"":uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(int insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getPolicyNumber() {
        return policyNumber==null?"":policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public int getInsuranceCompanyType() {
        return insuranceCompanyType;
    }

    public void setInsuranceCompanyType(int insuranceCompanyType) {
        this.insuranceCompanyType = insuranceCompanyType;
    }

    public String getInsuranceCompanyTypeText() {
        return insuranceCompanyTypeText==null?"":insuranceCompanyTypeText;
    }

    public void setInsuranceCompanyTypeText(String insuranceCompanyTypeText) {
        this.insuranceCompanyTypeText = insuranceCompanyTypeText;
    }

    public long getInsuranceStartDate() {
        return insuranceStartDate;
    }

    public void setInsuranceStartDate(long insuranceStartDate) {
        this.insuranceStartDate = insuranceStartDate;
    }

    public long getInsuranceExpiryDate() {
        return insuranceExpiryDate;
    }

    public void setInsuranceExpiryDate(long insuranceExpiryDate) {
        this.insuranceExpiryDate = insuranceExpiryDate;
    }

    public String getPolicyPic() {
        return policyPic==null?"":policyPic;
    }

    public void setPolicyPic(String policyPic) {
        this.policyPic = policyPic;
    }
}
