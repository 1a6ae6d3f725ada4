/*
 * Groups a waybill's contract file reference with its list of attachment entries.
 */
package com.zalverix.primaryportdrives.release.module;

import java.util.ArrayList;
import java.util.List;

public class WaybillAccessoriesEntity {


    /**
     * 委托单文件
     */
    private String contractUrl;
    /**
     * 委托单附件信息
     */
    private List<WayBillEnclosureInfoAppEntity> enclosureInfoApp = new ArrayList<>();

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public List<WayBillEnclosureInfoAppEntity> getEnclosureInfoApp() {
        return enclosureInfoApp;
    }

    /**
     * Replaces the list outright; passing null makes getEnclosureInfoApp return null.
     */
    public void setEnclosureInfoApp(List<WayBillEnclosureInfoAppEntity> enclosureInfoApp) {
        this.enclosureInfoApp = enclosureInfoApp;
    }
}
