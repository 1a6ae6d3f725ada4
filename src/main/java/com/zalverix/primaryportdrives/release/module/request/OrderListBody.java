/*
 * One body class shared by several order calls. Each caller fills only the fields its call reads
 * and leaves the rest unset. Unset strings, pageData and the cost list stay null, while the int
 * fields go out as 0, so a value of 0 cannot be told apart from one that was never set.
 */
package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.module.FeeMainModule;

import java.util.List;

/**
 * Body of the legacy order calls: "listAppWaybill" (status, consignType, factoryAddress, paging),
 * "getAppWaybill" / "refuseDispatchWaybill" / "listAppWaybillCost" (uuid),
 * "getAppDispatchWaybill" / "getAppCompeteWaybill" (uuid, accType) and
 * "addWaybillCost" / "changeWaybillCost" (uuid, costDetailEditList).
 */
@Keep
public class OrderListBody {

    /**
     * The target waybill for every call except the list call.
     */
    private String uuid;
    private int accType;
    private int status;
    private int consignType;
    /**
     * Filter text for the list call; null leaves it out of the body.
     */
    private String factoryAddress;
    /**
     * Raw PageData type; only page and pageSize matter in a request, and its list stays null
     * because PageData has no setter for it.
     */
    private PageData pageData;
    /**
     * Cost rows are sent as FeeMainModule objects, so that class's fields decide the JSON of each
     * row.
     */
    private List<FeeMainModule> costDetailEditList;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getAccType() {
        return accType;
    }

    public void setAccType(int accType) {
        this.accType = accType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getConsignType() {
        return consignType;
    }

    public void setConsignType(int consignType) {
        this.consignType = consignType;
    }

    public String getFactoryAddress() {
        return factoryAddress;
    }

    public void setFactoryAddress(String factoryAddress) {
        this.factoryAddress = factoryAddress;
    }

    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }

    public List<FeeMainModule> getCostDetailEditList() {
        return costDetailEditList;
    }

    public void setCostDetailEditList(List<FeeMainModule> costDetailEditList) {
        this.costDetailEditList = costDetailEditList;
    }
}
