/*
 * Request body for a feedback or complaint submission, holding a type code, text content and an
 * order number; @Keep stops code shrinking from removing or renaming the class and its members.
 */
package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

/**
 * 投诉反馈相关
 *
 */
@Keep
public class UrgentFeedbackBody {
    /**
     * 反馈类别
     */
    private int feedbackType;
    /**
     * 反馈内容
     */
    private String feedbackContent;
    /**
     * 反馈订单号
     */
    private String feedbackOrderno;

    /**
     * An unset type reads as 0.
     */
    public int getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    /**
     * A null content reads back as an empty string, but the setter still stores null as given.
     */
    public String getFeedbackContent() {
        return feedbackContent == null ? "" : feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getFeedbackOrderno() {
        return feedbackOrderno == null ? "" : feedbackOrderno;
    }

    public void setFeedbackOrderno(String feedbackOrderno) {
        this.feedbackOrderno = feedbackOrderno;
    }
}
