/*
 * Converts between epoch milliseconds and date text using the device's default time zone and
 * locale. Each of the four longTo methods formats one pattern with a new SimpleDateFormat per
 * call. NYRToLong parses yyyyMMdd digits back to a millisecond value through getMonthAndDay.
 */
package com.zalverix.primaryportdrives.release.tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Example: a time whose local date is 2024-03-15 09:05 gives "2024-03-15 09:05"; longToHH of
     * it gives "09" and longTomm gives "05".
     */
    public static String longToNYRHM(long time) {
        String re_StrTime = null;

        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        re_StrTime = sdf.format(date);
        return re_StrTime;
    }
    public static String longToNYR(long time) {
        String re_StrTime = null;

        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        re_StrTime = sdf.format(date);
        return re_StrTime;
    }
    public static String longToHH(long time) {
        String re_StrTime = null;

        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        re_StrTime = sdf.format(date);
        return re_StrTime;
    }
    public static String longTomm(long time) {
        String re_StrTime = null;

        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("mm");
        re_StrTime = sdf.format(date);
        return re_StrTime;
    }

    /**
     * Expects yyyyMMdd digits. Empty text, "null" and anything shorter than 8 chars return 0. The
     * result is local midnight of that day.
     */
    public static long NYRToLong(String time) {
        if (StringUtils.isEmpty(time) || "null".equals(time)) {
            return 0;
        }
        if (time.length() < 8) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, including seconds and milliseconds, so only the fields set
        // below decide the result.
        calendar.clear();
        int year = Integer.valueOf(time.substring(0, 4));
        int month = getMonthAndDay(time.substring(4, 6));
        int day = getMonthAndDay(time.substring(6));
        calendar.set(Calendar.YEAR, year);
        // Calendar months are 0-based: "20240315" gives month 3, stored as 2 for March.
        calendar.set(Calendar.MONTH, (month-1));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * If the first digit is 0, the rest of the string is parsed; otherwise the first two
     * characters are. "07" gives 7 and "12" gives 12, and non-digits throw NumberFormatException.
     */
    private static int getMonthAndDay(String str) {
        int num = Integer.valueOf(str.substring(0, 1));
        return num == 0 ? Integer.valueOf(str.substring(1)) : Integer.valueOf(str.substring(0,2));
    }


}
