// Stand-in for QQ Connect (com.tencent.tauth), sign-in through the QQ app, which is not on this device:
// a plain stand-in. login(...) reports onError(UiError(-1, "QQ未安装", ...)) on the main thread and returns -1;
// activity results are not QQ's, so handleResultData / onActivityResultData do nothing and return false.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(-1, "QQ未安装", "QQ is not installed on this device"));
                }
            });
        }
        return -1;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
