// Part of the XPopup stand-in (com.lxj.xpopup), which no registry here serves: the options an
// XPopup.Builder hands to the popup it builds.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public XPopupCallback xPopupCallback;
    public boolean autoOpenSoftInput;
}
