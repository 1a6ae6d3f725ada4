/*
 * Carries a "getCostNameListForInput" request: the cost category whose names are listed, plus the
 * page wanted.
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.module.request.PageData;

/**
 * Body of "getCostNameListForInput": the cost category whose cost names are listed, and paging.
 */
@Keep
public class CostNameListBody {

    /**
     * A primitive int, so an unset category goes out as 0.
     */
    private int costCategory;
    /**
     * Stays null until setPageData is called; no default page is substituted.
     */
    private PageData pageData;

    public CostNameListBody() {
    }

    public int getCostCategory() {
        return costCategory;
    }

    public void setCostCategory(int costCategory) {
        this.costCategory = costCategory;
    }

    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }
}
