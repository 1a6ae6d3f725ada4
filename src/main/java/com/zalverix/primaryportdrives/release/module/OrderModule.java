/*
 * Holds one waybill for list and detail screens and adds a few derived views on top of the raw
 * fields. Most String getters replace null with "" or with the text "暂无", and the goods list
 * getter replaces null with an empty list. getOrderStatus turns waybillStatusText into a step
 * number, and getOrderStatusText labels the step after it. getOptStatusText and
 * getOptNextStatusText read waybillOptStatus, but getOptStatusText also moves that field one step
 * forward, so the order in which the two are called changes what the second returns.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.helper.module.GoodsInfoBean;

import java.util.ArrayList;
import java.util.List;

@Keep
public class OrderModule {

    //列表展示
    private String id;//运单编号（用户看的那种）
    /**
     * Stored as given; neither this nor waybillStatusEnum is read by getOrderStatus, which works
     * from waybillStatusText alone.
     */
    private int waybillStatus;//运单状态
    private String uuid;//运单编号（保存时用的那种，详情查看时用那个）
    private String forwarderUser;//  货代RFID
    private int importOrExportEnum;//进出港类型
    private String importOrExportText;//进出港类型文本
    private int totalContainerNum;//总箱数
    private long appointArriveTime;//预约到达时间
    private int waybillType;//运单类型
    private String waybillTypeText;//运单类型文本
    private int waybillStatusEnum;//运单状态
    private String waybillNextStatusEnum;//但签状态情况
    private String waybillNextStatusText;
    private String forwarderUserName;//货代名称
    private String statusText;//运单状态
    private String portName;//港口名称
    private String siteName;//站点名称
    private String totalWeight;//总吨数
    private String goodsInfo;//货物信息
    private int waybillBillType;//回单类型
    private String waybillBillTypeText;//回单类型

    /**
     * Changed not only by its setter but also by getOptStatusText, which advances any value from 2
     * to 6 by one.
     */
    private int waybillOptStatus;//订单状态 1待出车、2开始出车、3到达工厂、4开始装卸、5完成装卸  6 离开工厂、 7场站卸柜

    /**
     * Separate from siteAddressRegion below despite the near-identical name; each has its own
     * getter and setter, and neither falls back to the other.
     */
    private String siteAdressRegion;//站点被指定的范围（省）
    private long deadTime;//抢单截止时间
    private boolean enabled;//是否可抢单
    private String wharf;//码头
    private String wharfName;//码头名称
    private String containerDepot;//堆场
    private long cT;
    private String dispatchUuid;//派车单号
    private int consignType;//托运类型
    private String siteAddressRegion;//所属地区（市）
    private String factoryName;//对方公司名称
    private int hasAgreement;
    private String factoryAddressRegion;//所属地区（市）
    //车辆运单详情
    private String totalAmount;
    /**
     * May stay null; getGoodsInfoResponse and getContainNum both cope with that.
     */
    private List<GoodsInfoBean> goodsInfoResponse;

    public int getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(int waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public List<GoodsInfoBean> getGoodsInfoResponse() {
        // A null list yields a new empty ArrayList on each call, and that list is not stored in
        // the field, so items added to it are lost; use setGoodsInfoResponse to keep a list.
        if (goodsInfoResponse == null) {
            return new ArrayList<>();
        }
        return goodsInfoResponse;
    }

    public void setGoodsInfoResponse(List<GoodsInfoBean> goodsInfoResponse) {
        this.goodsInfoResponse = goodsInfoResponse;
    }

    /**
     * The property is exposed as totalContainerNo while the field is totalContainerNum; both
     * accessors read and write that one field.
     */
    public int getTotalContainerNo() {
        return totalContainerNum;
    }

    public void setTotalContainerNo(int totalContainerNo) {
        this.totalContainerNum = totalContainerNo;
    }

    /**
     * Only the first goods entry counts: with entries whose containNum values are 2 and 3 the
     * result is 2, while an empty list or a null first entry gives 0.
     */
    public int getContainNum() {
        if (getGoodsInfoResponse() != null && !getGoodsInfoResponse().isEmpty() && getGoodsInfoResponse().get(0) != null) {
            return getGoodsInfoResponse().get(0).getContainNum();
        }
        return 0;
    }

    /**
     * True only for the value 1; 0, 2 or any other value reads as false. getHasAgreement returns
     * the raw int instead.
     */
    public boolean hasAgreement() {
        return hasAgreement == 1;
    }

    /**
     * Same rule as hasAgreement: only grab == 1 counts as true.
     */
    public boolean isGrab() {
        return getGrab() == 1;
    }

    /**
     * 是否为代抢运单  0：不是  1：是
     */
    private int grab;

    public int getGrab() {
        return grab;
    }

    public void setGrab(int grab) {
        this.grab = grab;
    }

    public int getConsignType() {
        return consignType;
    }

    public void setConsignType(int consignType) {
        this.consignType = consignType;
    }

    public int getHasAgreement() {
        return hasAgreement;
    }

    public void setHasAgreement(int hasAgreement) {
        this.hasAgreement = hasAgreement;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getSiteAdressRegion() {
        return siteAdressRegion == null ? "" : siteAdressRegion;
    }

    public void setSiteAdressRegion(String siteAdressRegion) {
        this.siteAdressRegion = siteAdressRegion;
    }

    public String getOrderStatusText() {
        String typeStr = "";
        // Labels the step after the current one by adding 1 to getOrderStatus. "开始出车" gives 3, so
        // case 4 returns "提箱完成", and "到达厂家" gives 5, so the result is "开始装/卸货". Step 1 (waiting,
        // empty or unknown text) becomes 2 and step 9 becomes 10; neither has a case, so both
        // return "".
        switch (getOrderStatus() + 1) {
            case 4:
                typeStr = "提箱完成";
                break;
            case 5:
                typeStr = "到达厂家";
                break;
            case 6:
                typeStr = "开始装/卸货";
                break;
            case 7:
                typeStr = "装/卸货完成";
                break;
            case 8:
                typeStr = "离开厂家";
                break;
            case 9:
                typeStr = "场站卸箱";
                break;
            default:
                break;
        }
        return typeStr;
    }

    public int getOrderStatus() {
        // Defaults to 1, which covers "待出车", an unset field and any text not listed; the switch
        // yields only 1 or 3 to 9, never 2.
        int type = 1;
        // Switching on the getter rather than the field matters: a switch on a null String throws
        // NullPointerException, and the getter turns null into "".
        switch (getWaybillStatusText()) {
            case "开始出车":
                type = 3;
                break;
            case "提箱完成":
                type = 4;
                break;
            case "到达厂家":
                type = 5;
                break;
            case "开始装/卸货":
                type = 6;
                break;
            case "装/卸货完成":
                type = 7;
                break;
            case "离开厂家":
                type = 8;
                break;
            case "场站卸箱":
                type = 9;
                break;
            case "待出车":
            default:
                break;
        }
        return type;
    }

    /**
     * Feeds getOrderStatus, so the text must match its case labels character for character,
     * including the slash in "开始装/卸货"; any other spelling maps to step 1.
     */
    public String getWaybillStatusText() {
        return waybillStatusText == null ? "" : waybillStatusText;
    }

    public void setWaybillStatusText(String waybillStatusText) {
        this.waybillStatusText = waybillStatusText;
    }

    /**
     * 开始出车、提箱完成、到达厂家、开始装/卸货、装/卸货完成、离开厂家、场站卸箱
     */
    private String waybillStatusText;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        // Unlike most getters here, a null uuid returns "暂无" rather than "", so isEmpty() does not
        // detect a missing uuid; getPortName, getSiteName and getGoodsInfo behave the same way.
        return uuid == null ? "暂无" : uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getForwarderUser() {
        return forwarderUser == null ? "" : forwarderUser;
    }

    public void setForwarderUser(String forwarderUser) {
        this.forwarderUser = forwarderUser;
    }

    public int getImportOrExportEnum() {
        return importOrExportEnum;
    }

    public void setImportOrExportEnum(int importOrExportEnum) {
        this.importOrExportEnum = importOrExportEnum;
    }

    public String getImportOrExportText() {
        return importOrExportText == null ? "" : importOrExportText;
    }

    public void setImportOrExportText(String importOrExportText) {
        this.importOrExportText = importOrExportText;
    }

    public String getWharf() {
        return wharf == null ? "" : wharf;
    }

    public void setWharf(String wharf) {
        this.wharf = wharf;
    }

    public String getContainerDepot() {
        return containerDepot == null ? "" : containerDepot;
    }

    public void setContainerDepot(String containerDepot) {
        this.containerDepot = containerDepot;
    }

    public String getFactoryName() {
        return factoryName == null ? "" : factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getTotalAmount() {
        return totalAmount == null ? "" : totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }


    public long getAppointArriveTime() {
        return appointArriveTime;
    }

    public void setAppointArriveTime(long appointArriveTime) {
        this.appointArriveTime = appointArriveTime;
    }

    public int getWaybillType() {
        return waybillType;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }

    public String getWaybillTypeText() {
        return waybillTypeText == null ? "" : waybillTypeText;
    }

    public void setWaybillTypeText(String waybillTypeText) {
        this.waybillTypeText = waybillTypeText;
    }

    public int getWaybillStatusEnum() {
        return waybillStatusEnum;
    }

    public void setWaybillStatusEnum(int waybillStatusEnum) {
        this.waybillStatusEnum = waybillStatusEnum;
    }

    public String getWaybillNextStatusEnum() {
        return waybillNextStatusEnum == null ? "" : waybillNextStatusEnum;
    }

    public void setWaybillNextStatusEnum(String waybillNextStatusEnum) {
        this.waybillNextStatusEnum = waybillNextStatusEnum;
    }

    public String getWaybillNextStatusText() {
        return waybillNextStatusText == null ? "" : waybillNextStatusText;
    }

    public void setWaybillNextStatusText(String waybillNextStatusText) {
        this.waybillNextStatusText = waybillNextStatusText;
    }

    public String getForwarderUserName() {
        return forwarderUserName == null ? "" : forwarderUserName;
    }

    public void setForwarderUserName(String forwarderUserName) {
        this.forwarderUserName = forwarderUserName;
    }

    public String getStatusText() {
        return statusText == null ? "" : statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getPortName() {
        return portName == null ? "暂无" : portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getWharfName() {
        return wharfName == null ? "" : wharfName;
    }

    public void setWharfName(String wharfName) {
        this.wharfName = wharfName;
    }

    public String getSiteName() {
        return siteName == null ? "暂无" : siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getTotalWeight() {
        // Appends the 吨 unit to the stored text, so "12.5" becomes "12.5吨"; null gives "暂无"
        // without the unit, and an empty string gives just "吨".
        return totalWeight == null ? "暂无" : totalWeight + "吨";
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getGoodsInfo() {
        return goodsInfo == null ? "暂无" : goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public int getWaybillBillType() {
        return waybillBillType;
    }

    public void setWaybillBillType(int waybillBillType) {
        this.waybillBillType = waybillBillType;
    }

    public String getWaybillBillTypeText() {
        return waybillBillTypeText == null ? "" : waybillBillTypeText;
    }

    public void setWaybillBillTypeText(String waybillBillTypeText) {
        this.waybillBillTypeText = waybillBillTypeText;
    }

    public long getDeadTime() {
        return deadTime;
    }

    public void setDeadTime(long deadTime) {
        this.deadTime = deadTime;
    }

    public String getDispatchUuid() {
        return dispatchUuid == null ? "" : dispatchUuid;
    }

    public void setDispatchUuid(String dispatchUuid) {
        this.dispatchUuid = dispatchUuid;
    }

    public String getFactoryAddressRegion() {
        return factoryAddressRegion == null ? "" : factoryAddressRegion;
    }

    public void setFactoryAddressRegion(String factoryAddressRegion) {
        this.factoryAddressRegion = factoryAddressRegion;
    }

    public String getSiteAddressRegion() {
        return siteAddressRegion == null ? "" : siteAddressRegion;
    }

    public void setSiteAddressRegion(String siteAddressRegion) {
        this.siteAddressRegion = siteAddressRegion;
    }

    /**
     * The accessor names keep the field's lower-case c, as getcT and setcT.
     */
    public long getcT() {
        return cT;
    }

    public void setcT(long cT) {
        this.cT = cT;
    }

    public String getWaybillOptStatusText() {
        // Returns the stored text only; unlike getOptStatusText, it is not derived from
        // waybillOptStatus.
        return waybillOptStatusText == null ? "" : waybillOptStatusText;
    }

    public void setWaybillOptStatusText(String waybillOptStatusText) {
        this.waybillOptStatusText = waybillOptStatusText;
    }

    private String waybillOptStatusText;

    public String getOptStatusText() {
        // Reading this getter also moves waybillOptStatus forward. Status 2 returns "到达厂家" and
        // sets 3, and a second call then returns "开始装/卸" and sets 4. Repeated calls walk the
        // status up to 7; at 1, 7 or any other value it returns "" and changes nothing.
        String type = "";
        switch (getWaybillOptStatus()) {
            case 2:
                type = "到达厂家";
                setWaybillOptStatus(3);
                break;
            case 3:
                type = "开始装/卸";
                setWaybillOptStatus(4);
                break;
            case 4:
                type = "完成装/卸";
                setWaybillOptStatus(5);
                break;
            case 5:
                type = "离开厂家";
                setWaybillOptStatus(6);
                break;
            case 6:
                type = "场站卸箱";
                setWaybillOptStatus(7);
                break;
            case 1:
            default:
                break;
        }
        return type;
    }

    public int getWaybillOptStatus() {
        return waybillOptStatus;
    }

    public void setWaybillOptStatus(int waybillOptStatus) {
        this.waybillOptStatus = waybillOptStatus;
    }

    public String getOptNextStatusText() {
        // A pure lookup of the pending step's label, with no side effect. Called after
        // getOptStatusText it sees the advanced value: starting from 2, getOptStatusText leaves 3
        // and this returns "待到达厂家". Values 1, 2 and anything outside 3 to 7 give "".
        String type = "";
        switch (getWaybillOptStatus()) {
            case 3:
                type = "待到达厂家";
                break;
            case 4:
                type = "待开始装卸";
                break;
            case 5:
                type = "待完成装/卸";
                break;
            case 6:
                type = "待离开厂家";
                break;
            case 7:
                type = "待返港卸箱";
                break;
            case 1:
            case 2:
            default:
                break;
        }
        return type;
    }
}
