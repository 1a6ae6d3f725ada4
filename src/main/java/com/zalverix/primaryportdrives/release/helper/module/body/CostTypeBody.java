/*
 * Request body for querying cost types by category, sub-category and status, together with paging
 * data.
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.module.request.PageData;

@Keep
public class CostTypeBody {

    private int costCategory;
    private int subCostCategory;
    private int status;
    /**
     * The accessors call this property pageData while the field is named pageConditionInfo, so
     * code that reads fields by name sees pageConditionInfo and code that uses the getters sees
     * pageData.
     */
    private PageData pageConditionInfo;

    public CostTypeBody() {
    }

    public int getCostCategory() {
        return costCategory;
    }

    public void setCostCategory(int costCategory) {
        this.costCategory = costCategory;
    }

    public int getSubCostCategory() {
        return subCostCategory;
    }

    public void setSubCostCategory(int subCostCategory) {
        this.subCostCategory = subCostCategory;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public PageData getPageData() {
        return pageConditionInfo;
    }

    public void setPageData(PageData pageConditionInfo) {
        this.pageConditionInfo = pageConditionInfo;
    }
}
