package com.zalverix.baselib.util;

/**
 * Date formatting for the helper screens. longToNYR / longToNYRHM are the same as the app's
 * tools.DateUtils and go through it.
 */
public class DateUtils {

    /** yyyy-MM-dd in the default time zone. */
    public static String longToNYR(long time) {
        return com.zalverix.primaryportdrives.release.tools.DateUtils.longToNYR(time);
    }

    /** yyyy-MM-dd HH:mm in the default time zone. */
    public static String longToNYRHM(long time) {
        return com.zalverix.primaryportdrives.release.tools.DateUtils.longToNYRHM(time);
    }

    /**
     * A duration in milliseconds as whole hours and minutes, days folded into hours and leftover
     * seconds dropped: 93 784 000 gives "26小时3分钟"; zero or less gives "0小时0分钟".
     */
    public static String formatTime(long millis) {
        if (millis <= 0) {
            return "0小时0分钟";
        }
        long totalMinutes = millis / 1000 / 60;
        return (totalMinutes / 60) + "小时" + (totalMinutes % 60) + "分钟";
    }
}
