/*
 * Records one entry tied to a waybill through waybillUuid, holding a creation time, an int record
 * type and a reason text. All members are plain get/set pairs without validation.
 */
package com.zalverix.primaryportdrives.release.module;

public class ReconsiderRecordInfoModule {

    private String waybillUuid;
    /**
     * createTime and recordType are primitives and default to 0 when never set.
     */
    private long createTime;
    private int recordType;
    private String recordReason;

    public String getWaybillUuid() {
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public String getRecordReason() {
        return recordReason;
    }

    public void setRecordReason(String recordReason) {
        this.recordReason = recordReason;
    }
}
