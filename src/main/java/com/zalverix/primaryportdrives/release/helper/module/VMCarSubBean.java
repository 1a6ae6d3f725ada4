/*
 * Represents a selectable vehicle row for a multi-item list adapter, holding plate, axle count,
 * load weight, car module text, driver and owner details and a selection flag. Text getters
 * replace missing values with an empty string or the placeholder 暂无, so callers can display them
 * directly.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalverix.primaryportdrives.release.tools.StringUtils;

@Keep
public class VMCarSubBean implements MultiItemEntity {

    /**
     * Selection is stored on the bean itself, so it lasts as long as the same object is reused.
     */
    private boolean isSelected;

    private int id;
    private int axleCount;
    private String carModuleText;

    private String driverName;
    private String driverPhone;

    private String ownerName;

    private int loadWeight;

    /**
     * Uses StringUtils.isEmpty, whereas getDriverName and getPlateNumber check only for null, so
     * an empty driver name or plate comes back as an empty string rather than 暂无.
     */
    public String getOwnerName() {
        return StringUtils.isEmpty(ownerName) ? "暂无" : ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    private String plateNumber;

    public int getLoadWeight() {
        return loadWeight;
    }

    public void setLoadWeight(int loadWeight) {
        this.loadWeight = loadWeight;
    }

    /**
     * Every instance reports view type 1, so a BaseRecyclerViewAdapterHelper multi-item adapter
     * maps all of these beans to the layout registered for type 1.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getAxleCount() {

        return axleCount;
    }

    public void setAxleCount(int axleCount) {
        this.axleCount = axleCount;
    }

    public String getDriverPhone() {
        return driverPhone == null ? "" : driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getCarModuleText() {
        return carModuleText == null ? "" : carModuleText;
    }

    public void setCarModuleText(String carModuleText) {
        this.carModuleText = carModuleText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDriverName() {
        return driverName == null ? "暂无" : driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getPlateNumber() {
        return plateNumber == null ? "暂无" : plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
