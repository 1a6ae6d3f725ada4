package com.zalverix.primaryportdrives.release.tools;

/**
 * The app's log helpers; same as the base library's LogUtils.
 */
public class LogUtils {

    public static void i(String msg) {
        com.zalverix.baselib.util.LogUtils.i(msg);
    }

    public static void e(String msg) {
        com.zalverix.baselib.util.LogUtils.e(msg);
    }
}
