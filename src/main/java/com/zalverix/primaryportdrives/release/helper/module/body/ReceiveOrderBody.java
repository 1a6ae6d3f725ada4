/*
 * Request body for an order listing query, filtered by forwarder, lading number, waybill and order
 * ids, three int codes and two time ranges, with PageData for paging. Every getter returns the
 * field as stored, so unset strings and nested objects read as null and unset ints read as 0. The
 * two nested range classes have the same start/end shape but are separate types for the two range
 * fields.
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.module.request.PageData;

@Keep
public class ReceiveOrderBody {

    private PlanArriveTimeRangeBean planArriveTimeRange;
    // 货代
    private String forwardName;
    // 提货编号
    private String ladingNo;
    // 预计到港时间
    private ArrivePortDateRangeBean arrivePortDateRange;
    // 运单号
    private String waybillUuid;
    // 托运单
    private String orderUuid;
    /**
     * These int filters default to 0, so leaving one unset is the same as setting it to 0; this
     * class has no value meaning no filter.
     */
    private int consignBigType;
    private int dispatchStatus;
    private int carrierBalanceStatus;

    // 分页需要
    private PageData pageData;


    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }


    public String getLadingNo() {
        return ladingNo;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }

    public String getWaybillUuid() {
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public String getForwardName() {
        return forwardName;
    }

    public void setForwardName(String forwardName) {
        this.forwardName = forwardName;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public int getConsignBigType() {
        return consignBigType;
    }

    public void setConsignBigType(int consignBigType) {
        this.consignBigType = consignBigType;
    }

    public int getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus(int dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public int getCarrierBalanceStatus() {
        return carrierBalanceStatus;
    }

    public void setCarrierBalanceStatus(int carrierBalanceStatus) {
        this.carrierBalanceStatus = carrierBalanceStatus;
    }

    public ArrivePortDateRangeBean getArrivePortDateRange() {
        return arrivePortDateRange;
    }

    public void setArrivePortDateRange(ArrivePortDateRangeBean arrivePortDateRange) {
        this.arrivePortDateRange = arrivePortDateRange;
    }

    public PlanArriveTimeRangeBean getPlanArriveTimeRange() {
        return planArriveTimeRange;
    }

    public void setPlanArriveTimeRange(PlanArriveTimeRangeBean planArriveTimeRange) {
        this.planArriveTimeRange = planArriveTimeRange;
    }

    /**
     * Bounds for the planned arrival time; both are plain longs defaulting to 0 and nothing here
     * checks that start is not after end, so start 5 with end 2 is kept as given.
     */
    @Keep
    public static class PlanArriveTimeRangeBean {
        private long start;
        private long end;

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }
    }

    /**
     * Same shape as PlanArriveTimeRangeBean but a distinct type, so a value of one cannot be
     * assigned to the other field without copying start and end.
     */
    @Keep
    public static class ArrivePortDateRangeBean {
        private long start;
        private long end;

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }
    }
}
