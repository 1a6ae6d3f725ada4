/*
 * Carries the fields of one cost entry as a plain holder. Every getter returns the stored value,
 * so unset strings come back null and unset ints come back 0.
 */
package com.zalverix.primaryportdrives.release.module.request;

public class CreateDetailCostBody {
    /**
     * id reads 0 when setId was never called, so an unset id cannot be told apart from an id of 0.
     */
    private int id;

    /**
     * isInvoicing and waybillAssignType are plain ints with no range check, and this class does
     * not define what each value means.
     */
    private int isInvoicing;
    private int waybillAssignType;

    private String costName;
    private String costId;
    /**
     * amount is kept as a String, so no numeric parsing or rounding happens here, and any format
     * check falls to whoever sets it.
     */
    private String amount;
    private String deliveryUuid;
    private String waybillUuid;
    private String voucher;
    private String remark;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsInvoicing() {
        return isInvoicing;
    }

    public void setIsInvoicing(int isInvoicing) {
        this.isInvoicing = isInvoicing;
    }

    public int getWaybillAssignType() {
        return waybillAssignType;
    }

    public void setWaybillAssignType(int waybillAssignType) {
        this.waybillAssignType = waybillAssignType;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDeliveryUuid() {
        return deliveryUuid;
    }

    public void setDeliveryUuid(String deliveryUuid) {
        this.deliveryUuid = deliveryUuid;
    }

    public String getWaybillUuid() {
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
