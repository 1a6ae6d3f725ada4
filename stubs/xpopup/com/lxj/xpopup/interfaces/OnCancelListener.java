// Stand-in for XPopup's OnCancelListener (com.lxj.xpopup), which no registry here serves:
// a small working replacement written from this app's callers.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
