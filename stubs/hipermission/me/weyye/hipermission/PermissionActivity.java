// Stand-in for HiPermission (me.weyye.hipermission), which no registry here serves: a small working
// replacement written from this app's callers. Invisible screen that runs the platform permission request.
package me.weyye.hipermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionActivity extends Activity {
    private static final String EXTRA_ID = "hipermission_request_id";
    private static final String EXTRA_PERMISSIONS = "hipermission_permissions";
    private static final int REQUEST_CODE = 0x4850;
    private static final SparseArray<PermissionCallback> CALLBACKS = new SparseArray<>();
    private static int nextId;

    private int requestId;
    private ArrayList<String> permissions;
    private boolean reported;

    static void start(Context context, List<String> permissions, PermissionCallback callback) {
        int id;
        synchronized (CALLBACKS) {
            id = ++nextId;
            CALLBACKS.put(id, callback);
        }
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getIntExtra(EXTRA_ID, 0);
        permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions == null) permissions = new ArrayList<>();
        if (savedInstanceState != null) {
            return; // recreated while the system dialog is up: its result still comes here
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= 23
                    && ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    && !missing.contains(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // granted in the meantime: report each one as granted
            int[] granted = new int[permissions.size()];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            report(permissions.toArray(new String[0]), granted);
        } else {
            // The platform request goes out at once with no explanation dialog first, unlike the
            // library, which first shows a dialog listing the permissions under the title and
            // message given to HiPermission.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        if (requestCode == REQUEST_CODE) {
            report(requested, grantResults);
        }
    }

    private void report(String[] requested, int[] grantResults) {
        if (reported) return;
        reported = true;
        PermissionCallback callback = take();
        boolean allGranted = requested.length == 0 || grantResults.length == requested.length;
        for (int i = 0; i < requested.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            allGranted &= granted;
            if (callback != null) {
                int position = permissions.indexOf(requested[i]);
                if (granted) {
                    callback.onGuarantee(requested[i], position);
                } else {
                    callback.onDeny(requested[i], position);
                }
            }
        }
        if (callback != null) {
            if (allGranted) {
                callback.onFinish();
            } else {
                callback.onClose();
            }
        }
        finish();
        overridePendingTransition(0, 0);
    }

    private PermissionCallback take() {
        synchronized (CALLBACKS) {
            PermissionCallback callback = CALLBACKS.get(requestId);
            CALLBACKS.remove(requestId);
            return callback;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && !reported) {
            reported = true;
            PermissionCallback callback = take();
            if (callback != null) callback.onClose();
        }
    }
}
