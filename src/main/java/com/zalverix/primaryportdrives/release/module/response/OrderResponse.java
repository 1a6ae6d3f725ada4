/*
 * Generic response wrapper holding a token and a PageData<T> page of results, with hasNextPage
 * telling a pager whether to ask for more.
 */
package com.zalverix.primaryportdrives.release.module.response;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.module.request.PageData;

/**
 * 列表类型请求返回
 *
 * @param <T> 列表项类型
 */
@Keep
public class OrderResponse<T> {

    /**
     * Token
     */
    private String token;

    /**
     * 结果
     */
    private PageData<T> result;

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public PageData<T> getResult() {
        return result;
    }

    public void setResult(PageData<T> result) {
        this.result = result;
    }

    /**
     * True only when a result exists, totalPage is nonzero and page is below it: page 2 of 3 gives
     * true, page 3 of 3 gives false, and totalPage 0 gives false whatever page says.
     */
    public boolean hasNextPage() {
        if (result == null) {
            return false;
        }
        if (result.getTotalPage() == 0) {
            return false;
        }
        return result.getPage() < result.getTotalPage();
    }
}
