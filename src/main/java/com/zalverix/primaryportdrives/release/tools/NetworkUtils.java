/*
 * Reports whether the device currently has a connected active network, using the application
 * context so callers need no Context.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalverix.primaryportdrives.release.MainApplication;

public class NetworkUtils {

    /** Whether the device has a connected active network (needs ACCESS_NETWORK_STATE). */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) MainApplication.Companion.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network also counts as offline.
        return info != null && info.isConnected();
    }
}
