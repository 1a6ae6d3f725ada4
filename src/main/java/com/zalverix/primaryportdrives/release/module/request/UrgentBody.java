package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

/**
 * Body of "getFeedbackDealresult": the id of the urgent feedback whose handling result is wanted.
 */
@Keep
public class UrgentBody {

    private int feedbackId;

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }
}
