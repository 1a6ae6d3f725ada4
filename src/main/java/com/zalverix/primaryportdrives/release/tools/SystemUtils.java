package com.zalverix.primaryportdrives.release.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.zalverix.baselib.util.AppUtils;
import com.zalverix.primaryportdrives.release.MainApplication;

/**
 * App and device information and a few system actions.
 */
public class SystemUtils {

    /** The app's versionCode (see AppUtils.getAppVersionCode). */
    public static int getAppVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    /** The app's versionName from its package info. */
    public static String getAppVersionName() {
        Context context = MainApplication.Companion.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device identifier sent as machine id and used as the push alias: the (first) IMEI where
     * the platform still hands it out (READ_PHONE_STATE granted, before Android 10), otherwise
     * the ANDROID_ID; "" if neither is available.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public static String getSingleIMEI(Context context) {
        String id = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                try {
                    id = tm.getDeviceId();
                } catch (SecurityException ignored) {
                    // Falls through to ANDROID_ID.
                }
            }
        }
        if (StringUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    /** Opens the dialer with {@code phone} filled in; the user places the call. */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** dp to whole pixels with the application's display density. */
    public static int dip2px(float dp) {
        return AppUtils.dp2px(MainApplication.Companion.getContext(), dp);
    }

    /**
     * Whether the app with this package name (e.g. the Amap or Baidu map app) is installed. From
     * Android 11 the package must be listed under &lt;queries&gt; in the manifest to be seen.
     */
    public static boolean isInstallByread(String packageName) {
        try {
            MainApplication.Companion.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
