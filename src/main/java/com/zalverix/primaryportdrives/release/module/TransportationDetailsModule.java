package com.zalverix.primaryportdrives.release.module;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Waybill detail as the older waybill screen (WaybillDetailsActivity) and its adapters read it,
 * with the transport nodes, attachments, exceptions and goods as nested classes. Like
 * TransportationDetailsEntity, text getters turn null or empty into "-".
 */
public class TransportationDetailsModule implements Serializable {

    private String waybillUuid;
    private String ladingNo;
    private int status;
    private int waybillSource;
    private int driverType;
    private String contactsMobile;
    private String contactsTel;
    private int isAbnormal;
    private int isEvaluate;
    /**
     * Start as empty lists; the screen clears, adds to and replaces items of the list it gets.
     */
    private List<EnclosureInfoAppBean> enclosureInfoApp = new ArrayList<>();
    private List<ExceptionInfoAppBean> exceptionInfoApp = new ArrayList<>();

    public String getWaybillUuid() {
        return TextUtils.isEmpty(waybillUuid) ? "-" : waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public String getLadingNo() {
        return TextUtils.isEmpty(ladingNo) ? "-" : ladingNo;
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

    public int getWaybillSource() {
        return waybillSource;
    }

    public void setWaybillSource(int waybillSource) {
        this.waybillSource = waybillSource;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public String getContactsMobile() {
        return TextUtils.isEmpty(contactsMobile) ? "-" : contactsMobile;
    }

    public void setContactsMobile(String contactsMobile) {
        this.contactsMobile = contactsMobile;
    }

    public String getContactsTel() {
        return TextUtils.isEmpty(contactsTel) ? "-" : contactsTel;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }

    public int getIsAbnormal() {
        return isAbnormal;
    }

    public void setIsAbnormal(int isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public List<EnclosureInfoAppBean> getEnclosureInfoApp() {
        return enclosureInfoApp;
    }

    public void setEnclosureInfoApp(List<EnclosureInfoAppBean> enclosureInfoApp) {
        this.enclosureInfoApp = enclosureInfoApp;
    }

    public List<ExceptionInfoAppBean> getExceptionInfoApp() {
        return exceptionInfoApp;
    }

    public void setExceptionInfoApp(List<ExceptionInfoAppBean> exceptionInfoApp) {
        this.exceptionInfoApp = exceptionInfoApp;
    }

    /**
     * One transport node: its status, when it was reached, whether it was an off-site punch
     * (isDot 1) and the voucher pictures uploaded for it.
     */
    public static class StatusRecordBean implements Serializable {

        private int status;
        private String statusText;
        private long statusUpdateTime;
        private int isDot;
        private List<PictureInfoBean> pictureInfo;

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

        public long getStatusUpdateTime() {
            return statusUpdateTime;
        }

        public void setStatusUpdateTime(long statusUpdateTime) {
            this.statusUpdateTime = statusUpdateTime;
        }

        public int getIsDot() {
            return isDot;
        }

        public void setIsDot(int isDot) {
            this.isDot = isDot;
        }

        /**
         * Null when the node has no pictures.
         */
        public List<PictureInfoBean> getPictureInfo() {
            return pictureInfo;
        }

        public void setPictureInfo(List<PictureInfoBean> pictureInfo) {
            this.pictureInfo = pictureInfo;
        }

        /**
         * One voucher picture: the record of PictureInfoEntity, under the name the old detail
         * screen and its adapters use.
         */
        public static class PictureInfoBean extends PictureInfoEntity {
        }
    }

    /**
     * One attachment of the waybill (a delivery note or a cost entry): the record of
     * WayBillEnclosureInfoAppEntity, under the name the old detail screen uses.
     */
    public static class EnclosureInfoAppBean extends WayBillEnclosureInfoAppEntity {
    }

    /**
     * One abnormal-termination record: the record of WayBillExceptionInfoAppEntity, under the
     * name the old detail screen and the abnormal-record call use.
     */
    public static class ExceptionInfoAppBean extends WayBillExceptionInfoAppEntity {
    }

    /**
     * One goods item of the waybill. Text getters give "-" for an empty value, and the numbers
     * give "-" when not above 0, as the goods list shows them.
     */
    public static class GoodsInfoBean implements Serializable {

        private String goodsName;
        private String goodsTypeText;
        private String temperature;
        private String ventilationRate;
        private double weight;
        private String weightUnit;
        private double goodsSize;
        private int goodsCount;
        private String goodsCountUnit;
        private String goodsValues;
        private String goodsValuesUnit;
        private String hangUp;
        private String plugElectric;

        public String getGoodsName() {
            return TextUtils.isEmpty(goodsName) ? "-" : goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsTypeText() {
            return TextUtils.isEmpty(goodsTypeText) ? "-" : goodsTypeText;
        }

        public void setGoodsTypeText(String goodsTypeText) {
            this.goodsTypeText = goodsTypeText;
        }

        public String getTemperature() {
            return TextUtils.isEmpty(temperature) ? "-" : temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getVentilationRate() {
            return TextUtils.isEmpty(ventilationRate) ? "-" : ventilationRate;
        }

        public void setVentilationRate(String ventilationRate) {
            this.ventilationRate = ventilationRate;
        }

        public String getWeight() {
            return weight <= 0 ? "-" : weight + "";
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public String getWeightUnit() {
            return TextUtils.isEmpty(weightUnit) ? "-" : weightUnit;
        }

        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }

        public String getGoodsSize() {
            return goodsSize <= 0 ? "-" : goodsSize + "";
        }

        public void setGoodsSize(double goodsSize) {
            this.goodsSize = goodsSize;
        }

        public String getGoodsCount() {
            return goodsCount <= 0 ? "-" : goodsCount + "";
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getGoodsCountUnit() {
            return TextUtils.isEmpty(goodsCountUnit) ? "-" : goodsCountUnit;
        }

        public void setGoodsCountUnit(String goodsCountUnit) {
            this.goodsCountUnit = goodsCountUnit;
        }

        public String getGoodsValues() {
            return TextUtils.isEmpty(goodsValues) ? "-" : goodsValues;
        }

        public void setGoodsValues(String goodsValues) {
            this.goodsValues = goodsValues;
        }

        public String getGoodsValuesUnit() {
            return TextUtils.isEmpty(goodsValuesUnit) ? "-" : goodsValuesUnit;
        }

        public void setGoodsValuesUnit(String goodsValuesUnit) {
            this.goodsValuesUnit = goodsValuesUnit;
        }

        /**
         * "-" also for "0" (no hang-up unit).
         */
        public String getHangUp() {
            return TextUtils.isEmpty(hangUp) || "0".equals(hangUp) ? "-" : hangUp;
        }

        public void setHangUp(String hangUp) {
            this.hangUp = hangUp;
        }

        /**
         * "-" also for "0" (no power plug).
         */
        public String getPlugElectric() {
            return TextUtils.isEmpty(plugElectric) || "0".equals(plugElectric) ? "-" : plugElectric;
        }

        public void setPlugElectric(String plugElectric) {
            this.plugElectric = plugElectric;
        }
    }
}
