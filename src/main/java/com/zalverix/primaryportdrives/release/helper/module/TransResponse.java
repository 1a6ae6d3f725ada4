/*
 * Wraps one page of TransBean records in a PageData under the data field; getData returns null if
 * nothing was set, and toString prints the page through its own toString, or null when unset.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.module.request.PageData;

@Keep
public class TransResponse {

    private PageData<TransBean> data;

    public TransResponse() {
    }

    public PageData<TransBean> getData() {
        return data;
    }

    public void setData(PageData<TransBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TransResponse{" +
                "data=" + data +
                '}';
    }
}
