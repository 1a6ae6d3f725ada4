/*
 * Shows short or long toasts using the application context, so callers need no activity. The int
 * overloads take string resource ids, and the String overloads show the text as given.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.widget.Toast;

import com.zalverix.primaryportdrives.release.MainApplication;

public class ToastUtils {

    public static void showShort(int res){
        Toast.makeText(MainApplication.Companion.getContext(), res, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String res){
        Toast.makeText(MainApplication.Companion.getContext(), res, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(int res){
        Toast.makeText(MainApplication.Companion.getContext(), res, Toast.LENGTH_LONG).show();
    }

    public static void showLong(String res){
        Toast.makeText(MainApplication.Companion.getContext(), res, Toast.LENGTH_LONG).show();
    }

}
