/*
 * Waybill detail record carrying vessel, factory, site, forwarder, driver and status data, plus
 * lists of goods, attachments, exceptions and status history. Most String getters swap a null or
 * empty field for "-" so screens can bind them directly. getVesselTime instead swaps in "0" and
 * writes it back, while the numeric getters and a few String getters return raw values. Because
 * the class is Serializable, an instance and its lists can be passed whole, and StatusRecordBean
 * holds each history entry with its own pictures.
 */
package com.zalverix.primaryportdrives.release.module;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransportationDetailsEntity implements Serializable {

    private String vesselName;
    private String voyageNum;
    private String vesselTime;

    /**
     * An int flag with no range check that reads 0 when unset, the same as isAbnormal and
     * isEvaluate.
     */
    private int isCostEntryCompleted;

    public int getIsCostEntryCompleted() {
        return isCostEntryCompleted;
    }

    public void setIsCostEntryCompleted(int isCostEntryCompleted) {
        this.isCostEntryCompleted = isCostEntryCompleted;
    }


    private String contractUrl;//运输合同地址
    /**
     * Returned raw, with no "-" fallback, so it may be null.
     */
    public String getContractUrl() {
        return contractUrl;
    }
    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }



    /**
     * 是否有异常
     */
    private int isAbnormal;
    //** 是否评价 */
    private int isEvaluate;

    /**
     * Returned as stored and not derived from exceptionInfoApp, so a non-empty exception list and
     * a 0 flag can coexist.
     */
    public int getIsAbnormal() {
        return isAbnormal;
    }

    public void setIsAbnormal(int isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    /**
     * 附件信息
     */
    private List<WayBillEnclosureInfoAppEntity> enclosureInfoApp = new ArrayList<>();

    /**
     * The list starts as an empty ArrayList, so this returns non-null by default, but
     * setEnclosureInfoApp accepts null and then this returns null. The field itself is returned,
     * so a caller that adds to it changes this object.
     */
    public List<WayBillEnclosureInfoAppEntity> getEnclosureInfoApp() {
        return enclosureInfoApp;
    }

    public void setEnclosureInfoApp(List<WayBillEnclosureInfoAppEntity> enclosureInfoApp) {
        this.enclosureInfoApp = enclosureInfoApp;
    }

    /**
     * 异常信息
     */
    private List<WayBillExceptionInfoAppEntity> exceptionInfoApp = new ArrayList<>();

    /**
     * Same defaults as the attachment list: non-null and empty until a setter replaces it,
     * possibly with null. When the entity is serialized, every element present must itself be
     * Serializable, or writing throws NotSerializableException.
     */
    public List<WayBillExceptionInfoAppEntity> getExceptionInfoApp() {
        return exceptionInfoApp;
    }

    public void setExceptionInfoApp(List<WayBillExceptionInfoAppEntity> exceptionInfoApp) {
        this.exceptionInfoApp = exceptionInfoApp;
    }



    /**
     * 是否评论
     */
    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }



    /**
     * Null and "" both map to "-" through TextUtils.isEmpty, while a blank string such as " " is
     * returned as is. The stored field is left unchanged.
     */
    public String getVesselName() {
        if (TextUtils.isEmpty(vesselName)){
            return "-";
        }
        return vesselName;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    public String getVoyageNum() {
        if (TextUtils.isEmpty(voyageNum)){
            return "-";
        }
        return voyageNum;
    }

    public void setVoyageNum(String voyageNum) {
        this.voyageNum = voyageNum;
    }

    /**
     * Unlike the dash getters, this writes "0" back into the field when it is null or "", so after
     * the first read the object holds "0" and a serialized copy carries it too. This time stays a
     * String, while the other times in this class are longs.
     */
    public String getVesselTime() {
        if (vesselTime==null||"".equals(vesselTime)){
            vesselTime = "0";
        }
        return vesselTime;
    }

    public void setVesselTime(String vesselTime) {
        this.vesselTime = vesselTime;
    }

    /**
     * The long times (arriveSiteTime, documentaryOffDate, cutOffDate, suitcasetTime) are stored as
     * given and read 0 when unset, and no getter substitutes a placeholder.
     */
    private long arriveSiteTime;
    private String authorizeName;
    private String factoryContacts;
    /**
     * The int codes waybillSource, transportDirection, status and driverType are returned raw, 0
     * when unset, with no range check.
     */
    private int waybillSource;
    private String siteAddress;

    /**
     * 工厂名称
     */
    private String factoryName;
    /**
     * 工厂联系方式
     */
    private String factoryContactsMobile;
    private int transportDirection;
    private String contactsMobile;
    private String forwarderUuid;
    private String carNumber;
    private String contactsTel;
    private String port;
    private String driverName;
    /**
     * Holds the numeric state, while statusText is separate and read with a "-" fallback, so the
     * two are not kept in sync here.
     */
    private int status;
    private String containerNo;
    private String forwarderName;
    private String totalFreight;
    private String siteName;
    private String contactsName;
    private String ladingNo;
    private String portArea;
    private String authorizeUuid;
    private String siteContacts;
    private String waybillUuid;
    private String wharf;
    private String siteContactsMobile;
    private String contactsQQ;

    /**
     * Has no "-" fallback, unlike carNumber, so a missing trailer reads as null.
     */
    private String trailerNumber;
    private String requirement;
    private String factoryAddress;
    private int driverType;
    private long documentaryOffDate;

    private String statusText;
    private String driverPhone;
    private String siteProvinceCity;

    private long suitcasetTime;

    /**
     * Left null until set, like goodsInfo, unlike the two lists initialized above, so callers that
     * iterate over it must check for null.
     */
    private List<StatusRecordBean> statusRecord;

    public String getTrailerNumber() {
        return trailerNumber;
    }

    public void setTrailerNumber(String trailerNumber) {
        this.trailerNumber = trailerNumber;
    }

    public String getRequirement() {
        if (TextUtils.isEmpty(requirement)){
            return "-";
        }
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getFactoryAddress() {
        if (TextUtils.isEmpty(factoryAddress)){
            return "-";
        }
        return factoryAddress;
    }

    public void setFactoryAddress(String factoryAddress) {
        this.factoryAddress = factoryAddress;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public long getDocumentaryOffDate() {
        return documentaryOffDate;
    }

    public void setDocumentaryOffDate(long documentaryOffDate) {
        this.documentaryOffDate = documentaryOffDate;
    }



    /**
     * Null until setGoodsInfo runs; the getter returns it without a fallback.
     */
    private List<WayBillGoodsInfoEntity> goodsInfo;


    public String getStatusText() {
        if (TextUtils.isEmpty(statusText)){
            return "-";
        }
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Returned raw, so null when unset, whereas getContactsMobile and the other contact getters
     * give "-".
     */
    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getSiteProvinceCity() {
        if (TextUtils.isEmpty(siteProvinceCity)){
            return "-";
        }
        return siteProvinceCity;
    }

    public void setSiteProvinceCity(String siteProvinceCity) {
        this.siteProvinceCity = siteProvinceCity;
    }

    public long getSuitcasetTime() {
        return suitcasetTime;
    }

    public void setSuitcasetTime(long suitcasetTime) {
        this.suitcasetTime = suitcasetTime;
    }

    public List<StatusRecordBean> getStatusRecord() {
        return statusRecord;
    }

    public void setStatusRecord(List<StatusRecordBean> statusRecord) {
        this.statusRecord = statusRecord;
    }




    public List<WayBillGoodsInfoEntity> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(List<WayBillGoodsInfoEntity> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getAuthorizeName() {
        if (TextUtils.isEmpty(authorizeName)){
            return "-";
        }
        return authorizeName;
    }

    public void setAuthorizeName(String authorizeName) {
        this.authorizeName = authorizeName;
    }

    public String getFactoryProvinceCity() {
        if (TextUtils.isEmpty(factoryProvinceCity)){
            return "-";
        }
        return factoryProvinceCity;
    }

    public void setFactoryProvinceCity(String factoryProvinceCity) {
        this.factoryProvinceCity = factoryProvinceCity;
    }

    /**
     * Declared after its accessors; Java resolves fields regardless of position, so moving this
     * line changes nothing.
     */
    private String factoryProvinceCity;
    /**
     * 预计截关时间
     */
    private long cutOffDate;

    public long getCutOffDate() {
        return cutOffDate;
    }

    public void setCutOffDate(long cutOffDate) {
        this.cutOffDate = cutOffDate;
    }

    public long getArriveSiteTime() {
        return arriveSiteTime;
    }

    public void setArriveSiteTime(long arriveSiteTime) {
        this.arriveSiteTime = arriveSiteTime;
    }

    public String getFactoryContacts() {
        if (TextUtils.isEmpty(factoryContacts)){
            return "-";
        }
        return factoryContacts;
    }

    public void setFactoryContacts(String factoryContacts) {
        this.factoryContacts = factoryContacts;
    }

    public int getWaybillSource() {
        return waybillSource;
    }

    public void setWaybillSource(int waybillSource) {
        this.waybillSource = waybillSource;
    }

    public String getSiteAddress() {
        if (TextUtils.isEmpty(siteAddress)){
            return "-";
        }
        return siteAddress;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public String getFactoryName() {
        if (TextUtils.isEmpty(factoryName)){
            return "-";
        }
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getFactoryContactsMobile() {
        if (TextUtils.isEmpty(factoryContactsMobile)){
            return "-";
        }
        return factoryContactsMobile;
    }

    public void setFactoryContactsMobile(String factoryContactsMobile) {
        this.factoryContactsMobile = factoryContactsMobile;
    }

    public int getTransportDirection() {
        return transportDirection;
    }

    public void setTransportDirection(int transportDirection) {
        this.transportDirection = transportDirection;
    }

    public String getContactsMobile() {
        if (TextUtils.isEmpty(contactsMobile)){
            return "-";
        }
        return contactsMobile;
    }

    public void setContactsMobile(String contactsMobile) {
        this.contactsMobile = contactsMobile;
    }

    /**
     * Identifier getters also return "-" when empty, so testing the result with TextUtils.isEmpty
     * never detects a missing uuid; a caller must compare against "-", as with getAuthorizeUuid
     * and getWaybillUuid.
     */
    public String getForwarderUuid() {
        if (TextUtils.isEmpty(forwarderUuid)){
            return "-";
        }
        return forwarderUuid;
    }

    public void setForwarderUuid(String forwarderUuid) {
        this.forwarderUuid = forwarderUuid;
    }

    public String getCarNumber() {
        if (TextUtils.isEmpty(carNumber)){
            return "-";
        }
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getContactsTel() {
        if (TextUtils.isEmpty(contactsTel)){
            return "-";
        }
        return contactsTel;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }

    public String getPort() {
        if (TextUtils.isEmpty(port)){
            return "-";
        }
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getDriverName() {
        if (TextUtils.isEmpty(driverName)){
            return "-";
        }
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContainerNo() {
        if (TextUtils.isEmpty(containerNo)){
            return "-";
        }
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public String getForwarderName() {
        if (TextUtils.isEmpty(forwarderName)){
            return "-";
        }
        return forwarderName;
    }

    public void setForwarderName(String forwarderName) {
        this.forwarderName = forwarderName;
    }

    /**
     * Kept as text and returned unparsed, and an empty value reads as "-", so any numeric parse of
     * the result must handle "-".
     */
    public String getTotalFreight() {
        if (TextUtils.isEmpty(totalFreight)){
            return "-";
        }
        return totalFreight;
    }

    public void setTotalFreight(String totalFreight) {
        this.totalFreight = totalFreight;
    }

    public String getSiteName() {
        if (TextUtils.isEmpty(siteName)){
            return "-";
        }
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getContactsName() {
        if (TextUtils.isEmpty(contactsName)){
            return "-";
        }
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getLadingNo() {
        if (TextUtils.isEmpty(ladingNo)){
            return "-";
        }
        return ladingNo;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }

    public String getPortArea() {
        if (TextUtils.isEmpty(portArea)){
            return "-";
        }
        return portArea;
    }

    public void setPortArea(String portArea) {
        this.portArea = portArea;
    }

    public String getAuthorizeUuid() {
        if (TextUtils.isEmpty(authorizeUuid)){
            return "-";
        }
        return authorizeUuid;
    }

    public void setAuthorizeUuid(String authorizeUuid) {
        this.authorizeUuid = authorizeUuid;
    }

    public String getSiteContacts() {
        if (TextUtils.isEmpty(siteContacts)){
            return "-";
        }
        return siteContacts;
    }

    public void setSiteContacts(String siteContacts) {
        this.siteContacts = siteContacts;
    }

    public String getWaybillUuid() {
        if (TextUtils.isEmpty(waybillUuid)){
            return "-";
        }
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public String getWharf() {
        if (TextUtils.isEmpty(wharf)){
            return "-";
        }
        return wharf;
    }

    public void setWharf(String wharf) {
        this.wharf = wharf;
    }

    public String getSiteContactsMobile() {
        if (TextUtils.isEmpty(siteContactsMobile)){
            return "-";
        }
        return siteContactsMobile;
    }

    public void setSiteContactsMobile(String siteContactsMobile) {
        this.siteContactsMobile = siteContactsMobile;
    }

    public String getContactsQQ() {
        if (TextUtils.isEmpty(contactsQQ)){
            return "-";
        }
        return contactsQQ;
    }

    public void setContactsQQ(String contactsQQ) {
        this.contactsQQ = contactsQQ;
    }

    /**
     * One entry of the status history: status code and text, update time, two int flags and
     * attached pictures. All its getters return fields raw, so the strings and pictureInfo may be
     * null. It is Serializable, so the enclosing entity can serialize statusRecord.
     */
    public static class StatusRecordBean implements Serializable{

        //是否迟到
        private int isLate;
        //是否点外
        private int isDot;

        /**
         * isLate and isDot are plain ints returned as stored, 0 when the source data lacked them.
         */
        public int getIsLate() {
            return isLate;
        }

        public void setIsLate(int isLate) {
            this.isLate = isLate;
        }

        public int getIsDot() {
            return isDot;
        }

        public void setIsDot(int isDot) {
            this.isDot = isDot;
        }

        private String waybillUuid;
        private String statusText;
        private long statusUpdateTime;
        private int status;
        private List<PictureInfoEntity> pictureInfo;

        public String getWaybillUuid() {
            return waybillUuid;
        }

        public void setWaybillUuid(String waybillUuid) {
            this.waybillUuid = waybillUuid;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        /**
         * Raw long, 0 when unset.
         */
        public long getStatusUpdateTime() {
            return statusUpdateTime;
        }

        public void setStatusUpdateTime(long statusUpdateTime) {
            this.statusUpdateTime = statusUpdateTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * May be null. Serializing a non-empty list requires each element to be Serializable at
         * runtime.
         */
        public List<PictureInfoEntity> getPictureInfo() {
            return pictureInfo;
        }

        public void setPictureInfo(List<PictureInfoEntity> pictureInfo) {
            this.pictureInfo = pictureInfo;
        }

    }


}
