/*
 * Holds a single int switch value, which reads 0 until set and has no range check.
 */
package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

@Keep
public class PushSwitchBody {
    private int pushSwitch;

    public int getPushSwitch() {
        return pushSwitch;
    }

    public void setPushSwitch(int pushSwitch) {
        this.pushSwitch = pushSwitch;
    }
}
