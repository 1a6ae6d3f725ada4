/*
 * Wraps a single SurplusBean under the result field; getResult gives null when no result was set,
 * with no empty-value fallback.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

@Keep
public class SurplusResponse {

    private SurplusBean result;

    public SurplusResponse() {
    }

    public SurplusBean getResult() {
        return result;
    }

    public void setResult(SurplusBean result) {
        this.result = result;
    }
}
