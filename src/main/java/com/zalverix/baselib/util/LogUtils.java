package com.zalverix.baselib.util;

import android.util.Log;

/**
 * Log helpers with one fixed tag. Errors are always logged; informational messages only when
 * Utils was initialised with debug on.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        if (Utils.isDebug()) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
