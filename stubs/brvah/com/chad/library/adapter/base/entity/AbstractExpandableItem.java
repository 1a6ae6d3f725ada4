// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves:
// a small working replacement written from this app's callers.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** IExpandable holding its sub items in a list; starts collapsed. */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {

    private boolean expanded = false;
    private List<T> subItems;

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return subItems;
    }

    public void addSubItem(T subItem) {
        if (subItems == null) subItems = new ArrayList<>();
        subItems.add(subItem);
    }
}
