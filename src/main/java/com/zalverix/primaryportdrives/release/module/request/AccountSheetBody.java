package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

/**
 * Body of the driver account calls: "getDriverAccountSummaryApp" (driverUserId and a transport
 * date range), "getPageDriverAccountApp" (the same plus waybillAssignType, assignUserId and
 * paging) and "getDriverAccountDetailApp" (id of one bill).
 */
@Keep
public class AccountSheetBody {

    private int id;
    private String driverUserId;
    private int waybillAssignType;
    private String assignUserId;
    private TransportDateRangeBean transportDateRange;
    private PageData pageData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDriverUserId() {
        return driverUserId;
    }

    public void setDriverUserId(String driverUserId) {
        this.driverUserId = driverUserId;
    }

    public int getWaybillAssignType() {
        return waybillAssignType;
    }

    public void setWaybillAssignType(int waybillAssignType) {
        this.waybillAssignType = waybillAssignType;
    }

    public String getAssignUserId() {
        return assignUserId;
    }

    public void setAssignUserId(String assignUserId) {
        this.assignUserId = assignUserId;
    }

    public TransportDateRangeBean getTransportDateRange() {
        return transportDateRange;
    }

    public void setTransportDateRange(TransportDateRangeBean transportDateRange) {
        this.transportDateRange = transportDateRange;
    }

    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }

    /**
     * Transport date range in epoch milliseconds, start and end as the caller gives them.
     */
    @Keep
    public static class TransportDateRangeBean {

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
