/*
 * Carries the fields of an add-cost request: a cost id, an amount, a delivery uuid, a voucher, a
 * remark and the list of waybill uuids the cost applies to. @Keep stops code shrinking from
 * removing or renaming the class and its members, which matters wherever it is serialized by field
 * name.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class AddCostBody {
    private int costId;
    /**
     * The amount is held as text, so this class does no numeric parsing or rounding.
     */
    private String money;
    private String deliveryUuid;
    private String voucher;
    private String remark;
    private List<String> waybillUuidList;

    public int getCostId() {
        return costId;
    }

    public void setCostId(int costId) {
        this.costId = costId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDeliveryUuid() {
        return deliveryUuid;
    }

    public void setDeliveryUuid(String deliveryUuid) {
        this.deliveryUuid = deliveryUuid;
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

    public List<String> getWaybillUuidList() {
        return waybillUuidList;
    }

    public void setWaybillUuidList(List<String> waybillUuidList) {
        this.waybillUuidList = waybillUuidList;
    }
}
