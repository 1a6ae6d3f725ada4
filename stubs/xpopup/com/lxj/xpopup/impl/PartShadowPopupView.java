// Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup), which no registry here serves: a small
// working replacement written from this app's callers: the content hangs under the atView anchor, shadow below.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getContentLayoutParams(View content) {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int height = lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
        return new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.TOP);
    }

    @Override
    protected void onAttachTo(ViewGroup root) {
        int top = 0;
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] anchorLoc = new int[2];
            int[] rootLoc = new int[2];
            anchor.getLocationInWindow(anchorLoc);
            root.getLocationInWindow(rootLoc);
            top = Math.max(0, anchorLoc[1] - rootLoc[1] + anchor.getHeight());
        }
        shadowTop = top;
        if (popupContent != null) {
            ((LayoutParams) popupContent.getLayoutParams()).topMargin = top;
            popupContent.requestLayout();
        }
    }
}
