// Stand-in for the JPush Android client (cn.jpush.android.api), a push service that can't be had here:
// a plain stand-in written from this app's callers. No push connection is made; setAlias only records the alias.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private static volatile String alias;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
