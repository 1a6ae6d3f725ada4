/*
 * A LinearLayout that inflates helper_left_menu into itself, so the menu can be placed in layouts
 * as a single view.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zalverix.primaryportdrives.release.R;

public class HelperLeftMenu extends LinearLayout {

    public HelperLeftMenu(Context context) {
        super(context);
            // In the layout editor preview the inflation is skipped, leaving an empty layout.
            if (isInEditMode()) return;
        LayoutInflater.from(context).inflate(R.layout.helper_left_menu, this, true);
    }


    public HelperLeftMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        LayoutInflater.from(context).inflate(R.layout.helper_left_menu, this, true);
    }


}
