/*
 * Holds partnership summary data: three counts, a token and two lists of PartnershipSubBean, each
 * reached through a plain getter and setter. Unlike OrderListModule and OrderModule, the getters
 * return fields exactly as stored, so the token and both lists can come back null and callers must
 * check.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class PartnershipData {
    /**
     * The counts are set independently of the lists; nothing here keeps companyCount equal to
     * companyList.size() or fleetCount equal to fleetList.size().
     */
    private int companyCount;
    private int fleetCount;
    private int applyCount;
    private String token;
    private List<PartnershipSubBean> fleetList;
    private List<PartnershipSubBean> companyList;

    public int getCompanyCount() {
        return companyCount;
    }

    public void setCompanyCount(int companyCount) {
        this.companyCount = companyCount;
    }

    public int getFleetCount() {
        return fleetCount;
    }

    public void setFleetCount(int fleetCount) {
        this.fleetCount = fleetCount;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<PartnershipSubBean> getFleetList() {
        return fleetList;
    }

    public void setFleetList(List<PartnershipSubBean> fleetList) {
        this.fleetList = fleetList;
    }

    public List<PartnershipSubBean> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<PartnershipSubBean> companyList) {
        this.companyList = companyList;
    }
}
