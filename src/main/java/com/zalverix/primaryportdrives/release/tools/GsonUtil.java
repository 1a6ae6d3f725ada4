/*
 * Holds one shared Gson, created lazily on the first getInstance call through class initialization
 * of GsonHolder.
 */
package com.zalverix.primaryportdrives.release.tools;

import com.google.gson.Gson;

/**
 * Gson帮助类
 */
public class GsonUtil {
    private static class GsonHolder {
        private static final Gson gson = new Gson();
    }

    public static Gson getInstance() {
        return GsonHolder.gson;
    }
}
