package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

/**
 * Payload of "deviceReg": the visitor token handed to this device.
 */
@Keep
public class TokenBean {

    private String token;

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
