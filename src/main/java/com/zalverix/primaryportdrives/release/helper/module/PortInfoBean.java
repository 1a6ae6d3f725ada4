/*
 * Holds one port-side record (contact, site, port, wharf, vessel and voyage data, plus three date
 * values) as private fields, each with a getter and a setter, and no other logic. Most string
 * getters turn an unset value into an empty string, so callers can display them without null
 * checks. The site name getter substitutes the placeholder 暂无 instead. The three id getters return
 * the stored value unchanged, null included. The long date fields start at 0 and are returned as
 * stored.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.tools.StringUtils;

@Keep
public class PortInfoBean {
    private String contactName;
    private String contactPhone;
    private String siteAddressRegion;
    private long orderOffDate;
    private long portOffDate;
    private long vesselDate;
    private String voyageNum;
    private String siteName;
    private String portName;
    private String portId;
    private String wharfId;
    private String siteId;
    private String vesselNameCh;
    private String wharfName;

    public String getContactName() {
        return contactName == null ? "" : contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone == null ? "" : contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getSiteAddressRegion() {
        return siteAddressRegion == null ? "" : siteAddressRegion;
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

    public long getPortOffDate() {
        return portOffDate;
    }

    public void setPortOffDate(long portOffDate) {
        this.portOffDate = portOffDate;
    }

    public long getVesselDate() {
        return vesselDate;
    }

    public void setVesselDate(long vesselDate) {
        this.vesselDate = vesselDate;
    }

    public String getVoyageNum() {
        return voyageNum == null ? "" : voyageNum;
    }

    public void setVoyageNum(String voyageNum) {
        this.voyageNum = voyageNum;
    }

    public String getSiteName() {
        // Unlike the other name getters, this returns the placeholder 暂无, not an empty string,
        // whenever StringUtils.isEmpty reports the name empty.
        return StringUtils.isEmpty(siteName) ? "暂无" : siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getPortName() {
        return portName == null ? "" : portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getPortId() {
        // The three id getters have no null guard, so callers that compare or pass these ids on
        // must handle null themselves.
        return portId;
    }

    public void setPortId(String portId) {
        this.portId = portId;
    }

    public String getWharfId() {
        return wharfId;
    }

    public void setWharfId(String wharfId) {
        this.wharfId = wharfId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getVesselNameCh() {
        return vesselNameCh == null ? "" : vesselNameCh;
    }

    public void setVesselNameCh(String vesselNameCh) {
        this.vesselNameCh = vesselNameCh;
    }

    public String getWharfName() {
        return wharfName == null ? "" : wharfName;
    }

    public void setWharfName(String wharfName) {
        this.wharfName = wharfName;
    }
}
