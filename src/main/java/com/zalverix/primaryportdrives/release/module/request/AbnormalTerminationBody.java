package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

/**
 * Body of the abnormal-termination calls: "getExceptionTermination" (waybillUuid),
 * "applyExceptionTermination" (waybillUuid, operatorType, status, url, remarks),
 * "applyArbitration" (id, operatorType, remarks) and "updateExceptionTerminationStatus"
 * (id, status). Unset strings stay null and are left out of the JSON; the ints go out as 0.
 */
@Keep
public class AbnormalTerminationBody {

    private String id;
    private String waybillUuid;
    private int operatorType;
    private int status;
    private String url;
    private String remarks;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWaybillUuid() {
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
