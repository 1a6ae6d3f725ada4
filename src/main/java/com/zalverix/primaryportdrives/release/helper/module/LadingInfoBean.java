/*
 * Holds one lading record as plain fields with getters and setters: long date values, int
 * identifiers and display strings. Every String getter but getContactName swaps "" in for null, so
 * those never return null. getContactName instead returns "暂无" for any name StringUtils.isEmpty
 * counts as empty. Long and int getters return the stored value, 0 when never set, and nothing is
 * derived across fields.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.tools.StringUtils;

@Keep
public class LadingInfoBean {

    /**
     * Dates are stored as long values with no conversion here; a date never set reads as 0, so a
     * caller cannot tell it from a stored 0.
     */
    private long orderOffDate;
    private long arrivePortDate;
    private long portOffDate;
    private String contactPhone;
    private String contactName;
    private String voyageNum;
    private String dischargePortCh;
    private String portName;
    /**
     * portId, wharfId and siteId are ints that read 0 when unset, so 0 cannot be told apart from a
     * missing id.
     */
    private int portId;
    private String ladingNo;
    private String loadingPortCh;
    private String vesselNameCh;
    private String vesselCompany;
    private int wharfId;
    private int siteId;
    private String siteAddressDetail;
    private String siteAddressRegion;
    private int id;
    private long vesselDate;
    private String wharfName;

    /**
     * Region and detail are stored separately and never joined here; a caller combining them gets
     * "" for a missing part.
     */
    public String getSiteAddressRegion() {
        return siteAddressRegion == null?"":siteAddressRegion;
    }

    public void setSiteAddressRegion(String siteAddressRegion) {
        this.siteAddressRegion = siteAddressRegion;
    }

    public long getOrderOffDate() {
        return orderOffDate;
    }

    public void setOrderOffDate(long orderOffDate) {
        this.orderOffDate = orderOffDate;
    }

    public long getArrivePortDate() {
        return arrivePortDate;
    }

    public void setArrivePortDate(long arrivePortDate) {
        this.arrivePortDate = arrivePortDate;
    }

    private String siteName;

    /**
     * Returns "" for a null code, so an empty result means either unset or set to "".
     */
    public String getSiteValidateCode() {
        return siteValidateCode ==null?"":siteValidateCode;
    }

    public void setSiteValidateCode(String siteValidateCode) {
        this.siteValidateCode = siteValidateCode;
    }

    private String siteValidateCode;

    public String getContactName() {
        // This is the only getter here that uses StringUtils.isEmpty and "暂无"; a name counted
        // empty shows as that text, while the setter keeps the raw value.
        return StringUtils.isEmpty(contactName) ? "暂无":contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getVoyageNum() {
        return voyageNum == null?"":voyageNum;
    }

    public void setVoyageNum(String voyageNum) {
        this.voyageNum = voyageNum;
    }

    public String getSiteName() {
        return siteName == null?"":siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getPortName() {
        return portName == null?"":portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public int getPortId() {
        return portId;
    }

    public void setPortId(int portId) {
        this.portId = portId;
    }

    public String getLoadingPortCh() {
        return loadingPortCh == null ? "":loadingPortCh;
    }

    public void setLoadingPortCh(String loadingPortCh) {
        this.loadingPortCh = loadingPortCh;
    }

    public String getLadingNo() {
        return ladingNo == null?"":ladingNo;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }

    public String getVesselNameCh() {
        return vesselNameCh == null?"":vesselNameCh;
    }

    public void setVesselNameCh(String vesselNameCh) {
        this.vesselNameCh = vesselNameCh;
    }

    public String getVesselCompany() {
        return vesselCompany == null? "":vesselCompany;
    }

    public void setVesselCompany(String vesselCompany) {
        this.vesselCompany = vesselCompany;
    }

    public int getWharfId() {
        return wharfId;
    }

    public void setWharfId(int wharfId) {
        this.wharfId = wharfId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getSiteAddressDetail() {
        return siteAddressDetail==null?"":siteAddressDetail;
    }

    public void setSiteAddressDetail(String siteAddressDetail) {
        this.siteAddressDetail = siteAddressDetail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    //离港时间
    public long getPortOffDate() {
        return portOffDate;
    }

    public void setPortOffDate(long portOffDate) {
        this.portOffDate = portOffDate;
    }

    /**
     * Returns "" for null, so the phone text can be shown without a null check.
     */
    public String getContactPhone() {
        return contactPhone == null ? "" : contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getDischargePortCh() {
        return dischargePortCh == null ? "" : dischargePortCh;
    }

    public void setDischargePortCh(String dischargePortCh) {
        this.dischargePortCh = dischargePortCh;
    }

    /**
     * vesselDate is a separate long from portOffDate and arrivePortDate; nothing here orders or
     * checks them against each other.
     */
    public long getVesselDate() {
        return vesselDate;
    }

    public void setVesselDate(long vesselDate) {
        this.vesselDate = vesselDate;
    }

    public String getWharfName() {
        return wharfName == null ? "":wharfName;
    }

    public void setWharfName(String wharfName) {
        this.wharfName = wharfName;
    }
}
