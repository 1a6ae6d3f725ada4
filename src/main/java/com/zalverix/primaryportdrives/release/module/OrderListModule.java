/*
 * Holds one row of a delivery-order list as a plain data object in which each field has a matching
 * getter and setter. Every String getter turns a null field into an empty string, so callers can
 * show or compare text without a null check. The int fields come back as stored and read 0 if
 * never set. @Keep stops code shrinking from removing or renaming the class and its members.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

@Keep
public class OrderListModule {
    private String deliveryUuid;
    /**
     * The numeric status and deliveryStatusText are set separately and nothing here derives one
     * from the other, so they can disagree if only one is updated.
     */
    private int deliveryStatus;//状态id
    private String deliveryStatusText;
    private String siteAddressRegion;//收货方地址地区
    private String factoryAddressRegion;//发货方地址地区
    private int planDeliveryTime;//发货时间
    private int createTime;//创建时间
    private String ladingNo;//提单号
    private String factoryName;
    private String goodsInfo;//货物型号
    private String authorizeName;
    /**
     * Like deliveryStatus, this id and deliveryOrderStatusText are independent fields with no
     * mapping between them.
     */
    private int deliveryOrderStatus;
    private String deliveryOrderStatusText;
    private String createUser;

    public String getDeliveryUuid() {
        // Null becomes "", so an isEmpty() check covers both a missing and a blank uuid; the other
        // String getters follow the same rule.
        return deliveryUuid == null ? "" : deliveryUuid;
    }

    public void setDeliveryUuid(String deliveryUuid) {
        this.deliveryUuid = deliveryUuid;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser == null ? "" : createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getDeliveryStatusText() {
        return deliveryStatusText == null ? "" : deliveryStatusText;
    }

    public void setDeliveryStatusText(String deliveryStatusText) {
        this.deliveryStatusText = deliveryStatusText;
    }

    public String getSiteAddressRegion() {
        return siteAddressRegion == null ? "" : siteAddressRegion;
    }

    public void setSiteAddressRegion(String siteAddressRegion) {
        this.siteAddressRegion = siteAddressRegion;
    }

    public String getFactoryAddressRegion() {
        return factoryAddressRegion == null ? "" : factoryAddressRegion;
    }

    public void setFactoryAddressRegion(String factoryAddressRegion) {
        this.factoryAddressRegion = factoryAddressRegion;
    }

    public int getPlanDeliveryTime() {
        return planDeliveryTime;
    }

    public void setPlanDeliveryTime(int planDeliveryTime) {
        this.planDeliveryTime = planDeliveryTime;
    }

    public String getLadingNo() {
        return ladingNo == null ? "" : ladingNo;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }

    public String getFactoryName() {
        return factoryName == null ? "" : factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getGoodsInfo() {
        return goodsInfo == null ? "" : goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getAuthorizeName() {
        return authorizeName == null ? "" : authorizeName;
    }

    public void setAuthorizeName(String authorizeName) {
        this.authorizeName = authorizeName;
    }

    public int getDeliveryOrderStatus() {
        return deliveryOrderStatus;
    }

    public void setDeliveryOrderStatus(int deliveryOrderStatus) {
        this.deliveryOrderStatus = deliveryOrderStatus;
    }

    public String getDeliveryOrderStatusText() {
        return deliveryOrderStatusText == null ? "" : deliveryOrderStatusText;
    }

    public void setDeliveryOrderStatusText(String deliveryOrderStatusText) {
        this.deliveryOrderStatusText = deliveryOrderStatusText;
    }
}
