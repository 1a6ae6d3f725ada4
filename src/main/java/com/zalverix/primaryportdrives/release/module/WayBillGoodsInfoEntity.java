/*
 * Holds one goods line of a waybill and shapes most of its values for display. Setters store raw
 * values, and most getters turn a missing value into the placeholder "-": empty or null strings,
 * non-positive numbers, and the literal "0" for the hang-up and plug-in fields. Numeric getters
 * return strings built by concatenation, so 12.5 reads "12.5" and 3.0 reads "3.0". A few getters
 * pass values through untouched, so those can come back null. The class is Serializable, so it can
 * be put in an Intent or Bundle as it is.
 */
package com.zalverix.primaryportdrives.release.module;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A setter followed by its getter does not always give the same value back: setWeight(0) then
 * getWeight() yields "-", not "0.0".
 */
public class WayBillGoodsInfoEntity implements Serializable {

    /**
     * 货物类型
     */
    private int goodsType;
    /**
     * 货物类型文本
     */
    private String goodsTypeText;
    /**
     * 货物价值
     */
    private String goodsValues;
    /**
     * 货物重量
     */
    private double weight;
    /**
     * Unit for weight, read through getWeightUnit, which returns "-" when the unit is empty. A
     * caller joining weight and unit can therefore get "- -" when both are missing.
     */
    private String weightUnit;
    /**
     * 货物包装
     */
    private String goodsPacking;
    /**
     * 货物体积
     */
    private double goodsSize;
    /**
     * Unit for goodsSize; the getter gives "-" when the unit is null or empty.
     */
    private String goodsSizeUnit;
    /**
     * 货物件数
     */
    private int goodsCount;
    /**
     * Unit for goodsCount; the getter gives "-" when the unit is null or empty.
     */
    private String goodsCountUnit;
    /**
     * 货物名称
     */
    private String goodsName;
    /**
     * 集装箱类型
     */
    private String containType;
    /**
     * 集装箱尺寸
     */
    private String containSize;
    /**
     * 货值单位
     */
    private String goodsValuesUnit;
    /**
     * 集装箱数量
     */
    private int containNum;
    /**
     * 货物单价
     */
    private String unitPrice;
    /**
     * 货物运费
     */
    private String totalFreight;
    /**
     * 温度
     */
    private String temperature;
    /**
     * 通风率
     */
    private String ventilationRate;
    /**
     * 吊起，"0" 视为无
     */
    private String hangUp;
    /**
     * 插电，"0" 视为无
     */
    private String plugElectric;

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one comes back as "-".
     */
    public String getGoodsTypeText() {
        if (TextUtils.isEmpty(goodsTypeText)) {
            return "-";
        }
        return goodsTypeText;
    }

    public void setGoodsTypeText(String goodsTypeText) {
        this.goodsTypeText = goodsTypeText;
    }

    /**
     * The literal "0" also counts as absent, so "0" reads "-". Any other value, such as "1", is
     * returned unchanged.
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

    /**
     * Works like getPlugElectric: null, "" and "0" all give "-".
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

    /**
     * Returns the raw value with no "-" fallback, so the result may be null or empty.
     */
    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Returns the raw value with no placeholder, unlike getContainType.
     */
    public String getContainSize() {
        return containSize;
    }

    public void setContainSize(String containSize) {
        this.containSize = containSize;
    }

    /**
     * Returns the raw value with no placeholder; it may be null.
     */
    public String getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(String totalFreight) {
        this.totalFreight = totalFreight;
    }

    /**
     * Zero and negative sizes give "-". Positive sizes come from double-to-string concatenation,
     * so 2 reads "2.0".
     */
    public String getGoodsSize() {
        if (0 >= goodsSize) {
            return "-";
        }
        return goodsSize + "";
    }

    public void setGoodsSize(double goodsSize) {
        this.goodsSize = goodsSize;
    }

    /**
     * Returns the raw value with no "-" fallback.
     */
    public String getGoodsPacking() {
        return goodsPacking;
    }

    public void setGoodsPacking(String goodsPacking) {
        this.goodsPacking = goodsPacking;
    }

    /**
     * Zero or negative weight gives "-". Otherwise the double is concatenated, so 1500.0 reads
     * "1500.0" and not "1500".
     */
    public String getWeight() {
        if (0 >= weight) {
            return "-";
        }
        return weight + "";
    }

    public void setWeight(double weight) {
        this.weight = weight;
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
     * Returns the raw code. The displayable form is getGoodsTypeText, which falls back to "-".
     */
    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * A count of 0 or less gives "-"; 5 gives "5".
     */
    public String getGoodsCount() {
        if (0 >= goodsCount) {
            return "-";
        }
        return goodsCount + "";
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    /**
     * Returns the raw int with no placeholder, so an unset count reads 0.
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
