/*
 * Holds one goods record with a subset of the fields GoodsInfoBean carries, as plain getters and
 * setters with no derived text. Every String getter returns "" for null, including temperature and
 * windRequest, which GoodsInfoBean turns into "暂无" instead, so the two beans show a missing value
 * differently. Int flags such as doubleBack, isHang and isEnergize are returned raw, 0 when unset,
 * with no mapping to display text here.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

@Keep
public class LeftGoodsBean {
    private String goodsNumUnit;

    /**
     * containNum and goodsNum are plain ints; 0 stands for both unset and a real zero.
     */
    private int containNum;
    private String containSize;
    private String containType;
    private String goodsName;
    private String goodsSize;
    private int goodsType;
    private String goodsValue;
    private int id;

    /**
     * Returned as a raw int with no text form, unlike GoodsInfoBean, which offers
     * getInsuranceBearerText.
     */
    public int getInsuranceBearer() {
        return insuranceBearer;
    }

    public void setInsuranceBearer(int insuranceBearer) {
        this.insuranceBearer = insuranceBearer;
    }

    private int insuranceBearer;

    public String getWindRequest() {
        // Gives "" for null, not the "暂无" GoodsInfoBean returns for the same field.
        return windRequest == null?"":windRequest;
    }

    public void setWindRequest(String windRequest) {
        this.windRequest = windRequest;
    }

    private String windRequest;
    private int isEnergize;
    private int doubleBack;
    private String temperature;
    private String weight;

    public int getDoubleBack() {
        return doubleBack;
    }

    public void setDoubleBack(int doubleBack) {
        this.doubleBack = doubleBack;
    }

    public int getContainNum() {
        return containNum;
    }

    public void setContainNum(int containNum) {
        this.containNum = containNum;
    }

    public String getContainSize() {
        return containSize == null ? "":containSize;
    }

    public void setContainSize(String containSize) {
        this.containSize = containSize;
    }

    public String getContainType() {
        return containType == null?"":containType;
    }

    public void setContainType(String containType) {
        this.containType = containType;
    }

    public String getShippingCost() {
        return shippingCost == null ? "" : shippingCost;
    }

    public void setShippingCost(String shippingCost) {
        this.shippingCost = shippingCost;
    }

    private String shippingCost;

    public String getWeight() {
        // Unlike GoodsInfoBean.getWeight, this never returns null: a null weight becomes "".
        return weight == null ? "":weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName == null?"":goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsValue() {
        return goodsValue == null?"":goodsValue;
    }

    public void setGoodsValue(String goodsValue) {
        this.goodsValue = goodsValue;
    }

    public String getGoodsSize() {
        return goodsSize == null?"":goodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        this.goodsSize = goodsSize;
    }

    public String getTemperature() {
        // Returns "" for null only; an empty stored value is passed through unchanged, with no
        // "暂无" placeholder.
        return temperature == null ? "":temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public int getIsHang() {
        return isHang;
    }

    public void setIsHang(int isHang) {
        this.isHang = isHang;
    }

    public int getIsEnergize() {
        return isEnergize;
    }

    public void setIsEnergize(int isEnergize) {
        this.isEnergize = isEnergize;

    }

    private int isHang;

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    private int goodsNum;

    /**
     * Returns "" for null, matching GoodsInfoBean's getter for the same field.
     */
    public String getGoodsNumUnit() {
        return goodsNumUnit == null?"":goodsNumUnit;
    }

    public void setGoodsNumUnit(String goodsNumUnit) {
        this.goodsNumUnit = goodsNumUnit;
    }


}
