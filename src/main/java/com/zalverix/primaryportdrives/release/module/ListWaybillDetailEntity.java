/*
 * Represents one section of a waybill detail list for a multi-type adapter from the
 * BaseRecyclerViewAdapterHelper library. getItemType returns fieldType, which picks the section
 * kind from the constants 0 to 5, while groundName and detailMap hold the section title and its
 * values.
 */
package com.zalverix.primaryportdrives.release.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Map;

public class ListWaybillDetailEntity implements MultiItemEntity {




    //字段的type
    private int fieldType;

    //字段名称
    private String groundName;

    //字段值
    private Map<String, Object> detailMap;

    //是否展开
    private boolean expanded = true;

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    /**
     * Returns the stored map as is, which is null until setDetailMap is called.
     */
    public Map<String, Object> getDetailMap() {
        return detailMap;
    }

    public void setDetailMap(Map<String, Object> detailMap) {
        this.detailMap = detailMap;
    }

    /**
     * New entries read as expanded, because the field starts as true.
     */
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }


    //字段定义
    public static final int SUITCASE_INFORMATION = 0; //运单信息

    public static final int MATTERS_NEEDING_ATTENTION = 1; //注意事项

    public static final int GARGO_INFORMATION = 2; //货物信息

    public static final int WAYBILL_ACCESSORIES = 3; //运单附件

    public static final int RECONSIDERATION_OF_RECONCILIATION = 4; //对账复议信息

    public static final int ABNORMAL_RECORD = 5; //异常记录

    @Override
    public int getItemType() {
        // An entity whose fieldType was never set reports 0, the same value as
        // SUITCASE_INFORMATION.
        return fieldType;
    }
}
