/*
 * Holds one goods record as plain fields with getter and setter pairs, plus four helpers that turn
 * int flags into display text. Most String getters swap in a fallback for null so their result can
 * be shown directly, while a few return the raw field and can yield null. The text helpers read
 * the int fields at call time, so setters can be called in any order.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class GoodsInfoBean {
    private String goodsNumUnit;
    private int insuranceBearer;
    private int creditFeeBearer;
    private int plateFeeBearer;

    private String goodsName;
    private String goodsTypeName;
    /**
     * doubleBack, isEnergize, isHang and insuranceBearer are int flags read by the text helpers at
     * the end; only the value 1 counts as set, and an unset field reads 0.
     */
    private int doubleBack;
    private String goodsValue;
    private int  isEnergize;
    private String temperature;
    private String goodsSize;
    private int  containNum;
    private String containSize;
    private String containType;
    private String bottomPrice;
    private String sourceId;
    private String windRequest;

    /**
     * Returns "" rather than null; its field is declared just below, which Java permits anywhere
     * in the class body.
     */
    public String getGoodsValueUnit() {
        return goodsValueUnit == null?"":goodsValueUnit;
    }

    public void setGoodsValueUnit(String goodsValueUnit) {
        this.goodsValueUnit = goodsValueUnit;
    }

    private String goodsValueUnit;
    private String weight;
    private int id;
    private String weightUnit;
    private int goodsNum;
    private String shippingCost;

    public String getGoodsNumUnit() {
        return goodsNumUnit== null?"":goodsNumUnit;
    }

    public void setGoodsNumUnit(String goodsNumUnit) {
        this.goodsNumUnit = goodsNumUnit;
    }

    public int getInsuranceBearer() {
        return insuranceBearer;
    }

    public void setInsuranceBearer(int insuranceBearer) {
        this.insuranceBearer = insuranceBearer;
    }

    private String goodsSizeUnit;

    private String unitPrice;

    private String carRecUnitAmount;

    public int getIsHang() {
        return isHang;
    }

    public void setIsHang(int isHang) {
        this.isHang = isHang;
    }

    private int isHang;

    public String getGoodsValue() {
        return goodsValue == null?"":goodsValue;
    }

    public void setGoodsValue(String goodsValue) {
        this.goodsValue = goodsValue;
    }

    public String getTemperature() {
        // Unlike the plain null checks, this returns "暂无" for any value StringUtils.isEmpty counts
        // as empty, while the setter still stores what it was given.
        return StringUtils.isEmpty(temperature)?"暂无":temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getGoodsSize() {
        return goodsSize == null ? "":goodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        this.goodsSize = goodsSize;
    }

    /**
     * Returned as stored with no fallback, so it may be null, unlike most getters here.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }


    //参拍价
    public String getBottomPrice() {
        // No null fallback here, so callers must handle null.
        return bottomPrice;
    }

    public void setBottomPrice(String bottomPrice) {
        this.bottomPrice = bottomPrice;
    }

    public List<GoodsContainerBean> getGoodsContainerNoList() {
        // A missing list yields a new empty ArrayList on each call that is not stored back, so
        // items added to it are lost; attach a list with setGoodsContainerNoList.
        return goodsContainerNoList == null?new ArrayList<GoodsContainerBean>():goodsContainerNoList;
    }

    public void setGoodsContainerNoList(List<GoodsContainerBean> goodsContainerNoList) {
        this.goodsContainerNoList = goodsContainerNoList;
    }

    private List<GoodsContainerBean> goodsContainerNoList;

    public String getGoodsTypeName() {
        return goodsTypeName == null?"":goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getGoodsName() {
        return goodsName == null?"":goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * carRecUnitAmount, unitPrice and carRecAmount are all returned raw and may be null.
     */
    public String getCarRecUnitAmount() {
        return carRecUnitAmount;
    }

    public void setCarRecUnitAmount(String carRecUnitAmount) {
        this.carRecUnitAmount = carRecUnitAmount;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getIsEnergize() {
        return isEnergize;
    }

    public void setIsEnergize(int isEnergize) {
        this.isEnergize = isEnergize;
    }

    public String getCarRecAmount() {
        return carRecAmount;
    }

    public void setCarRecAmount(String carRecAmount) {
        this.carRecAmount = carRecAmount;
    }

    private String carRecAmount;

    /**
     * Returns the stored name text only; getDoubleName derives its text from the doubleBack int
     * instead, and nothing keeps the two in step.
     */
    public String getDoubleBackName() {
        return doubleBackName == null?"":doubleBackName;
    }

    public void setDoubleBackName(String doubleBackName) {
        this.doubleBackName = doubleBackName;
    }

    private String doubleBackName;

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    private int goodsType;

    public String getWindRequest() {
        // Same fallback as getTemperature: any value StringUtils.isEmpty counts as empty reads as
        // "暂无".
        return StringUtils.isEmpty(windRequest) ? "暂无":windRequest;
    }

    public void setWindRequest(String windRequest) {
        this.windRequest = windRequest;
    }

    /**
     * Returned raw and may be null, although goodsSize beside it falls back to "".
     */
    public String getGoodsSizeUnit() {
        return goodsSizeUnit;
    }

    public void setGoodsSizeUnit(String goodsSizeUnit) {
        this.goodsSizeUnit = goodsSizeUnit;
    }

    public int getDoubleBack() {
        return doubleBack;
    }

    public void setDoubleBack(int doubleBack) {
        this.doubleBack = doubleBack;
    }

    public String getWeightUnit() {
        return weightUnit == null ? "" : weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public int getContainNum() {
        return containNum;
    }

    public void setContainNum(int containNum) {
        this.containNum = containNum;
    }

    public String getContainSize() {
        return containSize == null?"":containSize;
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
        return shippingCost == null?"":shippingCost;
    }

    public void setShippingCost(String shippingCost) {
        this.shippingCost = shippingCost;
    }

    /**
     * Returned raw and may be null, unlike getWeightUnit, which gives "" for null.
     */
    public String getWeight() {
        return weight;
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

    /**
     * Gives "是" only when doubleBack equals 1; 0, 2, -1 or an unset field all give "否". Example:
     * after setDoubleBack(1) this returns "是", after setDoubleBack(2) it returns "否".
     */
    public String getDoubleName(){
        if(doubleBack == 1){
            return "是";
        }
        return "否";
    }

    /**
     * Same 1-only rule applied to isHang; because it reads the field on each call, a later
     * setIsHang changes the result.
     */
    public String getHangText(){
        if(isHang == 1){
            return "是";
        }
        return "否";
    }

    /**
     * Same rule for isEnergize: a value of 2 still gives "否".
     */
    public String getEnergizeText(){
        if(isEnergize == 1){
            return "是";
        }
        return "否";
    }

    /**
     * Same rule for insuranceBearer, so any code other than 1 yields "否".
     */
    public String getInsuranceBearerText(){
        if(insuranceBearer == 1){
            return "是";
        }
        return "否";
    }
}
