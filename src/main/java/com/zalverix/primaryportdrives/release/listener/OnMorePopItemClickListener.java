package com.zalverix.primaryportdrives.release.listener;

import android.view.View;

/**
 * Click on an item of a popup or dialog; the clicked view tells the items apart by id.
 */
public interface OnMorePopItemClickListener {

    void onPopupItemClick(View view);
}
