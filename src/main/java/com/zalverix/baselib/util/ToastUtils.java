/*
 * Shows toasts through the context from Utils.getContext, so no Activity is needed; the int
 * overloads take a string resource id, the String overloads take the text itself, each in short or
 * long duration.
 */
package com.zalverix.baselib.util;

import android.widget.Toast;

public class ToastUtils {

    //显示短时间的Toast，使用int参数
    public static void showShort(int messageId) {
        Toast.makeText(Utils.getContext(), messageId, Toast.LENGTH_SHORT).show();
    }

    //显示短时间的Toast，使用String参数
    public static void showShort(String message) {
        Toast.makeText(Utils.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    //显示很长时间Toast，使用int参数
    public static void showLong(int messageId) {
        Toast.makeText(Utils.getContext(), messageId, Toast.LENGTH_LONG).show();
    }

    //显示很长时间Toast，使用String参数
    public static void showLong(String message) {
        Toast.makeText(Utils.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
