package com.zalverix.primaryportdrives.release.helper.module;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Level-0 group row of the vehicle-monitor lists (VMCarAdapter.TYPE_LEVEL_0): a title, the number
 * of cars under it and the VMCarSubBean rows it expands to.
 */
public class VMCarBean extends AbstractExpandableItem<VMCarSubBean> implements MultiItemEntity {

    private int id;
    private String title;
    private int subCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSubCount() {
        return subCount;
    }

    public void setSubCount(int subCount) {
        this.subCount = subCount;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
