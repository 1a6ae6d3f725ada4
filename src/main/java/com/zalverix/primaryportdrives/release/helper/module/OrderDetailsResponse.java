/*
 * Wraps the "getWaybillJzx" waybill detail, which arrives nested under a result key; getResult
 * returns it as stored, so it is null when absent.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

/**
 * Payload of "getWaybillJzx": the waybill detail under result.
 */
@Keep
public class OrderDetailsResponse {

    private OrderDetailsBean result;

    public OrderDetailsResponse() {
    }

    public OrderDetailsBean getResult() {
        return result;
    }

    public void setResult(OrderDetailsBean result) {
        this.result = result;
    }
}
