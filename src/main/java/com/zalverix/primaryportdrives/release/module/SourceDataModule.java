/*
 * Holds one source entry with dispatching and upstream identifiers, province, city, site and port
 * fields, a freight total, several long timestamps, and a list of container goods lines in
 * AppDriverGoodsListBean. Getters return stored values unchanged, so null strings come back as
 * null. The exception is getAppDriverGoodsList, which creates and keeps an empty list when none is
 * set. The detailed counterpart, SourceDetailsModule, shares several field names but differs in
 * types and returns "-" placeholders.
 */
package com.zalverix.primaryportdrives.release.module;

import java.util.ArrayList;
import java.util.List;

public class SourceDataModule {

    private String dispatchingUuid;
    private String factoryProvinceCity;
    /**
     * id is a primitive int defaulting to 0, so unset and 0 cannot be told apart.
     */
    private int id;
    private String ladingNo;
    /**
     * noRespRevokingTime is a raw long defaulting to 0L, and no unit or epoch is fixed here.
     */
    private long noRespRevokingTime;
    private String portArea;
    private int transportDirection;
    private String upstreamName;
    private String siteName;
    /**
     * The freight total is text, and a caller must parse it before doing arithmetic.
     */
    private String totalFreight;
    private String siteProvinceCity;
    private String wharf;
    private String upstreamUuid;
    /**
     * waybillSource is an int here but a String in SourceDetailsModule. Copying between the two
     * classes needs an explicit conversion.
     */
    private int waybillSource;
    /**
     * upstreamNoType is an int code that reads 0 when unset.
     */
    private int upstreamNoType;
    private long arriveSiteTime;
    /**
     * The accessors are getSuitcasetTime and setSuitcasetTime, spelled as the field.
     * ReconciliationManagementModule uses getSuitcaseTime, so code mapping between the classes
     * must use each class's own accessor names.
     */
    private long suitcasetTime;
    /**
     * The list stays null until it is read through getAppDriverGoodsList or assigned by
     * setAppDriverGoodsList.
     */
    private List<AppDriverGoodsListBean> appDriverGoodsList;

    public int getWaybillSource() {
        return waybillSource;
    }

    public void setWaybillSource(int waybillSource) {
        this.waybillSource = waybillSource;
    }

    public String getSiteProvinceCity() {
        return siteProvinceCity;
    }

    public void setSiteProvinceCity(String siteProvinceCity) {
        this.siteProvinceCity = siteProvinceCity;
    }

    public String getFactoryProvinceCity() {
        return factoryProvinceCity;
    }

    public void setFactoryProvinceCity(String factoryProvinceCity) {
        this.factoryProvinceCity = factoryProvinceCity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUpstreamName() {
        return upstreamName;
    }

    public void setUpstreamName(String upstreamName) {
        this.upstreamName = upstreamName;
    }

    public String getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(String totalFreight) {
        this.totalFreight = totalFreight;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public int getTransportDirection() {
        return transportDirection;
    }

    public void setTransportDirection(int transportDirection) {
        this.transportDirection = transportDirection;
    }

    public String getPortArea() {
        return portArea;
    }

    public void setPortArea(String portArea) {
        this.portArea = portArea;
    }

    public String getLadingNo() {
        return ladingNo;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }

    public long getNoRespRevokingTime() {
        return noRespRevokingTime;
    }

    public void setNoRespRevokingTime(long noRespRevokingTime) {
        this.noRespRevokingTime = noRespRevokingTime;
    }

    public long getArriveSiteTime() {
        return arriveSiteTime;
    }

    public void setArriveSiteTime(long arriveSiteTime) {
        this.arriveSiteTime = arriveSiteTime;
    }

    public String getWharf() {
        return wharf;
    }

    public void setWharf(String wharf) {
        this.wharf = wharf;
    }

    public String getDispatchingUuid() {
        return dispatchingUuid;
    }

    public void setDispatchingUuid(String dispatchingUuid) {
        this.dispatchingUuid = dispatchingUuid;
    }

    public long getSuitcasetTime() {
        return suitcasetTime;
    }

    public void setSuitcasetTime(long suitcasetTime) {
        this.suitcasetTime = suitcasetTime;
    }

    public String getUpstreamUuid() {
        return upstreamUuid;
    }

    public void setUpstreamUuid(String upstreamUuid) {
        this.upstreamUuid = upstreamUuid;
    }

    public int getUpstreamNoType() {
        return upstreamNoType;
    }

    public void setUpstreamNoType(int upstreamNoType) {
        this.upstreamNoType = upstreamNoType;
    }

    /**
     * The created list is stored in the field, so repeated calls return the same instance and
     * items a caller adds remain. Passing null to the setter makes the next read create a fresh
     * empty list.
     */
    public List<AppDriverGoodsListBean> getAppDriverGoodsList() {
        if (appDriverGoodsList == null) {
            appDriverGoodsList = new ArrayList<>();
        }
        return appDriverGoodsList;
    }

    /**
     * The given reference is stored without copying, so the caller and this object share one list.
     */
    public void setAppDriverGoodsList(List<AppDriverGoodsListBean> appDriverGoodsList) {
        this.appDriverGoodsList = appDriverGoodsList;
    }

    /**
     * Holds a reduced goods line with weight and its unit as text, a container count as an int,
     * and container type and size as text. Getters return raw values, including null and 0.
     */
    public static class AppDriverGoodsListBean {
        private String weight;
        /**
         * containNum defaults to 0, and there is no check that it is positive.
         */
        private int containNum;
        private String containType;
        private String containSize;
        private String weightUnit;

        public String getContainSize() {
            return containSize;
        }

        public void setContainSize(String containSize) {
            this.containSize = containSize;
        }

        public int getContainNum() {
            return containNum;
        }

        public void setContainNum(int containNum) {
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

        public String getWeightUnit() {
            return weightUnit;
        }

        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }
    }
}
