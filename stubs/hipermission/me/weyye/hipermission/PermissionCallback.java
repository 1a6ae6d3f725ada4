// Stand-in for HiPermission (me.weyye.hipermission), which no registry here serves: a small working
// replacement written from this app's callers.
package me.weyye.hipermission;

public interface PermissionCallback {
    /** The request ended with at least one permission refused. */
    void onClose();

    /** Every requested permission is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
