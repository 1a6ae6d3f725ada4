// Stand-in for Bugly crash reporting (com.tencent.bugly.crashreport), an upload service that can't be had
// here: a plain stand-in written from this app's callers. Both calls are no-ops; nothing is reported.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setUserId(String userId) {
    }
}
