/*
 * Holds one cost record for a transport order: id, factory and site regions, two planned times,
 * car number, driver, goods text, waybill and delivery uuids, creation time, status and transport
 * direction. The getters for carNo, goodsInfo and waybillUuid swap an empty value for 暂无. toString
 * prints the raw fields, so logs show what was actually stored. Time fields are longs passed
 * through unchanged, and this class gives the status and direction ints no meaning.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.tools.StringUtils;

@Keep
public class CostBean {
    private int id;
    private String siteAddressRegion;//目的地
    private long planArriveTime;//指送到场时间
    private String carNo;
    private long arrivePortDate;//最早提柜时间
    private String factoryAddressRegion;//发货地
    private String driverName;//司机名字
    private String goodsInfo;//商品数据
    private String waybillUuid;//运单号
    private String deliveryUuid;//费用编号
    private long createTime;
    private int status;  //订单状态
    private int transportDirectionId;          //运输方向

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTransportDirectionId() {
        return transportDirectionId;
    }

    public void setTransportDirectionId(int transportDirectionId) {
        this.transportDirectionId = transportDirectionId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Region strings come back exactly as stored, null included, unlike the placeholder getters
     * below.
     */
    public String getSiteAddressRegion() {
        return siteAddressRegion;
    }

    public void setSiteAddressRegion(String siteAddressRegion) {
        this.siteAddressRegion = siteAddressRegion;
    }

    public long getPlanArriveTime() {
        return planArriveTime;
    }

    public void setPlanArriveTime(long planArriveTime) {
        this.planArriveTime = planArriveTime;
    }

    public String getCarNo() {
        // A carNo that the project's StringUtils.isEmpty reports as empty is returned as 暂无, so a
        // caller cannot tell a missing car number from one stored as that text.
        return StringUtils.isEmpty(carNo) ? "暂无" : carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public long getArrivePortDate() {
        return arrivePortDate;
    }

    public void setArrivePortDate(long arrivePortDate) {
        this.arrivePortDate = arrivePortDate;
    }

    public String getFactoryAddressRegion() {
        return factoryAddressRegion;
    }

    public void setFactoryAddressRegion(String factoryAddressRegion) {
        this.factoryAddressRegion = factoryAddressRegion;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getGoodsInfo() {
        return StringUtils.isEmpty(goodsInfo) ? "暂无" : goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getWaybillUuid() {
        return StringUtils.isEmpty(waybillUuid) ? "暂无" : waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    /**
     * deliveryUuid is returned as stored without a placeholder, so it is null when no value was
     * set.
     */
    public String getDeliveryUuid() {
        return deliveryUuid;
    }

    public void setDeliveryUuid(String deliveryUuid) {
        this.deliveryUuid = deliveryUuid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Concatenates the raw fields, so a null string prints as null and the placeholder getters
        // are bypassed. This shows exactly what the object holds.
        return "CostBean{" +
                "id=" + id +
                ", siteAddressRegion='" + siteAddressRegion + '\'' +
                ", planArriveTime=" + planArriveTime +
                ", carNo='" + carNo + '\'' +
                ", arrivePortDate=" + arrivePortDate +
                ", factoryAddressRegion='" + factoryAddressRegion + '\'' +
                ", driverName='" + driverName + '\'' +
                ", goodsInfo='" + goodsInfo + '\'' +
                ", waybillUuid='" + waybillUuid + '\'' +
                ", deliveryUuid='" + deliveryUuid + '\'' +
                ", createTime=" + createTime +
                ", status=" + status +
                ", transportDirectionId=" + transportDirectionId +
                '}';
    }
}
