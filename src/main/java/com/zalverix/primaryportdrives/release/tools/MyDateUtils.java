/*
 * Static helpers that convert dates between Date objects, epoch values and strings in the patterns
 * declared below, shift dates by calendar fields, compare them and build relative-time text. Each
 * method that formats or parses creates its own SimpleDateFormat, so no formatter is shared
 * between threads. Only formatDateTimeZone sets a time zone and only getAllDate sets a locale;
 * everything else uses the defaults. Parse failures are handled differently from method to method:
 * some return null, an empty string, 0, -1 or the current time, and the dateToTimestamp pair
 * throws ParseException. Epoch arguments are milliseconds, except in methods that multiply or
 * divide by 1000, which work in seconds.
 */
package com.zalverix.primaryportdrives.release.tools;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class MyDateUtils {

    private static final long MILLIONSECONDS_SECOND_PER_DAY = 86400000;
    private static final long HOURS_PER_DAY = 24;
    private static final long MINUTES_PER_HOUR = 60;
    private static final long SECONDS_PER_MINUTE = 60;
    /**
     * Divisors used by intervalMinutes and intervalSeconds: 60 000 ms per minute and 1 000 ms per
     * second.
     */
    private static final long MILLIONSECONDS_PER_MINUTE = 60 * 1000;
    private static final long MILLIONSECONDS_PER_SECOND = 1 * 1000;

    public static final String DATE_SMALL_STR = "yyyy-MM-dd";

    public static final String DATE_DEFAULT_STR = "yyyy-MM-dd HH:mm:ss";

    /**
     * kk is the 1–24 hour field, so midnight prints as 24 rather than the 00 that the HH patterns
     * give.
     */
    public static final String DATE_LONG_STR = "yyyy-MM-dd kk:mm:ss.SSS";

    /**
     * Two-digit year with no separators; a time of 09:05:07 ends the key in 090507.
     * DATE_All_KEY_STR is the same with a four-digit year.
     */
    public static final String DATE_KEY_STR = "yyMMddHHmmss";

    public static final String DATE_All_KEY_STR = "yyyyMMddHHmmss";

    public static final String DATE_MONTH_STR = "yyyy-MM";

    public static final String DATE_TIME_STR = "HH:mm";

    public static final String DATE_TIME_DEFAULT = "HH:mm:ss";

    public static final String Year = "yyyy";

    public static final String DATE_SMALL_STR_HH_MM = "yyyy-MM-dd HH:mm";

    /**
     * Single M and d print no leading zero, while YUE_DAY_SHI_FEN_MIAO pads month and day to two
     * digits.
     */
    public static final String DATE_SMALL_DETAFUL = "yyyy年M月d日";
    public static final String DATE_SMALL_DETAFUL_TWO = "yyyy年M月d日 HH:mm";
    public static final String YUE_DAY = "M月d日";
    public static final String DATE_NIAN_YUE = "yyyy年M月";
    public static final String YUE_DAY_SHI_FEN_MIAO = "yyyy年MM月dd日 HH:mm:ss";
    public static TimeZone TIMEZONE_UTC = TimeZone.getTimeZone("UTC");

    public static String formatDate(java.util.Date date) {
        return MyDateUtils.formatDate(date, DATE_SMALL_STR);
    }

    /**
     * 获取当前日期,yyyy-MM-dd
     *
     * @return
     */
    public static String formatDateNow() {
        return MyDateUtils.formatDate(new java.util.Date(), DATE_SMALL_STR);
    }

    /**
     * Returns null for a null date instead of passing it to SimpleDateFormat; the plain formatDate
     * overload has no such check.
     */
    public static String forDatetime(java.util.Date date) {
        if (null != date) {
            return MyDateUtils.formatDate(date, DATE_DEFAULT_STR);
        }
        return null;
    }

    /**
     * Converts yyyy-MM-dd text to the 年/月/日 form and drops leading zeros, so a month written 03
     * comes out as 3月.
     */
    public static String getDateForMat(String dateStr) {
        return MyDateUtils.formatDate(parse(dateStr, DATE_SMALL_STR), DATE_SMALL_DETAFUL);
    }

    /**
     * Reverse of getDateForMat. Null or empty input gives an empty string, and so does any parse
     * or format failure, because the exception is swallowed.
     */
    public static String getDateForMatTwo(String dateStr) {
        String time = "";
        if (dateStr == null || "".equals(dateStr)) {
            return time;
        }
        try {
            time = MyDateUtils.formatDate(parse(dateStr, DATE_SMALL_DETAFUL), DATE_SMALL_STR);
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * Reads yyyy-MM-dd HH:mm:ss text and keeps only hour and minute; seconds are cut off, not
     * rounded, so :59 stays in the same minute.
     */
    public static String getTimeForMat(String dateStr) {
        return MyDateUtils.formatDate(parse(dateStr, DATE_DEFAULT_STR), DATE_TIME_STR);
    }

    /**
     * 格式化时间,为HH:mm:ss
     *
     * @param date
     * @return
     */
    public static String formatTime(java.util.Date date) {
        return MyDateUtils.formatDate(date, DATE_TIME_DEFAULT);
    }

    /**
     * A new SimpleDateFormat is built on every call because instances hold mutable parse state and
     * are not thread-safe.
     */
    public static String formatDate(java.util.Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);

    }


    /**
     * 格式化时间，精确到毫秒级
     *
     * @param time
     * @param format
     * @return
     */
    public static String formatDate(long time, String format) {
        // Zero is treated as "no value" and gives an empty string; negative values are still
        // formatted, as instants before the epoch.
        if (time == 0L)
            return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        DateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(calendar.getTime());
    }


    /**
     * 根据时区格式化
     *
     * @param date
     * @return
     */
    public static String formatDateTimeZone(java.util.Date date, String pattern, TimeZone timezone) {
        // With TIMEZONE_UTC, for example, the instant is written as UTC wall-clock time whatever
        // the device zone is.
        DateFormat df = new SimpleDateFormat(pattern);
        df.setTimeZone(timezone);
        return df.format(date);
    }

    /**
     * 获取当前时间 获取当前日期，格式：yyyy-MM-dd HH:mm:ss
     *
     * @return 当前日期
     */
    public static String getNowTime() {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_DEFAULT_STR);
        return sdf.format(new java.util.Date());
    }

    public static String getNowDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_SMALL_STR);
        return sdf.format(new java.util.Date());
    }

    public static String getNextDate(String date) {
        // changeDays carries into month and year, so the last day of a month is followed by the
        // 1st of the next. The input must match yyyy-MM-dd.
        return MyDateUtils.formatDate(changeDays(parse(date, DATE_SMALL_STR), 1), DATE_SMALL_STR);
    }

    public static String getPreDate(String date) {
        return MyDateUtils.formatDate(changeDays(parse(date, DATE_SMALL_STR), -1), DATE_SMALL_STR);
    }

    public static String getNowMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_MONTH_STR);
        return sdf.format(new java.util.Date());
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getNowTime(String date) {
        // The parameter is a pattern, not a date: the current time is formatted with it.
        SimpleDateFormat sdf = new SimpleDateFormat(date);
        return sdf.format(new java.util.Date());
    }


    /**
     * 解析字符串为默认格式
     *
     * @param dateStr
     * @return
     */
    public static java.util.Date parse(String dateStr) {
        return parse(dateStr, DATE_DEFAULT_STR);
    }

    public static java.util.Date parses(String dateStr) {
        return parse(dateStr, DATE_SMALL_STR);
    }


    /**
     * Returns null when the text does not match, after printing the stack trace. parse(String)
     * stops at the end of the match and ignores any trailing text.
     */
    public static java.util.Date parse(String dateStr, String formatType) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        java.util.Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;

    }

    public static int compareDateWithNow(String date) {
        // The string is parsed as yyyy-MM-dd, which is midnight at the start of that day. Today's
        // date therefore compares as -1 at any moment after midnight, and only later dates give 1.
        return compareDateWithNow(parses(date).getTime());
    }

    /**
     * 与当前时间对比
     *
     * @param date
     * @return
     */
    public static int compareDateWithNow(long date) {
        long anotherDate = nowDateToTimestamp();
        if (date > anotherDate) {
            return 1;
        } else if (date < anotherDate) {
            return -1;
        } else {
            return 0;
        }

    }


    /**
     * 比较两个日期
     *
     * @param DATE1
     * @param DATE2
     * @return
     */
    public static int compare_date(String DATE1, String DATE2) {
        // Minute precision: anything after the minutes in the inputs is not read. Unparsable input
        // returns 0, the same as equal times.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public static long dateToTimestamp(String dateStr) throws ParseException {
        // Unlike parse, this pair lets the ParseException reach the caller.
        return dateToTimestamp(dateStr, DATE_DEFAULT_STR);
    }

    public static long dateToTimestamp(String dateStr, String format) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = sdf.parse(dateStr);
        return date.getTime();
    }


    public static long nowDateToTimestamp() {
        Date date = new Date();
        return date.getTime();
    }

    /**
     * The argument is epoch milliseconds, unlike timeStampToStr and formatDate(long), which take
     * seconds.
     */
    public static String timestampToDate(long timestrmp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(timestrmp);
        String dateString = sdf.format(date);
        return dateString;
    }

    public static String timestampToDate(long timestrmp) {
        return timestampToDate(timestrmp, DATE_DEFAULT_STR);
    }

    /**
     * 改变分钟
     *
     * @param date
     * @param minute
     * @return
     */
    public static Date changeMinute(Date date, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries overflow into larger fields, so adding 50 minutes to 23:30 gives
        // 00:20 on the next day.
        calendar.add(Calendar.MINUTE, minute);
        return calendar.getTime();
    }

    /**
     * 改变小时
     *
     * @param date
     * @param hours
     * @return
     */
    public static Date changeHours(Date date, int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTime();
    }

    /**
     * 改变天
     *
     * @param date
     * @param days
     * @return
     */
    public static Date changeDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moves by calendar days in the default zone, so across a daylight-saving change the
        // wall-clock time is kept even though the elapsed time is not a multiple of 24 hours.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * 改变年
     *
     * @param date
     * @param years
     * @return
     */
    public static Date changeYear(Date date, int years) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // add clamps the day of month: 29 February plus one year lands on 28 February.
        calendar.add(Calendar.YEAR, years);
        return calendar.getTime();
    }

    /**
     * 获取时间差，返回分钟
     *
     * @param beginDate
     * @param endDate
     * @return
     */
    public static int intervalMinutes(java.util.Date beginDate, java.util.Date endDate) {
        // The difference is begin minus end, positive when beginDate is later. A positive
        // remainder rounds up: 150 000 ms is 2 minutes with 30 000 left over, giving 3. Negative
        // spans truncate toward zero: -150 000 ms gives -2.
        long inMillionSenconds = beginDate.getTime() - endDate.getTime();
        return (int) (inMillionSenconds / MyDateUtils.MILLIONSECONDS_PER_MINUTE + (inMillionSenconds % MyDateUtils.MILLIONSECONDS_PER_MINUTE > 0l ? 1
                : 0));

    }

    /**
     * 获取时间差
     *
     * @param beginDate
     * @param endDate
     * @return
     */
    public static int intervalSeconds(java.util.Date beginDate, java.util.Date endDate) {
        long inMillionSenconds = beginDate.getTime() - endDate.getTime();
        // Same rounding as intervalMinutes, per second: 1 500 ms gives 2, and -1 500 ms gives -1.
        return (int) (inMillionSenconds / MyDateUtils.MILLIONSECONDS_PER_SECOND + (inMillionSenconds % MyDateUtils.MILLIONSECONDS_PER_SECOND > 0l ? 1
                : 0));
    }

    /**
     * 验证日期先后
     *
     * @param date
     *            日期
     * @param compareDate
     *            比较日期
     * @return boolean
     */
    public static boolean beforeDate(java.util.Date date, java.util.Date compareDate) {
        // Strictly earlier; equal instants give false.
        return date.before(compareDate);
    }

    /**
     * 验证日期先后
     *
     * @param beginDate
     *            开始日期
     * @param endDate
     *            结束日期
     * @return boolean
     */
    public static boolean beforeDate(String beginDate, String endDate) {
        // Both strings must be yyyy-MM-dd HH:mm:ss, because parse(String) uses DATE_DEFAULT_STR.
        return beforeDate(parse(beginDate), parse(endDate));
    }

    public static boolean isLeapYear(int year) {
        // Gregorian rule: every fourth year is a leap year, except century years that are not
        // divisible by 400.
        return (year % 400 == 0 || (year % 4 == 0 && year % 100 != 0));
    }

    public static int dayInMonth(int year, int month) {

        // month is 1-based, with 2 meaning February. Any value not listed, including values
        // outside 1–12, falls through to 31.
        boolean tag = isLeapYear(year);
        if (tag && month == 2) {
            return 29;
        } else if (!tag && month == 2) {
            return 28;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        } else {
            return 31;
        }
    }

    public static String getWeekBeginDate(String week) {
        // week is four year digits followed by the week number, so it needs at least five
        // characters. The result is that week's Monday in yyyyMMdd.
        if (null == week || "".equals(week) || week.length() < 5) {
            throw new RuntimeException("由于缺少必要的参数，系统无法进行制定的周换算.");
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // With Monday as the first day, setting DAY_OF_WEEK keeps the date inside the chosen
            // week. The minimal-days-in-first-week rule stays at the default-locale value, and
            // that rule decides which week counts as week 1.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.YEAR, Integer.parseInt(week.substring(0, 4)));
            calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(week.substring(4, week.length())));
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
            // Any number or calendar failure is rethrown as RuntimeException with the cause's text
            // appended.
            throw new RuntimeException("进行周运算时输入得参数不符合系统规格." + e);
        }
    }

    public static String getWeekEndDate(String week) {
        if (null == week || "".equals(week) || week.length() < 5) {
            throw new RuntimeException("由于缺少必要的参数，系统无法进行制定的周换算.");
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.YEAR, Integer.parseInt(week.substring(0, 4)));
            calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(week.substring(4, week.length())));
            // With Monday as the first day, Sunday ends the week, so this gives the date six days
            // after getWeekBeginDate's result.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
            throw new RuntimeException("进行周运算时输入得参数不符合系统规格." + e);
        }
    }

    /** * 比较两个日期  * * @param date1  * @param date2  
     * @return date1>date2返回大于 0 的数字  
     * date1 =date2返回0   date1<date2返回小于0的数字*/
    public static int compareDates(String date1, String date2) {
        // Day precision. Returns the Date.compareTo result, but unparsable input also returns -1,
        // which looks the same as an earlier first date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);
            return d1.compareTo(d2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /*将1月1日，2月2日这种类型日期转换成当年的date类型（pattern="yyyy-MM-dd"）
*/
    public static Date string2Date(String time){
        // Text of the form M月d日 becomes M-d and is then prefixed with the current year. The
        // lenient yyyy-MM-dd format accepts single-digit fields. Returns null when parsing fails.
        String str = time.replace("月", "-").replace("日","").replace("年","-");
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        String startTime = year + "-" + str;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取当前Unix时间戳
     *
     * @return
     */
    public static long getUnixStamp() {
        // Seconds since the epoch; integer division drops the milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    public static String getYestoryDate() {

        Calendar calendar = Calendar.getInstance();
        // One day before the current moment in the default zone, keeping the time of day; only the
        // date part is printed.
        calendar.add(Calendar.DAY_OF_MONTH, -1);

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_SMALL_STR);

        return sdf.format(calendar.getTime());

    }

    /**
     * 获取当前日期
     *
     * @return
     */
    public static String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_SMALL_STR);
        return sdf.format(new Date());

    }


    public static String timeStampToStr(long time) {
        SimpleDateFormat df = new SimpleDateFormat(DATE_DEFAULT_STR);
        // time is in seconds and is multiplied by 1000. format(Object) accepts the resulting Long
        // as epoch milliseconds.
        return df.format(time * 1000);
    }

    public static String formatDate(long time) {
        SimpleDateFormat df = new SimpleDateFormat(DATE_SMALL_STR);
        return df.format(time * 1000);
    }

    public static String getTime(long time) {
        SimpleDateFormat df = new SimpleDateFormat(DATE_DEFAULT_STR);
        String strTime = df.format(time * 1000);
        // Splits the formatted text at the space and returns the clock part, for example 08:30:00.
        // The null branch runs only if no whitespace is present.
        String[] timeArray = strTime.split("\\s");

        if (timeArray.length > 1) {
            return timeArray[1];
        } else {
            return null;
        }
    }

    /**
     * 转换unix时间戳为天、时、分、秒
     *
     * @param time
     * @return
     */
    public static String convertTimeToFormat(long time) {
        String format;

        // time is epoch seconds. Under 60 s gives 刚刚, then whole minutes, hours and days; a month
        // counts as 30 days and a year as 360. For example, 7 200 s ago gives 2小时前 and 40 days ago
        // gives 1个月前. A future time makes the difference negative and falls through to the final
        // 刚刚.
        long now = System.currentTimeMillis() / 1000;
        long diffTime = now - time;

        if (diffTime < 60 && diffTime >= 0) {
            format = "刚刚";
        } else if (diffTime >= 1 * 60 && diffTime < 60 * 60) {
            format = (diffTime / 60) + "分钟前";
        } else if (diffTime >= 60 * 60 && diffTime < 60 * 60 * 24) {
            format = (diffTime / 60 / 60) + "小时前";
        } else if (diffTime >= 60 * 60 * 24 && diffTime < 60 * 60 * 24 * 30) {
            format = (diffTime / 60 / 60 / 24) + "天前";
        } else if (diffTime >= 60 * 60 * 24 * 30 && diffTime < 60 * 60 * 24 * 30 * 12) {
            format = (diffTime / 60 / 60 / 24 / 30) + "个月前";
        } else if (diffTime >= 60 * 60 * 24 * 30 * 12) {
            format = (diffTime / 60 / 60 / 24 / 30 / 12) + "年前";
        } else {
            format = "刚刚";
        }
        return format;
    }


    public static String timeStampToFormat(long time) {
        // Whole minutes since the epoch-second time, as text. Division truncates toward zero, so
        // -30 s gives 0 and -90 s gives -1.
        return (System.currentTimeMillis() / 1000 - time) / 60 + "";
    }


    /**
     * 比较两个 时间点的大小，time1&time2 格式为HH:mm
     *
     * @param time1
     * @param time2
     * @return
     */
    public static int compareTime(String time1, String time2) {
        // An argument that is missing or has no colon gives 0, the same as equal times.
        if (time1 == null || time1.equals("") || !time1.contains(":")) {
            return 0;
        }
        if (time2 == null || time2.equals("") || !time2.contains(":")) {
            return 0;
        }
        // Both calendars start from the same instant, so their seconds and milliseconds match and
        // only the hour and minute set below can differ. compareTo then gives a negative, zero or
        // positive result.
        Date date1 = new Date();
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);

        // year0 and month0 hold the hour and minute parsed from time1. A part that is not a number
        // throws NumberFormatException.
        int year0 = Integer.valueOf(time1.split(":")[0]);
        int month0 = Integer.valueOf(time1.split(":")[1]);
        c1.set(Calendar.HOUR_OF_DAY, year0);
        c1.set(Calendar.MINUTE, month0);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date1);


        int year1 = Integer.valueOf(time2.split(":")[0]);
        int month1 = Integer.valueOf(time2.split(":")[1]);
        c2.set(Calendar.HOUR_OF_DAY, year1);
        c2.set(Calendar.MINUTE, month1);
        return c1.compareTo(c2);
    }

    /**
     * 查看当前时间是否在某时间段内 n日期，f 开始id  ，l 结束id
     *
     * @param n
     * @param f
     * @param l
     * @return
     */
    public static int compareDate(Date n, Date f, Date l) {
        // Returns 1 only when n lies strictly between f and l. A value equal to either bound, any
        // null argument, or f later than l all give -1.
        if (n == null || f == null || l == null) {
            return -1;
        }
        int x = n.compareTo(f);
        int y = n.compareTo(l);
        if (x > 0 && y < 0) {
            return 1;
        } else {
            return -1;
        }
    }


    public static String getFormartDate(String data) {
        String time = null;
        // Round trip through yyyy-MM-dd normalizes the padding, and lenient parsing rolls an
        // out-of-range day into the next month. Returns null when the text cannot be parsed.
        SimpleDateFormat sdf = new SimpleDateFormat(MyDateUtils.DATE_SMALL_STR);

        Date date = null;
        try {
            date = sdf.parse(data);

            time = MyDateUtils.formatDate(date, DATE_SMALL_STR);

        } catch (ParseException e) {

            e.printStackTrace();
        }

        return time;

    }

    /**
     * 判断是不是一个月内
     *
     * @param date
     * @return
     */
    public static boolean isDateThirth(String date) {
        Date data = parses(date);
        // Both values become whole UTC days since the epoch; the parsed date is midnight in the
        // default zone. The result is true when the date is fewer than 30 days ahead, and every
        // past date also passes because the difference is negative.
        long i = data.getTime() / 1000 / 60 / 60 / 24;
        long j = new Date().getTime() / 1000 / 60 / 60 / 24;
        return i - j < 30;

    }

    /**
     * Filled by getAllDate under the keys last, this and next, each holding seven day strings from
     * Monday to Sunday.
     */
    private Map<String, List<String>> map = new HashMap<>();
    private List<String> mListThisWeek = new ArrayList<>();
    private List<String> mListLastWeek = new ArrayList<>();
    private List<String> mListNextWeek = new ArrayList<>();

    /**
     * 返回存有全部数据的 map
     *
     * @return
     */
    private Map<String, List<String>> getAllDate() {

        Calendar calendar = Calendar.getInstance();
        //将calender的时间设置成周一
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        for (int i = 0; i < 7; i++) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d", Locale.CHINA);
            // this
            mListThisWeek.add(sdf.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, -7);

            //last
            mListLastWeek.add(sdf.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 14);

            // next
            mListNextWeek.add(sdf.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, -7);

            // 往后添加1天
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        map.put("last", mListLastWeek);
        map.put("this", mListThisWeek);
        map.put("next", mListNextWeek);

        return map;
    }

    public static String getNewTime() {
        // Gives the same text as formatting the current time with DATE_All_KEY_STR.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        return str + "";
    }

    public static long getTimeCha(String bef, String aft, String formatter) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatter);
        try {
            Date primarcutTime = simpleDateFormat.parse(bef);
            Date jieSuanTime = simpleDateFormat.parse(aft);
            // Result is aft minus bef in milliseconds. Any parse failure gives 0, the same as two
            // equal times.
            return jieSuanTime.getTime() - primarcutTime.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 从 Int中返回 播放时间
     *
     * @return
     */

    public static String getTimeFromInt(int time) {
        // time is in seconds: ms holds the leftover seconds and ss the whole minutes, so 125 gives
        // 2'05. Zero or a negative value gives 0'00.
        if (time <= 0) {
            return "0'00";
        }
        String ssString;
        int ms = time % 60;
        int ss = time / 60;
        if (ms < 10) {
            ssString = "0" + ms;
        } else {
            ssString = ms + "";
        }
        return ss + "'" + ssString;
    }

    public static Date stringToDate(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ParsePosition pos = new ParsePosition(0);
        // Parsing with a ParsePosition returns null instead of throwing when the text does not
        // match yyyy-MM-dd HH:mm.
        Date strtodate = formatter.parse(time, pos);
        return strtodate;
    }

    /**
     * Parses and formats with the same pattern, so valid input comes back normalized, for example
     * with padded fields. Text that does not match the pattern gives "".
     */
    public static String formatDate(String date, String targetPattern) {
        SimpleDateFormat df = new SimpleDateFormat(targetPattern);
        Date d = null;
        try {
            d = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d == null ? "" : MyDateUtils.formatDate(d, targetPattern);

    }


    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // date starts as the current time, so unparsable text returns now in epoch milliseconds
        // rather than failing.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String getThreeMonthAgo(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//日期格式
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        // When the target month is shorter, add clamps the day to that month's last day.
        c1.add(Calendar.MONTH, -3);
        return simpleDateFormat.format(c1.getTime());
    }


    public static String formatTimeInMillis(long tiemMills) {
        String formatTimeStr = "-";
        // A non-positive input returns - as a placeholder; otherwise only the date part is
        // printed.
        if (tiemMills <= 0) {
            return formatTimeStr;
        }
        try {
            Date date = new Date(tiemMills);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            formatTimeStr = formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatTimeStr;
    }

    public static String formatTimeInMillis(long tiemMills, String pattern) {
        String formatTimeStr = "-";
        // Same placeholder rule, with a pattern chosen by the caller. An invalid pattern makes the
        // SimpleDateFormat constructor throw, which is caught, so the result is again -.
        if (tiemMills <= 0) {
            return formatTimeStr;
        }
        try {
            Date date = new Date(tiemMills);
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            formatTimeStr = formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatTimeStr;
    }


}
