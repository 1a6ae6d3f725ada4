/*
 * Holds the detailed view of one source, with contacts, vessel and voyage, port and wharf, several
 * long deadlines, a freight total, and a list of goods lines in GoodsInfoBean. Most String getters
 * return "-" when the stored value is null or empty according to TextUtils.isEmpty, so their
 * results are ready to show but a missing value looks the same as a stored "-". Setters keep raw
 * values, and int and long getters return raw numbers, including 0 when unset. Some goods getters
 * also treat "0" or a non-positive count as missing, and getGoodsInfo returns null when no list
 * has been set.
 */
package com.zalverix.primaryportdrives.release.module;

import android.text.TextUtils;

import java.util.List;

public class SourceDetailsModule {
    private String authorizeName;
    private String totalFreight;
    /**
     * waybillSource is a String here, unlike the int field of the same name in SourceDataModule,
     * and its getter substitutes "-".
     */
    private String waybillSource;
    private String voyageNum;
    private String siteName;
    private String requirement;
    private String contactsName;
    private int transportDirection;
    /**
     * documentaryOffDate, noRespRevokingTime, cutOffDate and vesselTime are raw long values. Their
     * getters return 0 when unset, with no placeholder.
     */
    private long documentaryOffDate;
    private String ladingNo;
    private String portArea;
    private long noRespRevokingTime;
    private String contactsTel;
    private String wharf;
    private long cutOffDate;
    private String dispatchingUuid;
    private int id;
    private String upstreamUuid;
    private String vesselName;
    private long vesselTime;
    private String contactsMobile;
    /**
     * contactsQQ and transactionOrderUuid have plain getters with no "-" substitution, so they can
     * return null while the other contact fields return "-".
     */
    private String contactsQQ;
    private String transactionOrderUuid;
    private List<GoodsInfoBean> goodsInfo;

    /**
     * This getter returns the raw value, so it may return null.
     */
    public String getTransactionOrderUuid() {
        return transactionOrderUuid;
    }

    public void setTransactionOrderUuid(String transactionOrderUuid) {
        this.transactionOrderUuid = transactionOrderUuid;
    }

    /**
     * The raw value is returned, so this getter can yield null or an empty string, unlike
     * getContactsMobile and getContactsTel.
     */
    public String getContactsQQ() {
        return contactsQQ;
    }

    public void setContactsQQ(String contactsQQ) {
        this.contactsQQ = contactsQQ;
    }

    public long getVesselTime() {
        return vesselTime;
    }

    public void setVesselTime(long vesselTime) {
        this.vesselTime = vesselTime;
    }

    /**
     * TextUtils.isEmpty is true only for null or zero length. So null and "" both yield "-", while
     * a single space " " is returned unchanged. The same rule applies to every getter below that
     * follows this pattern.
     */
    public String getAuthorizeName() {
        if (TextUtils.isEmpty(authorizeName)) {
            return "-";
        }
        return authorizeName;
    }

    public void setAuthorizeName(String authorizeName) {
        this.authorizeName = authorizeName;
    }

    public String getWaybillSource() {
        if (TextUtils.isEmpty(waybillSource)) {
            return "-";
        }
        return waybillSource;
    }

    public void setWaybillSource(String waybillSource) {
        this.waybillSource = waybillSource;
    }

    public String getTotalFreight() {
        if (TextUtils.isEmpty(totalFreight)) {
            return "-";
        }
        return totalFreight;
    }

    public void setTotalFreight(String totalFreight) {
        this.totalFreight = totalFreight;
    }

    public String getVoyageNum() {
        if (TextUtils.isEmpty(voyageNum)) {
            return "-";
        }
        return voyageNum;
    }

    public void setVoyageNum(String voyageNum) {
        this.voyageNum = voyageNum;
    }

