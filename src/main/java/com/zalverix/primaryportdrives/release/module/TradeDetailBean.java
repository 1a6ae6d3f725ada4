/*
 * Holds the subject, remark and creation time shown for one trade as plain fields. Unset strings
 * stay null and the time stays 0.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * Payload of the trade detail call.
 */
@Keep
public class TradeDetailBean {

    private String subject;
    private String remark;
    private long createTime;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * May be null, because nothing here swaps in a "-" placeholder the way other beans do.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
