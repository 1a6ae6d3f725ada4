package com.zalverix.primaryportdrives.release.tools;

import java.util.regex.Pattern;

/**
 * Text checks for the forms. isEmpty and isMobile are the base library's.
 */
public class StringUtils {

    /** Chinese ID number: 18 chars (17 digits + digit or X, checked below) or the old 15 digits. */
    private static final Pattern ID_CARD = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9X]$"
                    + "|^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CHARS = "10X98765432";

    /**
     * Plate: province abbreviation, an upper-case letter, then 5 or 6 upper-case letters or
     * digits, the last of which may instead be 挂 (trailer), 学, 警, 港 or 澳. E.g. 沪A12345,
     * 沪A1234挂, 沪AD12345 (new energy). Lower-case letters do not match.
     */
    private static final Pattern CAR_NO = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-Z0-9]{4,5}[A-Z0-9挂学警港澳]$");

    /** A Chinese personal name: 2 to 4 Chinese characters, nothing else. */
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]{2,4}$");

    private static final Pattern SIX_DIGITS = Pattern.compile("^\\d{6}$");
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{15,19}$");

    public static boolean isEmpty(String str) {
        return com.zalverix.baselib.util.StringUtils.isEmpty(str);
    }

    public static boolean isMobile(String str) {
        return com.zalverix.baselib.util.StringUtils.isMobile(str);
    }

    /** {@code str}, or "" when it is null or empty. */
    public static String getString(String str) {
        return getString(str, "");
    }

    /** {@code str}, or {@code defaultValue} when it is null or empty. */
    public static String getString(String str, String defaultValue) {
        return isEmpty(str) ? defaultValue : str;
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Format (with a valid date part) and, for 18-char numbers, the check character. */
    public static boolean isIDCard(String str) {
        if (str == null || !ID_CARD.matcher(str).matches()) {
            return false;
        }
        if (str.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (str.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CHARS.charAt(sum % 11) == str.charAt(17);
    }

    public static boolean isCarNo(String str) {
        return str != null && CAR_NO.matcher(str).matches();
    }

    public static boolean isChinese(String str) {
        return str != null && CHINESE.matcher(str).matches();
    }

    /**
     * A usable six-digit payment password: not one digit six times (111111) and not a run of
     * consecutive digits up or down (123456, 654321).
     */
    public static boolean isPayPd(String str) {
        if (str == null || !SIX_DIGITS.matcher(str).matches()) {
            return false;
        }
        boolean same = true;
        boolean up = true;
        boolean down = true;
        for (int i = 1; i < str.length(); i++) {
            int diff = str.charAt(i) - str.charAt(i - 1);
            same &= diff == 0;
            up &= diff == 1;
            down &= diff == -1;
        }
        return !(same || up || down);
    }

    /** 15 to 19 digits passing the Luhn check. */
    public static boolean isBankCard(String str) {
        if (str == null || !BANK_CARD.matcher(str).matches()) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = str.length() - 1; i >= 0; i--) {
            int d = str.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /**
     * Elapsed seconds as text: under a minute "刚刚", then "N分钟前", "N小时前", "N天前"
     * (whole units, truncated). E.g. 90 gives "1分钟前", 7200 gives "2小时前".
     */
    public static String getTimeChinese(long seconds) {
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 60 * 60) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 60 * 60 * 24) {
            return seconds / 60 / 60 + "小时前";
        } else {
            return seconds / 60 / 60 / 24 + "天前";
        }
    }
}
