/*
 * Holds one row of a waybill list: identifiers, status as both a code and text, a site and a
 * factory each with name, address and province-city, times, port details, freight and a list of
 * per-container goods summaries. The getters and setters pass values through unchanged. The one
 * exception is getAppDriverGoodsList, which creates an empty list on demand so that callers can
 * iterate without a null check. Times and freight stay as strings, so any parsing or formatting is
 * left to the caller.
 */
package com.zalverix.primaryportdrives.release.module;

import java.util.ArrayList;
import java.util.List;

public class WaybillListModule {

    private String waybillUuid;
    private String waybillSource;
    private String authorizeName;
    private String ladingNo;
    /**
     * Numeric status code, paired with statusText for display. The two are set independently, and
     * nothing here keeps them consistent.
     */
    private int status;
    private String statusText;
    /**
     * Int flag that defaults to 0 when not set.
     */
    private int isEvaluate;
    /**
     * Int code that defaults to 0 when not set; no values are defined in this class.
     */
    private int transportDirection;
    private String siteName;
    private String siteAddress;
    private String siteProvinceCity;
    private String factoryName;
    private String factoryAddress;
    private String factoryProvinceCity;
    /**
     * Time kept as the raw string, with no format enforced here.
     */
    private String suitcasetTime;
    /**
     * Arrival time as a raw string; no parsing is done.
     */
    private String arriveSiteTime;
    private String port;
    private String portArea;
    private String wharf;
    /**
     * Total freight kept as text, so decimal formatting is kept exactly as it was supplied.
     */
    private String totalFreight;
    /**
     * May hold null after setAppDriverGoodsList(null) or when no value was set; the getter covers
     * that case.
     */
    private List<AppDriverGoodsListBean> appDriverGoodsList;

    public String getWaybillUuid() {
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public String getWaybillSource() {
        return waybillSource;
    }

    public void setWaybillSource(String waybillSource) {
        this.waybillSource = waybillSource;
    }

    public String getAuthorizeName() {
        return authorizeName;
    }

    public void setAuthorizeName(String authorizeName) {
        this.authorizeName = authorizeName;
    }

    public String getLadingNo() {
        return ladingNo;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public int getTransportDirection() {
        return transportDirection;
    }

    public void setTransportDirection(int transportDirection) {
        this.transportDirection = transportDirection;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public String getSiteProvinceCity() {
        return siteProvinceCity;
    }

    public void setSiteProvinceCity(String siteProvinceCity) {
        this.siteProvinceCity = siteProvinceCity;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getFactoryAddress() {
        return factoryAddress;
    }

    public void setFactoryAddress(String factoryAddress) {
        this.factoryAddress = factoryAddress;
    }

    public String getFactoryProvinceCity() {
        return factoryProvinceCity;
    }

    public void setFactoryProvinceCity(String factoryProvinceCity) {
        this.factoryProvinceCity = factoryProvinceCity;
    }

    public String getSuitcasetTime() {
        return suitcasetTime;
    }

    public void setSuitcasetTime(String suitcasetTime) {
        this.suitcasetTime = suitcasetTime;
    }

    public String getArriveSiteTime() {
        return arriveSiteTime;
    }

    public void setArriveSiteTime(String arriveSiteTime) {
        this.arriveSiteTime = arriveSiteTime;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPortArea() {
        return portArea;
    }

    public void setPortArea(String portArea) {
        this.portArea = portArea;
    }

    public String getWharf() {
        return wharf;
    }

    public void setWharf(String wharf) {
        this.wharf = wharf;
    }

    public String getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(String totalFreight) {
        this.totalFreight = totalFreight;
    }

    /**
     * On a null field, creates an ArrayList and stores it before returning it. The method
     * therefore never returns null, and items added to the result stay in this module. For
     * example, calling setAppDriverGoodsList(null) and then this getter gives an empty list that
     * is kept.
     */
    public List<AppDriverGoodsListBean> getAppDriverGoodsList() {
        if (null == appDriverGoodsList) {
            appDriverGoodsList = new ArrayList<>();
        }
        return appDriverGoodsList;
    }

    public void setAppDriverGoodsList(List<AppDriverGoodsListBean> appDriverGoodsList) {
        this.appDriverGoodsList = appDriverGoodsList;
    }

    /**
     * Summary of one container group on a list row. Every field is a String, including containNum
     * and weight, unlike the int and double fields in WayBillGoodsInfoEntity.
     */
    public static class AppDriverGoodsListBean {

        private String containSize;
        /**
         * Number stored as text; a caller that needs arithmetic must parse it.
         */
        private String containNum;
        private String containType;
        /**
         * Weight as text, shown with weightUnit. No "-" fallback is applied here.
         */
        private String weight;
        private String weightUnit;

        public String getContainSize() {
            return containSize;
        }

        public void setContainSize(String containSize) {
            this.containSize = containSize;
        }

        public String getContainNum() {
            return containNum;
        }

        public void setContainNum(String containNum) {
            this.containNum = containNum;
        }

        public String getContainType() {
            return containType;
        }

        public void setContainType(String containType) {
            this.containType = containType;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Returns the raw unit, which may be null.
         */
        public String getWeightUnit() {
            return weightUnit;
        }

        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }
    }
}
