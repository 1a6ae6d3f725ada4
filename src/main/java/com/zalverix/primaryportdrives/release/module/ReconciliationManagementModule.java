/*
 * Holds one waybill reconciliation record with identifiers, status codes, addresses, site and port
 * names, two timestamps, a receipt total, and a list of per-goods entries in the nested
 * WeightInfoBean. Every member is a get/set pair that stores and returns the value unchanged, with
 * no checks or conversion. The one exception is getWeightInfo, which creates and keeps an empty
 * list when none has been set. Unlike SourceDetailsModule, no getter here replaces a null or empty
 * string with "-", so callers see null exactly as stored.
 */
package com.zalverix.primaryportdrives.release.module;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has only instance fields, with no shared static state. Each instance stands alone, and
 * any validation or formatting must happen in the code that reads it.
 */
public class ReconciliationManagementModule {

    private String waybillUuid;
    /**
     * transportStatus and costStatus are plain int codes. An unset field reads as 0, so a stored 0
     * looks the same as a value that was never supplied.
     */
    private int transportStatus;
    private int costStatus;
    private String paymentUserName;
    private String startAddress;
    /**
     * id is a primitive int and defaults to 0, so there is no null state to tell an unset id from
     * id 0.
     */
    private int id;
    private String deliveryUuid;
    private String siteName;
    private int waybillAssignType;
    private int transportDirection;
    private String ladingNo;
    private String portArea;
    /**
     * The receipt total is kept as text and may be null. Arithmetic or comparison needs the caller
     * to parse it first.
     */
    private String receiptTotalAmount;
    /**
     * suitcaseTime and arriveSiteTime are raw long values that default to 0L. The class fixes no
     * unit or epoch for them.
     */
    private long suitcaseTime;
    private long arriveSiteTime;
    private String containerInfo;
    private String wharf;
    private String endAddress;
    /**
     * The list stays null until getWeightInfo or setWeightInfo is called. Code inside the class
     * that reads the field directly must allow for null.
     */
    private List<WeightInfoBean> weightInfo;

