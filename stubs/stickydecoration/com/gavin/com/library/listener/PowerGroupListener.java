// Stand-in for StickyDecoration's PowerGroupListener (com.gavin.com.library), which no registry here serves:
// a small working replacement written from this app's callers. Positions are data positions (after headers).
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    /** The group of the item at {@code position}; null for no group. */
    String getGroupName(int position);

    /** The view drawn as the header of the group starting at {@code position}. */
    View getGroupView(int position);
}
