package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * One cost line of the legacy order fee screen (view/order/activity/FMTActivity): read from
 * listAppWaybillCost's costDetailList and sent back as costDetailEditList by addWaybillCost /
 * changeWaybillCost. id is empty for a line not saved yet.
 */
@Keep
public class FeeMainModule {
    private String id;
    private String costName;
    private String amount;

    public String getId() {
        return id;
    }

    public String getCostName() {
        return costName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
