// Stand-in for IndicatorSeekBar's SizeUtils (com.warkiz.widget), which no registry here serves:
// a small working replacement written from this app's callers.
package com.warkiz.widget;

import android.content.Context;

public class SizeUtils {
    private SizeUtils() {
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
