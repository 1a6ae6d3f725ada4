/*
 * Holds one vehicle: plate, vehicle kind, weights, axle count, customs and registration flags, a
 * picture path, and nested tractor, trailer and insurance objects. String getters turn null into
 * "", but the three nested getters return whatever was set, which may be null.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

@Keep
public class MyVehicleBean {

    private String uuid;
    private String plateNumber;
    /**
     * The kind code and carModuleText are stored separately, and nothing here maps one to the
     * other.
     */
    private int carModule;      //车辆类型(1=整车,0=拖车,2=拖挂车)
    private String carModuleText;
    /**
     * Reads as empty through its getter when no rejection reason was set.
     */
    private String auditRejectReason;
    private int axleCount;
    /**
     * weight and loadWeight are both whole numbers, and this class sets no unit for either.
     */
    private int weight;
    private int loadWeight;
    private String driverCarPic;
    /**
     * Held as an int flag rather than a boolean, so values other than 1 and 0 are stored
     * unchanged.
     */
    private int customsSupervision;     //海关监管(1=是,0=否)
    private String customsLicencePic;    //海关核注单地址
    private int yungangtongRegister;    //是否注册云港通，(1=是,0=否)
    /**
     * tractor, trailer and carInsurance are separate nested types. Nothing in this class checks
     * which of them is filled against carModule.
     */
    private TractorBean tractor;
    private TrailerBean trailer;
    private CarInsuranceBean carInsurance;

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

    public int getCarModule() {
        return carModule;
    }

    public void setCarModule(int carModule) {
        this.carModule = carModule;
    }

    public String getCarModuleText() {
        return carModuleText == null ? "" :carModuleText;
    }

    public void setCarModuleText(String carModuleText) {
        this.carModuleText = carModuleText;
    }

    public String getAuditRejectReason() {
        return auditRejectReason == null ? "" :auditRejectReason;
    }

    public void setAuditRejectReason(String auditRejectReason) {
        this.auditRejectReason = auditRejectReason;
    }

    public int getAxleCount() {
        return axleCount;
    }

    public void setAxleCount(int axleCount) {
        this.axleCount = axleCount;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getLoadWeight() {
        return loadWeight;
    }

    public void setLoadWeight(int loadWeight) {
        this.loadWeight = loadWeight;
    }

    public String getDriverCarPic() {
        return driverCarPic == null ? "" :driverCarPic;
    }

    public void setDriverCarPic(String driverCarPic) {
        this.driverCarPic = driverCarPic;
    }

    public int getCustomsSupervision() {
        return customsSupervision;
    }

    public void setCustomsSupervision(int customsSupervision) {
        this.customsSupervision = customsSupervision;
    }

    public String getCustomsLicencePic() {
        return customsLicencePic == null ? "" :customsLicencePic;
    }

    public void setCustomsLicencePic(String customsLicencePic) {
        this.customsLicencePic = customsLicencePic;
    }

    public int getYungangtongRegister() {
        return yungangtongRegister;
    }

    public void setYungangtongRegister(int yungangtongRegister) {
        this.yungangtongRegister = yungangtongRegister;
    }

    /**
     * Unlike the String getters, this returns null when no tractor was set, so check the result
     * before reading from it.
     */
    public TractorBean getTractor() {
        return tractor;
    }

    public void setTractor(TractorBean tractor) {
        this.tractor = tractor;
    }

    public TrailerBean getTrailer() {
        return trailer;
    }

    public void setTrailer(TrailerBean trailer) {
        this.trailer = trailer;
    }

    /**
     * Returns null when unset, so a caller must check before use.
     */
    public CarInsuranceBean getCarInsurance() {
        return carInsurance;
    }

    public void setCarInsurance(CarInsuranceBean carInsurance) {
        this.carInsurance = carInsurance;
    }
}