    public String getWaybillUuid() {
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public int getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(int transportStatus) {
        this.transportStatus = transportStatus;
    }

    public int getCostStatus() {
        return costStatus;
    }

    public void setCostStatus(int costStatus) {
        this.costStatus = costStatus;
    }

    public String getPaymentUserName() {
        return paymentUserName;
    }

    public void setPaymentUserName(String paymentUserName) {
        this.paymentUserName = paymentUserName;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getDeliveryUuid() {
        return deliveryUuid;
    }

    public void setDeliveryUuid(String deliveryUuid) {
        this.deliveryUuid = deliveryUuid;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public int getWaybillAssignType() {
        return waybillAssignType;
    }

    public void setWaybillAssignType(int waybillAssignType) {
        this.waybillAssignType = waybillAssignType;
    }

    public int getTransportDirection() {
        return transportDirection;
    }

    public void setTransportDirection(int transportDirection) {
        this.transportDirection = transportDirection;
    }

    public String getLadingNo() {
        return ladingNo;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }

    public String getPortArea() {
        return portArea;
    }

    public void setPortArea(String portArea) {
        this.portArea = portArea;
    }

    public String getReceiptTotalAmount() {
        return receiptTotalAmount;
    }

    public void setReceiptTotalAmount(String receiptTotalAmount) {
        this.receiptTotalAmount = receiptTotalAmount;
    }

    public long getSuitcaseTime() {
        return suitcaseTime;
    }

    public void setSuitcaseTime(long suitcaseTime) {
        this.suitcaseTime = suitcaseTime;
    }

    public long getArriveSiteTime() {
        return arriveSiteTime;
    }

    public void setArriveSiteTime(long arriveSiteTime) {
        this.arriveSiteTime = arriveSiteTime;
    }

    public String getContainerInfo() {
        return containerInfo;
    }

    public void setContainerInfo(String containerInfo) {
        this.containerInfo = containerInfo;
    }

    public String getWharf() {
        return wharf;
    }

    public void setWharf(String wharf) {
        this.wharf = wharf;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    /**
     * The empty list is stored back into the field on the first read, so later calls return the
     * same instance and items a caller adds to it persist. After setWeightInfo(null), the next
     * read creates a new empty list again.
     */
    public List<WeightInfoBean> getWeightInfo() {
        if (weightInfo == null) {
            weightInfo = new ArrayList<>();
        }
        return weightInfo;
    }

    /**
     * The caller's list reference is kept as is. Later changes to that list are visible through
     * getWeightInfo, and the reverse also holds.
     */
    public void setWeightInfo(List<WeightInfoBean> weightInfo) {
        this.weightInfo = weightInfo;
    }

    /**
     * Holds one goods line. Quantities are stored apart from their units: weight with weightUnit,
     * goodsValues with goodsValuesUnit, goodsSize with goodsSizeUnit, and goodsCount with
     * goodsCountUnit. All getters return raw values, unlike SourceDetailsModule.GoodsInfoBean,
     * which substitutes "-" for missing text.
     */
    public static class WeightInfoBean {
        /**
         * The weight is text and is only meaningful with weightUnit. For example, "12.5" with unit
         * "t" must be read as a pair.
         */
        private String weight;
        private String goodsCountUnit;
        private String goodsValues;
        /**
         * goodsSize is an int here, while its unit is text. SourceDetailsModule.GoodsInfoBean
         * stores goodsSize as a String, so moving a value between the two needs a conversion.
         */
        private int goodsSize;
        private String goodsSizeUnit;
        private int goodsType;
        /**
         * hangUp, plugElectric and freezeInsteadOfDry are int codes that read 0 when unset. The
         * String versions in SourceDetailsModule.GoodsInfoBean map "0" to "-".
         */
        private int hangUp;
        private String weightUnit;
        private int plugElectric;
        private String goodsName;
        private String goodsTypeText;
        private String containSize;
        /**
         * containNum defaults to 0 and is never checked against containType or containSize.
         */
        private int containNum;
        private String containType;
        private String goodsValuesUnit;
        private int freezeInsteadOfDry;
        private String goodsPacking;
        /**
         * goodsCount is an int with no lower bound, so negative values are stored as given.
         */
        private int goodsCount;
        /**
         * unitPrice is text and may be null. No total is computed from it together with goodsCount
         * in this class.
         */
        private String unitPrice;

        public String getGoodsPacking() {
            return goodsPacking;
        }

        public void setGoodsPacking(String goodsPacking) {
            this.goodsPacking = goodsPacking;
        }

        public String getGoodsCountUnit() {
            return goodsCountUnit;
        }

        public void setGoodsCountUnit(String goodsCountUnit) {
            this.goodsCountUnit = goodsCountUnit;
        }

        public int getFreezeInsteadOfDry() {
            return freezeInsteadOfDry;
        }

        public void setFreezeInsteadOfDry(int freezeInsteadOfDry) {
            this.freezeInsteadOfDry = freezeInsteadOfDry;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsTypeText() {
            return goodsTypeText;
        }

        public void setGoodsTypeText(String goodsTypeText) {
            this.goodsTypeText = goodsTypeText;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getContainSize() {
            return containSize;
        }

        public void setContainSize(String containSize) {
            this.containSize = containSize;
        }

        public int getGoodsSize() {
            return goodsSize;
        }

        public void setGoodsSize(int goodsSize) {
            this.goodsSize = goodsSize;
        }

        public int getPlugElectric() {
            return plugElectric;
        }

        public void setPlugElectric(int plugElectric) {
            this.plugElectric = plugElectric;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getGoodsValues() {
            return goodsValues;
        }

        public void setGoodsValues(String goodsValues) {
            this.goodsValues = goodsValues;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getHangUp() {
            return hangUp;
        }

        public void setHangUp(int hangUp) {
            this.hangUp = hangUp;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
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

        public String getGoodsSizeUnit() {
            return goodsSizeUnit;
        }

        public void setGoodsSizeUnit(String goodsSizeUnit) {
            this.goodsSizeUnit = goodsSizeUnit;
        }

        public String getGoodsValuesUnit() {
            return goodsValuesUnit;
        }

        public void setGoodsValuesUnit(String goodsValuesUnit) {
            this.goodsValuesUnit = goodsValuesUnit;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }
    }
}