    public String getSiteName() {
        if (TextUtils.isEmpty(siteName)) {
            return "-";
        }
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getRequirement() {
        if (TextUtils.isEmpty(requirement)) {
            return "-";
        }
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getContactsName() {
        if (TextUtils.isEmpty(contactsName)) {
            return "-";
        }
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public int getTransportDirection() {
        return transportDirection;
    }

    public void setTransportDirection(int transportDirection) {
        this.transportDirection = transportDirection;
    }

    public long getDocumentaryOffDate() {
        return documentaryOffDate;
    }

    public void setDocumentaryOffDate(long documentaryOffDate) {
        this.documentaryOffDate = documentaryOffDate;
    }

    /**
     * There is no raw accessor, so a caller testing for a missing bill of lading must compare the
     * result with "-". A stored value of "-" reads the same way.
     */
    public String getLadingNo() {
        if (TextUtils.isEmpty(ladingNo)) {
            return "-";
        }
        return ladingNo;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }

    public String getPortArea() {
        if (TextUtils.isEmpty(portArea)) {
            return "-";
        }
        return portArea;
    }

    public void setPortArea(String portArea) {
        this.portArea = portArea;
    }

    public String getContactsMobile() {
        if (TextUtils.isEmpty(contactsMobile)) {
            return "-";
        }
        return contactsMobile;
    }

    public void setContactsMobile(String contactsMobile) {
        this.contactsMobile = contactsMobile;
    }

    public long getNoRespRevokingTime() {
        return noRespRevokingTime;
    }

    public void setNoRespRevokingTime(long noRespRevokingTime) {
        this.noRespRevokingTime = noRespRevokingTime;
    }

    public long getCutOffDate() {
        return cutOffDate;
    }

    public void setCutOffDate(long cutOffDate) {
        this.cutOffDate = cutOffDate;
    }

    public String getContactsTel() {
        if (TextUtils.isEmpty(contactsTel)) {
            return "-";
        }
        return contactsTel;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }

    public String getWharf() {
        if (TextUtils.isEmpty(wharf)) {
            return "-";
        }
        return wharf;
    }

    public void setWharf(String wharf) {
        this.wharf = wharf;
    }

    /**
     * An unset identifier comes back as "-", not null, so code using this result as a lookup key
     * receives "-" in that case.
     */
    public String getDispatchingUuid() {
        if (TextUtils.isEmpty(dispatchingUuid)) {
            return "-";
        }
        return dispatchingUuid;
    }

    public void setDispatchingUuid(String dispatchingUuid) {
        this.dispatchingUuid = dispatchingUuid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * As with getDispatchingUuid, null or empty becomes "-", so this result never reads as null.
     */
    public String getUpstreamUuid() {
        if (TextUtils.isEmpty(upstreamUuid)) {
            return "-";
        }
        return upstreamUuid;
    }

    public void setUpstreamUuid(String upstreamUuid) {
        this.upstreamUuid = upstreamUuid;
    }

    public String getVesselName() {
        if (TextUtils.isEmpty(vesselName)) {
            return "-";
        }
        return vesselName;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    /**
     * Unlike the list getters in SourceDataModule and ReconciliationManagementModule, this returns
     * the stored reference without creating a list. It is null until setGoodsInfo is called, so
     * callers must check before iterating.
     */
    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * Holds one goods line of the detailed view. It keeps goodsSize, hangUp and plugElectric as
     * Strings, whereas ReconciliationManagementModule.WeightInfoBean keeps them as ints. Every
     * String getter substitutes "-" for null or empty, and two of them also do so for "0".
     */
    public static class GoodsInfoBean {
        private String weight;
        private String goodsCountUnit;
        private String goodsValues;
        private String goodsSize;
        private String goodsSizeUnit;
        /**
         * goodsType and containNum are ints returned raw, with no placeholder, so they read 0 when
         * unset.
         */
        private int goodsType;
        private String hangUp;
        private String temperature;
        private String weightUnit;
        private String plugElectric;
        private String goodsName;
        private String goodsTypeText;
        private String containSize;
        private int containNum;
        private String containType;
        private String goodsValuesUnit;
        private String ventilationRate;
        private int goodsCount;

        public String getGoodsTypeText() {
            if (TextUtils.isEmpty(goodsTypeText)) {
                return "-";
            }
            return goodsTypeText;
        }

        public void setGoodsTypeText(String goodsTypeText) {
            this.goodsTypeText = goodsTypeText;
        }

        public String getVentilationRate() {
            if (TextUtils.isEmpty(ventilationRate)) {
                return "-";
            }
            return ventilationRate;
        }

        public void setVentilationRate(String ventilationRate) {
            this.ventilationRate = ventilationRate;
        }

        public String getTemperature() {
            if (TextUtils.isEmpty(temperature)) {
                return "-";
            }
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getContainSize() {
            if (TextUtils.isEmpty(containSize)) {
                return "-";
            }
            return containSize;
        }

        public void setContainSize(String containSize) {
            this.containSize = containSize;
        }

        public String getGoodsSize() {
            if (TextUtils.isEmpty(goodsSize)) {
                return "-";
            }
            return goodsSize;
        }

        public void setGoodsSize(String goodsSize) {
            this.goodsSize = goodsSize;
        }

        public String getWeight() {
            if (TextUtils.isEmpty(weight)) {
                return "-";
            }
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * The check is null, empty, or exactly "0", each giving "-". For example, "1" is returned
         * as "1", but "00" or " 0" is returned unchanged because the comparison is exact.
         */
        public String getPlugElectric() {
            if (TextUtils.isEmpty(plugElectric) || "0".equals(plugElectric)) {
                return "-";
            }
            return plugElectric;
        }

        public void setPlugElectric(String plugElectric) {
            this.plugElectric = plugElectric;
        }

        public String getGoodsValues() {
            if (TextUtils.isEmpty(goodsValues)) {
                return "-";
            }
            return goodsValues;
        }

        public void setGoodsValues(String goodsValues) {
            this.goodsValues = goodsValues;
        }

        /**
         * The same rule as getPlugElectric applies: null, "" and "0" map to "-", and any other
         * text is returned as stored.
         */
        public String getHangUp() {
            if (TextUtils.isEmpty(hangUp) || "0".equals(hangUp)) {
                return "-";
            }
            return hangUp;
        }

        public void setHangUp(String hangUp) {
            this.hangUp = hangUp;
        }

        /**
         * The int is turned into text. For example, 12 gives "12", while 0 or -3 gives "-". The
         * getter returns a String but the setter takes an int, so a value read here cannot go back
         * into setGoodsCount without parsing, and "-" cannot be parsed.
         */
        public String getGoodsCount() {
            if (goodsCount <= 0) {
                return "-";
            }
            return goodsCount + "";
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        /**
         * containNum is returned raw, so an unset count reads 0 rather than "-". This differs from
         * getGoodsCount.
         */
        public int getContainNum() {
            return containNum;
        }

        public void setContainNum(int containNum) {
            this.containNum = containNum;
        }

        public String getContainType() {
            if (TextUtils.isEmpty(containType)) {
                return "-";
            }
            return containType;
        }

        public void setContainType(String containType) {
            this.containType = containType;
        }

        public String getGoodsCountUnit() {
            if (TextUtils.isEmpty(goodsCountUnit)) {
                return "-";
            }
            return goodsCountUnit;
        }

        public void setGoodsCountUnit(String goodsCountUnit) {
            this.goodsCountUnit = goodsCountUnit;
        }

        public String getGoodsSizeUnit() {
            if (TextUtils.isEmpty(goodsSizeUnit)) {
                return "-";
            }
            return goodsSizeUnit;
        }

        public void setGoodsSizeUnit(String goodsSizeUnit) {
            this.goodsSizeUnit = goodsSizeUnit;
        }

        public String getGoodsValuesUnit() {
            if (TextUtils.isEmpty(goodsValuesUnit)) {
                return "-";
            }
            return goodsValuesUnit;
        }

        public void setGoodsValuesUnit(String goodsValuesUnit) {
            this.goodsValuesUnit = goodsValuesUnit;
        }

        public String getGoodsName() {
            if (TextUtils.isEmpty(goodsName)) {
                return "-";
            }
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getWeightUnit() {
            if (TextUtils.isEmpty(weightUnit)) {
                return "-";
            }
            return weightUnit;
        }

        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }
    }
}
