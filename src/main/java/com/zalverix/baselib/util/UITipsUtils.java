/*
 * Keeps at most one loading dialog tracked at a time: showDialog dismisses the tracked dialog,
 * builds a new LoadingView and shows it, and dismissDialog closes whichever dialog is tracked. The
 * dialog is held only through a static weak reference, so these helpers never keep it alive
 * themselves.
 */
package com.zalverix.baselib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.zalverix.baselib.widget.LoadingView;

import java.lang.ref.WeakReference;

public class UITipsUtils {
    private static WeakReference<Dialog> sDialogWeak;
    private static WeakReference<Context> sContextWeak;

    public static void showDialog(Context context) {
        if (null == context || !(context instanceof Activity) ||
                ((Activity) context).isFinishing()) {
            return;
        }
        showWaitDialog(context);
    }

    private static void showWaitDialog(Context context) {
        // Dismisses the earlier dialog first, so repeated show calls leave only the newest one on
        // screen.
        if (null != sDialogWeak && null != sDialogWeak.get() && sDialogWeak.get().isShowing()) {
            sDialogWeak.get().dismiss();
        }
        if (null == context || !(context instanceof Activity) ||
                ((Activity) context).isFinishing()) {
            return;
        }
        sContextWeak = new WeakReference<>(context);

        sDialogWeak = new WeakReference<>(new LoadingView.Builder(context)
                .create("正在加载..."));

        if (null != sDialogWeak && null != sDialogWeak.get() && !sDialogWeak.get().isShowing()) {
            sDialogWeak.get().show();
        }
    }

    /**
     * The context is only checked to be an Activity; it is not matched against the one that showed
     * the dialog.
     */
    public static void dismissDialog(Context context) {
        if (null == context || !(context instanceof Activity)) {
            return;
        }
        if (null != context) {
            disWaitDialog();
        }
    }

    private static void disWaitDialog() {
        // The isShowing check makes repeated dismiss calls no-ops, and a dialog already collected
        // is skipped.
        if (null != sDialogWeak && null != sDialogWeak.get() && sDialogWeak.get().isShowing()) {
            sDialogWeak.get().dismiss();
        }
    }



}
