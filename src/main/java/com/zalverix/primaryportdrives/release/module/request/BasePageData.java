/*
 * Holds the data section of paged or list responses. Its list getters return a fresh empty list
 * when the field is null, and hasNextPage decides paging from pageData alone. The data field is
 * typed UpdVersion rather than T, so it does not follow the type parameter.
 */
package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.module.UpdVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口返回结果中 data 部分的解析类
 * @param <T> 列表数据类型
 */

@Keep
public class BasePageData<T> {
    private List<T> list;

    /**
     * result and costTypeList are also PageData, but hasNextPage never reads them, so the caller
     * must check paging for responses filled there.
     */
    private PageData<T> result;

    private PageData<T> costTypeList;

    public PageData<T> getCostTypeList() {
        return costTypeList;
    }

    public void setCostTypeList(PageData<T> costTypeList) {
        this.costTypeList = costTypeList;
    }

    private String token;

    public String getToken() {
        return token==null?"":token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UpdVersion getData() {
        return data;
    }

    public void setData(UpdVersion data) {
        this.data = data;
    }

    private UpdVersion data;
    private List<T> usersList;

    /**
     * A null field yields a new, unstored empty list, so additions to it are lost. The same holds
     * for getUsersList, getFriendInfo and getCustomerInfo.
     */
    public List<T> getList() {
        if (list==null){
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getUsersList() {
        if (usersList==null){
            return new ArrayList<>();
        }
        return usersList;
    }

    public void setUsersList(List<T> usersList) {
        this.usersList = usersList;
    }

    //司机好友列表
    private List<T> friendInfo;

    public List<T> getFriendInfo() {
        if (friendInfo==null){
            return new ArrayList<>();
        }
        return friendInfo;
    }

    public void setFriendInfo(List<T> friendInfo) {
        this.friendInfo = friendInfo;
    }

    private List<T> customerInfo;

    public List<T> getCustomerInfo() {
        if (customerInfo==null){
            return new ArrayList<>();
        }
        return customerInfo;
    }

    public void setCustomerInfo(List<T> customerInfo) {
        this.customerInfo = customerInfo;
    }

    public PageData<T> getResult() {
        return result;
    }

    public void setResult(PageData<T> result) {
        this.result = result;
    }

    //分页数据
    private PageData<T> pageData;

    public PageData<T> getPageData() {
        return pageData;
    }

    public void setPageData(PageData<T> pageData) {
        this.pageData = pageData;
    }

    /**
     * 是否有下一页的 判断标准
     */
    public boolean hasNextPage(){
        // Returns false for a missing pageData or a totalPage of 0, and otherwise compares page <
        // totalPage. For example, page 2 of 3 gives true and page 3 of 3 gives false.
        PageData<T> pageData = getPageData();
        if (pageData==null){
            return false;
        }

        if (pageData.getTotalPage()==0){
            return false;
        }

        return pageData.getPage()<pageData.getTotalPage();
    }

}
