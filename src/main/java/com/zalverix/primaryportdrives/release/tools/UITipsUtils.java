/*
 * Shows and hides one shared loading dialog built by LoadingView for an activity. The dialog is
 * kept in a static WeakReference, so this class alone does not keep the dialog or activity alive.
 * Only an Activity context that is not finishing gets a dialog, and any other context is ignored.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.zalverix.baselib.widget.LoadingView;

import java.lang.ref.WeakReference;

public class UITipsUtils {

    private static WeakReference<Dialog> sDialogWeak;
    private static WeakReference<Context> sContextWeak;

    /***
     * 设置Dialog
     */
    public static void showDialog(Context context) {
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                showWaitDialog(context);
            }
        }
    }

    /***
     * 显示Dialog
     */
    private static void showWaitDialog(Context context) {
        // Any dialog still showing is dismissed first, so at most one loading dialog from this
        // class is visible.
        if (sDialogWeak != null && sDialogWeak.get() != null && sDialogWeak.get().isShowing()) {
            sDialogWeak.get().dismiss();
        }

        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                sContextWeak=new WeakReference<>(context);
                sDialogWeak = new WeakReference<Dialog>(new LoadingView.Builder(context).create(null));
                if (sDialogWeak != null && sDialogWeak.get() != null && !sDialogWeak.get().isShowing()) {
                    sDialogWeak.get().show();
                }
            }
        }
    }

    /***
     * 销毁Dialog
     */
    public static void dismissDialog(Context context) {
        // Dismisses whichever dialog was shown last, regardless of which activity is passed in.
        // Non-Activity contexts do nothing.
        if (context != null && context instanceof Activity) {
            if (context != null) {
                UITipsUtils.disWaitDialog();
            }
        }
    }

    /***
     * 销毁Dialog
     */
    private static void disWaitDialog() {

        // Nothing happens if no dialog was created or the weak reference has already been cleared.
        if (sDialogWeak != null && sDialogWeak.get() != null) {
            if (sDialogWeak.get().isShowing()) {
                sDialogWeak.get().dismiss();
            }
        }
    }
}
