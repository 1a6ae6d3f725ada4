// Stand-in for XPopup's XPopupCallback (com.lxj.xpopup), which no registry here serves:
// a small working replacement written from this app's callers.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    /** Once, before the popup is first shown. */
    void onCreated();

    /** Before every show. */
    void beforeShow();

    void onShow();

    void onDismiss();

    /** Return true to keep the popup open on the back key (the popup handles it itself). */
    boolean onBackPressed();
}
