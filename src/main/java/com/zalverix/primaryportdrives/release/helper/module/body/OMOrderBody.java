/*
 * Request body for order list queries: orderType picks the list (pending, in transit, history or
 * cancelled, as the four constants name them), the string and int fields filter it,
 * StatusRangeBody and CreateTimeRangeBody narrow by status range and creation time, and PageData
 * carries paging. Nine of the fourteen string getters turn null into an empty string, while
 * paymentStatus, consignBigType, status, requestSource and carrierType come back as stored, null
 * included.
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.module.request.PageData;

import java.io.Serializable;

// 接口请求body
@Keep
public class OMOrderBody implements Serializable {

    /**
     * Values for orderType; since orderType is an int that starts at 0, a body whose type is never
     * set asks for ORDER_PENDING.
     */
    public static final int ORDER_PENDING = 0;
    public static final int ORDER_TRANS = 1;
    public static final int ORDER_HISTORY = 2;
    public static final int ORDER_CANCEL = 3;

    // 需要求的订单类型
    private int orderType;

    // ===================可设置的字段===================
    private String deliveryUuid;// 提货单
    private String orderUuid;// 托运单
    private String waybillUuid;// 运单号
    private String ladingNo;// 提货编号
    private String carrierName;// 承运商
    private String forwarderName;// 货代
    private String factoryName;// 生产厂家
    private String paymentStatus;
    /**
     * consignType is an int defaulting to 0, while consignBigType is a String here, whereas
     * ReceiveOrderBody holds an int of the same name, so the two classes do not share one type for
     * it.
     */
    private int consignType;
    private String consignBigType;
    private String status;// 运单状态
    private String carNo;// 车辆编号
    private String deliveryForwarderName;// 货代公司
    private String requestSource;// 来源
    private String carrierType;// 合作商业务类型

    /**
     * Both range objects and pageData stay null until set; Java serialization of this body needs
     * each non-null one of them to be Serializable too, or writeObject throws
     * NotSerializableException.
     */
    private StatusRangeBody statusRange;// 指定大范围
    private CreateTimeRangeBody createTimeRange;// 创建时间
    // ===================可设置的字段===================

    // 分页需要
    private PageData pageData;


    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getDeliveryUuid() {
        return deliveryUuid == null ? "" : deliveryUuid;
    }

    public void setDeliveryUuid(String deliveryUuid) {
        this.deliveryUuid = deliveryUuid;
    }

    public String getOrderUuid() {
        return orderUuid == null ? "" : orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getWaybillUuid() {
        return waybillUuid == null ? "" : waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public String getLadingNo() {
        return ladingNo == null ? "" : ladingNo;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }

    public String getCarrierName() {
        return carrierName == null ? "" : carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getForwarderName() {
        return forwarderName == null ? "" : forwarderName;
    }

    public void setForwarderName(String forwarderName) {
        this.forwarderName = forwarderName;
    }

    public String getFactoryName() {
        return factoryName == null ? "" : factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    /**
     * No empty-string fallback here, unlike the getters above: an unset payment status reads as
     * null.
     */
    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public int getConsignType() {
        return consignType;
    }

    public void setConsignType(int consignType) {
        this.consignType = consignType;
    }

    public String getConsignBigType() {
        return consignBigType;
    }

    public void setConsignBigType(String consignBigType) {
        this.consignBigType = consignBigType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCarNo() {
        return carNo == null ? "" : carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getDeliveryForwarderName() {
        return deliveryForwarderName == null ? "" : deliveryForwarderName;
    }

    public void setDeliveryForwarderName(String deliveryForwarderName) {
        this.deliveryForwarderName = deliveryForwarderName;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getCarrierType() {
        return carrierType;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    /**
     * Returned as stored, so callers must check for null before using it.
     */
    public StatusRangeBody getStatusRange() {
        return statusRange;
    }

    public void setStatusRange(StatusRangeBody statusRange) {
        this.statusRange = statusRange;
    }

    public CreateTimeRangeBody getCreateTimeRange() {
        return createTimeRange;
    }

    public void setCreateTimeRange(CreateTimeRangeBody createTimeRange) {
        this.createTimeRange = createTimeRange;
    }

    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }
}
