package com.zalverix.primaryportdrives.release.tools;

import android.content.Context;

import com.zalverix.baselib.util.AppUtils;

public class DensityUtil {

    /** dp to whole pixels for the context's display density, rounded. */
    public static int dip2px(Context context, float dp) {
        return AppUtils.dp2px(context, dp);
    }
}
