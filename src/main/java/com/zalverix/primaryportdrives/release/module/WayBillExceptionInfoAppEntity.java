/*
 * Records one exception operation on a waybill: when it happened, its status and operator type,
 * each as an int code with a matching text, plus a cancellable flag. It is a plain Serializable
 * holder with no logic. Getters return fields as stored, so the text fields are null when never
 * set, and the ints and timestamp read 0.
 */
package com.zalverix.primaryportdrives.release.module;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 异常操作
 * </pre>
 */
public class WayBillExceptionInfoAppEntity implements Serializable {

    /**
     * operatorTime : 操作时间 时间戳
     * status : 状态 int类型
     * statusText : 状态 字符串类型
     */

    private long operatorTime;
    private int status;
    private String statusText;

    /**
     * operatorType : 操作类型 int类型
     * operatorTypeText : 操作类型 字符串类型
     */

    private int operatorType;
    private String operatorTypeText;
    /**
     * isCancelable is kept as an int flag rather than a boolean, and it reads 0 when unset.
     */
    private int isCancelable;

    public long getOperatorTime() {
        return operatorTime;
    }

    public void setOperatorTime(long operatorTime) {
        this.operatorTime = operatorTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public String getOperatorTypeText() {
        return operatorTypeText;
    }

    public void setOperatorTypeText(String operatorTypeText) {
        this.operatorTypeText = operatorTypeText;
    }

    public int getIsCancelable() {
        return isCancelable;
    }

    public void setIsCancelable(int isCancelable) {
        this.isCancelable = isCancelable;
    }
}
