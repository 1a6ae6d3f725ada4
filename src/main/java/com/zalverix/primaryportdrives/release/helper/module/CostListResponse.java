/*
 * Wraps one page of CostBean records in a result field, whose getter returns it as stored,
 * possibly null.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.module.request.PageData;

@Keep
public class CostListResponse {
    private PageData<CostBean> result;

    public PageData<CostBean> getResult() {
        return result;
    }

    public void setResult(PageData<CostBean> result) {
        this.result = result;
    }
}
