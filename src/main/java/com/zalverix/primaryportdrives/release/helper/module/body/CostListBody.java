/*
 * Request body asking for the cost entries of one waybill, with a PageData for paging;
 * getWaybillUuid returns an empty string when no waybill was set, while getPageData can return
 * null.
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.module.request.PageData;

@Keep
public class CostListBody {

    private PageData pageData;

    private String waybillUuid;

    public CostListBody() {
    }

    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }

    public String getWaybillUuid() {
        return waybillUuid == null ? "" : waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }
}
