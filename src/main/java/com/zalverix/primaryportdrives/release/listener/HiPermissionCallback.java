package com.zalverix.primaryportdrives.release.listener;

/**
 * Told by tools.PermissionUtils once the permissions asked for are granted.
 */
public interface HiPermissionCallback {

    void onPermissionAccepted();
}
