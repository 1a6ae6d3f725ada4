/*
 * Runs permission checks through the HiPermission library and tells the app's HiPermissionCallback
 * only about success. The multi-permission path shows a dialog with a fixed Chinese title and
 * message and the app's dialog and animation styles, and calls back when the library reports
 * onFinish. The single-permission path calls back from onGuarantee instead. Close and deny events
 * are ignored in both paths, so the caller gets no signal when permissions are refused or the
 * dialog is dismissed.
 */
package com.zalverix.primaryportdrives.release.tools;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;

import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class PermissionUtils {
    public static void checkMultiPermission(HiPermission hiPermission, List<PermissionItem> permissions, final HiPermissionCallback callback) {
        hiPermission.title("尊敬的用户").msg("为了不影响您的正常使用，请开启以下权限。")
                .permissions(permissions)
                .style(R.style.PermissionDialogStyle)
                .animStyle(R.style.PermissionAnimScale)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onFinish() {
                        callback.onPermissionAccepted();
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                    }
                });
    }

    public static void checkSinglePermission(HiPermission hiPermission, String permission, final HiPermissionCallback callback) {
        // onFinish is ignored here; only onGuarantee for the requested permission triggers
        // onPermissionAccepted.
        hiPermission.checkSinglePermission(permission, new PermissionCallback() {
            @Override
            public void onClose() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onDeny(String permission, int position) {
            }

            @Override
            public void onGuarantee(String permission, int position) {
                callback.onPermissionAccepted();
            }
        });
    }
}
