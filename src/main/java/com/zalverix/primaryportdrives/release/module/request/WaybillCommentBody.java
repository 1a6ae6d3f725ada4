package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

import java.util.List;

/**
 * Body of "waybillComment" and "updateWaybillComment": the star level, the chosen label ids and
 * a free remark for one waybill.
 */
@Keep
public class WaybillCommentBody {

    private String waybillUuid;
    private int level;
    private List<Integer> label;
    private String remarks;

    public String getWaybillUuid() {
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<Integer> getLabel() {
        return label;
    }

    public void setLabel(List<Integer> label) {
        this.label = label;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
