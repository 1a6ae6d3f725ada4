// Stand-in for StickyDecoration's OnGroupClickListener (com.gavin.com.library), which no registry here
// serves: a small working replacement written from this app's callers.
package com.gavin.com.library.listener;

public interface OnGroupClickListener {
    /**
     * @param position data position of the first item of the tapped group
     * @param id       id of the tapped child of the group view (the group view's own id if none)
     */
    void onClick(int position, int id);
}
