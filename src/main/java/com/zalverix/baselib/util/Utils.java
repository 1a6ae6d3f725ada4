package com.zalverix.baselib.util;

import android.content.Context;

/**
 * Holds the application Context for the base library's helpers (SPUtils, ToastUtils, ...).
 * MainApplication calls {@link #init} first thing in onCreate.
 */
public class Utils {

    private static Context sContext;
    private static boolean sDebug;

    /**
     * @param debug whether informational logging through {@link LogUtils#i} is on
     */
    public static void init(Context context, boolean debug) {
        sContext = context.getApplicationContext();
        sDebug = debug;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("Utils.init(Context, boolean) has not been called");
        }
        return sContext;
    }

    static boolean isDebug() {
        return sDebug;
    }
}
