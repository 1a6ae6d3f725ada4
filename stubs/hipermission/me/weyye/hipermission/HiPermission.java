// Stand-in for HiPermission (me.weyye.hipermission), which no registry here serves: a small working
// replacement written from this app's callers. Granted permissions are reported at once; the rest are
// asked for through the platform's runtime-permission request in PermissionActivity.
package me.weyye.hipermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HiPermission {
    private final Context context;
    private List<PermissionItem> permissions = new ArrayList<>();
    // The explanation dialog of the original library is not shown: title, message and styles are stored only.
    private String title;
    private String msg;
    private int style;
    private int animStyle;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission title(String title) {
        this.title = title;
        return this;
    }

    public HiPermission msg(String msg) {
        this.msg = msg;
        return this;
    }

    public HiPermission permissions(List<PermissionItem> permissions) {
        this.permissions = permissions != null ? permissions : new ArrayList<PermissionItem>();
        return this;
    }

    public HiPermission style(int style) {
        this.style = style;
        return this;
    }

    public HiPermission animStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /** Calls onFinish at once when everything is granted; otherwise asks and reports per permission. */
    public void checkMutiPermission(PermissionCallback callback) {
        if (context == null) return;
        List<String> names = new ArrayList<>();
        for (PermissionItem item : permissions) {
            names.add(item.permission);
        }
        if (allGranted(names)) {
            if (callback != null) callback.onFinish();
            return;
        }
        PermissionActivity.start(context, names, callback);
    }

    /** Calls onGuarantee(permission, 0) at once when granted; otherwise asks for it. */
    public void checkSinglePermission(String permission, PermissionCallback callback) {
        if (context == null) return;
        if (allGranted(Collections.singletonList(permission))) {
            if (callback != null) callback.onGuarantee(permission, 0);
            return;
        }
        PermissionActivity.start(context, Collections.singletonList(permission), callback);
    }

    private boolean allGranted(List<String> names) {
        if (Build.VERSION.SDK_INT < 23) return true;
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
