package com.zalverix.primaryportdrives.release.tools;

/**
 * Same as the base library's MD5Utils: 32 lower-case hex digits.
 */
public class MD5Utils {

    public static String MD5Encode(String text) {
        return com.zalverix.baselib.util.MD5Utils.MD5Encode(text);
    }
}
