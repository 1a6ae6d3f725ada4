/*
 * Describes one vehicle with its driver, pairing numeric codes (driver type, car type, car module)
 * with their label text, plus load weight, axle count and filter flags. Getters for car module
 * text, plate number and driver name substitute a fallback when StringUtils.isEmpty reports the
 * field empty, while the other getters return the stored value, null included. getDriverTypeName
 * derives a label from the driverType code alone, and toString prints most raw fields.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.tools.StringUtils;

@Keep
public class TransBean {

    /**
     * isShowFilter and queryType are left out of toString, unlike the other fields.
     */
    private boolean isShowFilter;
    private int queryType;
    private int loadWeight;
    private int axleCount;
    private String carModuleText;
    private String plateNumber;
    private String uuid;
    private String headPic;
    /**
     * getDriverTypeName names only the codes 1 and 2; 0, the value when never set, falls to the
     * placeholder.
     */
    private int driverType;
    private String driverUuid;
    private String driverTypeText;
    private int carType;
    private String carTypeText;
    private String ownerUserId;
    private String driverName;
    private String driverPhone;

    private int carModule;

    public TransBean() {
    }

    public boolean isShowFilter() {
        return isShowFilter;
    }

    public void setShowFilter(boolean showFilter) {
        isShowFilter = showFilter;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public int getLoadWeight() {
        return loadWeight;
    }

    public void setLoadWeight(int loadWeight) {
        this.loadWeight = loadWeight;
    }

    public int getAxleCount() {
        return axleCount;
    }

    public void setAxleCount(int axleCount) {
        this.axleCount = axleCount;
    }

    /**
     * An empty car module text reads as an empty string rather than null, so it can be
     * concatenated or shown without a check.
     */
    public String getCarModuleText() {
        return StringUtils.isEmpty(carModuleText) ? "" : carModuleText;
    }

    public void setCarModuleText(String carModuleText) {
        this.carModuleText = carModuleText;
    }

    /**
     * Falls back to the placeholder 暂无 when the plate is empty, so callers always get displayable
     * text.
     */
    public String getPlateNumber() {
        return StringUtils.isEmpty(plateNumber) ? "暂无" : plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getDriverTypeText() {
        return driverTypeText;
    }

    public void setDriverTypeText(String driverTypeText) {
        this.driverTypeText = driverTypeText;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getCarTypeText() {
        return carTypeText;
    }

    public void setCarTypeText(String carTypeText) {
        this.carTypeText = carTypeText;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    /**
     * Same placeholder rule as the plate number; driverPhone below has no fallback and may return
     * null.
     */
    public String getDriverName() {
        return StringUtils.isEmpty(driverName) ? "暂无" : driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }


    public int getCarModule() {
        return carModule;
    }

    public void setCarModule(int carModule) {
        this.carModule = carModule;
    }

    /**
     * Chooses the label from the numeric driverType and ignores driverTypeText: 1 gives 自有司机, 2
     * gives 合作司机, and any other value, such as 0 or 3, gives 暂无.
     */
    public String getDriverTypeName() {
        if (driverType == 1) {
            return "自有司机";
        } else if (driverType == 2) {
            return "合作司机";
        }
        return "暂无";
    }

    /**
     * Reads the fields directly rather than through the getters, so an unset plate number prints
     * as null, not as the 暂无 placeholder.
     */
    @Override
    public String toString() {
        return "TransBean{" +
                "loadWeight=" + loadWeight +
                ", axleCount=" + axleCount +
                ", carModuleText='" + carModuleText + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", uuid='" + uuid + '\'' +
                ", headPic='" + headPic + '\'' +
                ", driverType=" + driverType +
                ", driverUuid='" + driverUuid + '\'' +
                ", driverTypeText='" + driverTypeText + '\'' +
                ", carType=" + carType +
                ", carTypeText='" + carTypeText + '\'' +
                ", ownerUserId='" + ownerUserId + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", carModule=" + carModule +
                '}';
    }
}
