/*
 * Wraps a single HistoryRouteBean under result; getResult returns it as stored, so it may be null.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

@Keep
public class HistoryRouteResponse {

    private HistoryRouteBean result;

    public HistoryRouteBean getResult() {
        return result;
    }

    public void setResult(HistoryRouteBean result) {
        this.result = result;
    }
}
