package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

/**
 * One cost type of "getPageCostType": the id sent back as AddCostBody.costId and the name shown
 * in the picker.
 */
@Keep
public class CostType {

    private int id;
    private String costName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCostName() {
        return costName == null ? "" : costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }
}
