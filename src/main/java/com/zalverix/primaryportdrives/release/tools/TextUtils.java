/*
 * String helpers for coloring part of a text and masking a phone number.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class TextUtils {

    /**
     * 字符串某部分变色
     */

    public static SpannableString setTextSpannable(String text, int textColorId,
                                                   int start,int end){

        // textColorId is used as an ARGB color value, not a resource id. start and end must
        // satisfy 0 <= start <= end <= text.length().
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColorId);

        SpannableString spannableString = new SpannableString(text);

        spannableString.setSpan(colorSpan,start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public static String getFormatPhone(String phone){
        // Needs at least 11 characters: "13812345678" gives "138" + "****" + "5678". Shorter input
        // throws StringIndexOutOfBoundsException.
        return  phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }
}
