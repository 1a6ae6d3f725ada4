package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.helper.module.FactoryInfoBean;

/**
 * Factory (loading/unloading site) part of a legacy waybill detail (WayBillDetails): the record of
 * FactoryInfoBean, under the name WayBillDetails uses, with the site's remark.
 */
@Keep
public class FactoryInfo extends FactoryInfoBean {

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
