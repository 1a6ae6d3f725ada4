/*
 * Holds a company verification record: company type code and label, legal person and ID number,
 * auth type, licence number and picture, auth status code and label, name, user identifier and
 * road permit number and picture. Every String getter returns "" for null, and the int codes read
 * as 0 until set. It is kept as-is when the code is shrunk.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

@Keep
public class CompanyIdentifyBean {
    /**
     * Numeric code and display text are separate fields, and the class does not derive one from
     * the other.
     */
    private int companyType;
    private String companyTypeText;
    private String legalPerson;
    private String legalPersonIdentityNo;
    /**
     * An auth type code with no mapping in this class.
     */
    private int userAuthType;
    private String licensePic;
    private String licenseNo;
    /**
     * The status code and status text are set separately, so they can disagree if only one is
     * updated.
     */
    private int authStatus;
    private String authStatusText;
    private String name;
    private String userUuid;
    /**
     * The road permit number and picture are returned as "" when absent, like the business licence
     * pair.
     */
    private String roadPermitNo;
    private String roadPermitPic;

    public String getLicenseNo() {
        return licenseNo==null?"":licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getRoadPermitPic() {
        return roadPermitPic==null?"":roadPermitPic;
    }

    public void setRoadPermitPic(String roadPermitPic) {
        this.roadPermitPic = roadPermitPic;
    }

    public int getUserAuthType() {
        return userAuthType;
    }

    public void setUserAuthType(int userAuthType) {
        this.userAuthType = userAuthType;
    }

    public String getLicensePic() {
        return licensePic==null?"":licensePic;
    }

    public void setLicensePic(String licensePic) {
        this.licensePic = licensePic;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthStatusText() {
        return authStatusText==null?"":authStatusText;
    }

    public void setAuthStatusText(String authStatusText) {
        this.authStatusText = authStatusText;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserUuid() {
        return userUuid==null?"":userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getRoadPermitNo() {
        return roadPermitNo==null?"":roadPermitNo;
    }

    public void setRoadPermitNo(String roadPermitNo) {
        this.roadPermitNo = roadPermitNo;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public String getCompanyTypeText() {
        return companyTypeText==null?"":companyTypeText;
    }

    public void setCompanyTypeText(String companyTypeText) {
        this.companyTypeText = companyTypeText;
    }

    public String getLegalPerson() {
        return legalPerson==null?"":legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getLegalPersonIdentityNo() {
        return legalPersonIdentityNo==null?"":legalPersonIdentityNo;
    }

    public void setLegalPersonIdentityNo(String legalPersonIdentityNo) {
        this.legalPersonIdentityNo = legalPersonIdentityNo;
    }
}
