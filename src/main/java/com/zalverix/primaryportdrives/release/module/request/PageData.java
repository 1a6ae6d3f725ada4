package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 分页数据
 * <p>
 * Sent inside request bodies as pageData{page, pageSize}, and received as the payload of list
 * calls with the page's items and the totals.
 *
 * Serializable because request bodies holding it (OMOrderBody) travel in Intent extras.
 *
 * @param <T> 列表项类型
 */
@Keep
public class PageData<T> implements Serializable {

    private int page;        //当前页
    private int pageSize;    //每页条数
    private int totalPage;   //总页数
    private int totalSize;   //总条数
    private List<T> list;    //本页数据

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * 是否有下一页: false when totalPage is 0, otherwise true while page is below totalPage.
     */
    public boolean hasNextPage() {
        if (totalPage == 0) {
            return false;
        }
        return page < totalPage;
    }
}
