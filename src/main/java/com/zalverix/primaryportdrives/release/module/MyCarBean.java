/*
 * Models one vehicle in a driver's car list and tells a multi-type adapter which of three layouts
 * to use. getItemType reads ownerAuthStatus and usagePermission to choose STATUS_UNIDENTIFY,
 * STATUS_BIND or STATUS_UNBIND. getOwner builds the owner line from ownerType and ownerName, and
 * String getters turn null into an empty string.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalverix.primaryportdrives.release.tools.StringUtils;

@Keep
public class MyCarBean implements MultiItemEntity {
    /**
     * These three values are produced only by getItemType and are not read from any field.
     */
    public static final int STATUS_UNIDENTIFY = 1001;
    public static final int STATUS_BIND = 1002;
    public static final int STATUS_UNBIND = 1003;

    private String uuid;
    private String plateNumber;
    private String ownerName;
    private int ownerAuthStatus;
    private String ownerAuthStatusText;
    private int ownerType;
    private String ownerTypeText;
    private int usagePermission;
    private String usagePermissionText;
    private String driverCarPic;
    private String trailerPlateNumber;
    //是否绑定车辆
    private boolean isBind;

    /**
     * The result depends only on usagePermission: 2 gives true, and every other value, including
     * an unset 0, gives false.
     */
    public boolean isBind() {
        //使用权限 2=拥有 其它为未绑定车辆
       return usagePermission == 2;


    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public String getUuid() {
        return uuid == null ? "" :uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPlateNumber() {
        return plateNumber == null ? "" :plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getOwnerName() {
        return ownerName == null ? "" :ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public String getOwnerTypeText() {
        return ownerTypeText == null ? "" :ownerTypeText;
    }

    public void setOwnerTypeText(String ownerTypeText) {
        this.ownerTypeText = ownerTypeText;
    }

    public int getOwnerAuthStatus() {
        return ownerAuthStatus;
    }

    public void setOwnerAuthStatus(int ownerAuthStatus) {
        this.ownerAuthStatus = ownerAuthStatus;
    }

    public String getOwnerAuthStatusText() {
        return ownerAuthStatusText == null ? "" :ownerAuthStatusText;
    }

    public void setOwnerAuthStatusText(String ownerAuthStatusText) {
        this.ownerAuthStatusText = ownerAuthStatusText;
    }
    public int getUsagePermission() {
        return usagePermission;
    }

    public void setUsagePermission(int usagePermission) {
        this.usagePermission = usagePermission;
    }

    public String getUsagePermissionText() {
        return usagePermissionText == null ? "" :usagePermissionText;
    }

    public void setUsagePermissionText(String usagePermissionText) {
        this.usagePermissionText = usagePermissionText;
    }
    public String getDriverCarPic() {
        return driverCarPic == null ? "" :driverCarPic;
    }

    public void setDriverCarPic(String driverCarPic) {
        this.driverCarPic = driverCarPic;
    }

    public String getTrailerPlateNumber() {
        return trailerPlateNumber == null ? "" :trailerPlateNumber;
    }

    public void setTrailerPlateNumber(String trailerPlateNumber) {
        this.trailerPlateNumber = trailerPlateNumber;
    }
    //15:认证通过 不为15的话全为未认证
    @Override
    public int getItemType() {
        // Worked cases: status 15 with permission 0 gives STATUS_UNBIND (1003), and status 15 with
        // permission 2 gives STATUS_BIND (1002). Any status other than 15 gives STATUS_UNIDENTIFY
        // (1001) whatever the permission. Status 15 with permission 1 also gives STATUS_BIND while
        // isBind() returns false, since the two checks use different rules.
        return getOwnerAuthStatus() == 15 ? getUsagePermission()==0?STATUS_UNBIND:STATUS_BIND :STATUS_UNIDENTIFY ;
    }
    //车主信息
    public String getOwner(){
        // An ownerType of 0, which is also the value when unset, shows the fixed text 我是车主
        // whatever ownerName holds. Any other type shows the name, or an empty string when
        // StringUtils.isEmpty reports it empty.
        return  getOwnerType() == 0 ? "我是车主" :StringUtils.isEmpty(getOwnerName())?"":getOwnerName();
    }
}
