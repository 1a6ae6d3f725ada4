package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.module.RunningCarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of "listOwnCarPosition": the last known position of each own car.
 */
@Keep
public class RunningCarResponse {

    private List<RunningCarBean> result;

    public RunningCarResponse() {
    }

    /**
     * Never null; an absent list comes back as a new empty list.
     */
    public List<RunningCarBean> getResult() {
        return result == null ? new ArrayList<RunningCarBean>() : result;
    }

    public void setResult(List<RunningCarBean> result) {
        this.result = result;
    }
}
