/*
 * Carries the full details of one waybill: shipper and contact, ports, wharf and depot, up to two
 * container groups, goods, timing, status, attached files and remarks. Most coded values come in
 * pairs, an int code beside a text field, and each half is set on its own, so nothing here keeps
 * the two in step. String getters return "" and the list getters return a new empty ArrayList when
 * the field is null. That lets getOrderStatus switch on the status text and getContainNum index
 * into the goods list without null checks. Because the class is Serializable, Java serialization
 * also writes the nested FactoryInfo, GoodsInfo and FileDownLoad objects, so those types must be
 * serializable too for it to succeed.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 运单详情
 * </pre>
 */
@Keep
public class WayBillDetails implements Serializable {

    /**
     * enterpriseName : 企业名称
     * contactName : 联系人姓名
     * totalAmount : 面单总重量，单位kg
     * ladingNo : 提单号
     * loadingPortCh : 装货港
     * wharf : 码头
     * containerDepot : 还柜箱区
     * importOrExportEnum  : 进出口类型
     * containNo1 : 货柜编号1
     * containSize1 : 柜子尺寸1,20GP,40GP,40HQ
     * containType1 : 柜子类型1
     * containNum1 : 柜子数量1
     * containNo2 : 货柜编号2
     * containSize2 : 柜子尺寸2,20GP,40GP,40HQ
     * containType2 : 柜子类型2
     * containNum2 : 柜子数量 2
     */

    private String enterpriseName;
    private String contactName;
    /**
     * The total is kept as a String, not a number. Its getter yields "" when unset, so any caller
     * that parses it must handle the empty case.
     */
    private String totalAmount;
    private String ladingNo;
    private String loadingPortCh;
    /**
     * The discharge port sits beside loadingPortCh but is not in the field list above. It works
     * the same way and reads "" when null.
     */
    private String dischargePortCh;
    private String wharf;
    private String containerDepot;
    /**
     * The int code and importOrExportText are set independently. Code that changes one does not
     * change the other.
     */
    private int importOrExportEnum;
    private String importOrExportText;
    private String containNo1;
    /**
     * The size is an int code, and containSizeText1 holds the text to display. The second group
     * repeats this layout with the suffix 2.
     */
    private int containSize1;
    private String containSizeText1;
    private int containType1;
    private String containTypeText1;
    /**
     * Count for the first container group; it is 0 when unset. getContainNum does not read this
     * field; it takes its count from goodsInfo.
     */
    private int containNum1;
    private String containNo2;
    private int containSize2;
    private String containSizeText2;
    private int containType2;
    private String containTypeText2;
    /**
     * Count for the second container group. Like containNum1, it is separate from the count
     * getContainNum returns.
     */
    private int containNum2;

    /**
     * factoryAddressRegion : 省市区信息
     * isHeavyLoad : 是否超重 非必须项 无要求-0,有要求-1
     * isTimePriority : 是否时效优先 非必须项 无要求-0,有要求-1
     * operator : 操作员
     * operatorMobile : 操作员联系方式
     * goodsCategory:货物品类
     * goodsCategoryText：货物名称
     * goodsName: 商品名字
     * cT:运单创建时间 时间戳
     */

    private FactoryInfo factoryInfo;

    /**
     * statusText is separate from waybillStatusText, and getOrderStatus reads only the latter.
     */
    private String statusText;


    /**
     * uuid : 运单id
     * planReturnTime : 预计到场时间
     * forwarderUserName : 业务员名称（货代）
     * actualDispatchTime : 实际提空时间
     * waybillType : 运单类型 int
     * waybillTypeText : 运单类型 String
     * waybillStatus : 运单状态 int
     * waybillStatusText : 运单状态 String
     * waybillNextStatusEnum : 下一个运单状态 int
     * waybillNextStatusText : 下一个运单状态 String
     */

    private String id;
    /**
     * id, uuid and dispatchUuid are three independent string identifiers. Each getter returns ""
     * for its own null field.
     */
    private String uuid;
    private String dispatchUuid;
    /**
     * Planned return time as a long; it reads 0 when unset, as do actualDispatchTime and cT.
     */
    private long planReturnTime;
    private String forwarderUserName;
    private long actualDispatchTime;
    private int waybillType;
    private String waybillTypeText;
    /**
     * getOrderStatus derives its number from waybillStatusText, not from this int. Setting only
     * waybillStatus therefore leaves getOrderStatus unchanged.
     */
    private int waybillStatus;
    private String waybillStatusText;
    /**
     * The next-status int and its text are two separate fields, both read as stored apart from the
     * empty-string fallback on the text.
     */
    private int waybillNextStatusEnum;
    private String waybillNextStatusText;
    /**
     * Its accessors are getcT and setcT, which follow the field's leading lowercase letter.
     */
    private long cT;

    /**
     * 运单操作状态
     */
    private int waybillOptStatus;
    /**
     * Text counterpart of waybillOptStatus, returned as "" when null.
     */
    private String waybillOptStatusText;
    /**
     * 是否超重 非必须项 无要求-0,有要求-1
     */
    private int isHeavyLoad;
    /**
     * isHeavyLoadText and isTimePriorityText carry display text for the two int flags next to
     * them. Each is set separately from its flag.
     */
    private String isHeavyLoadText;
    /**
     * 是否时效优先 非必须项 无要求-0,有要求-1
     */
    private int isTimePriority;
    private String isTimePriorityText;
    /**
     * 操作员
     */
    private String operator;
    /**
     * 操作员联系方式
     */
    private String operatorMobile;
    /**
     * 货物品类
     */
    private int goodsCategory;

    /**
     * Text counterpart of goodsCategory, returned as "" when null.
     */
    private String goodsCategoryText;
    /**
     * 商品名字
     */

    private String goodsName;
    /**
     * 创建时间
     */
    private long createTime;

    /**
     * 温度要求
     */
    private int temptureRequest;
    /**
     * Text counterpart of temptureRequest, which defaults to 0.
     */
    private String temptureRequestText;
    /**
     * 港口，码头，场站
     */
    private String portName;
    /**
     * wharfName and siteName are separate from wharf and containerDepot. Each getter reads only
     * its own field.
     */
    private String wharfName;
    private String siteName;

    /**
     * May be null after deserialization or a setter call. getGoodsInfo covers that case.
     */
    private List<GoodsInfo> goodsInfo;

    /**
     * 船名
     */
    private String vesselNameCh;
    /**
     * 航次
     */
    private String voyageNum;

    /**
     * orderOffDate and portOffDate are long times that read 0 when unset.
     */
    private long orderOffDate;
    private long portOffDate;

    /**
     * File entries for the waybill. They may be null, which getFiles handles.
     */
    private List<FileDownLoad> files;


    /**
     * siteAdressRegion and siteAddressRegion are two independent fields. Setting one never fills
     * the other, so a reader must pick the getter whose field was filled.
     */
    private String siteAdressRegion;
    //省市区信息
    private String siteAddressRegion;
    /**
     * 备注
     */
    private String remark;


    //按运单状态文字取状态码，未知状态为0
    public int getOrderStatus() {
        // A Java switch on a null String throws NullPointerException. The getter returns "" for
        // null, so a waybill with no status text falls through safely.
        switch (getWaybillStatusText()) {
            case "开始出车":
                // Each of the seven status texts maps to a fixed code from 3 to 9, in case order.
                // The match is exact and case-sensitive.
                return 3;
            case "提箱完成":
                return 4;
            case "到达厂家":
                return 5;
            case "开始装卸货":
                return 6;
            case "装卸货完成":
                return 7;
            case "离开厂家":
                return 8;
            case "场站卸箱":
                return 9;
        }
        // Any other text ends here, including "" from a null field. For example, a status text
        // with a trailing space matches no case and yields 0. Codes 1 and 2 are never returned.
        return 0;
    }

    public String getSiteAdressRegion() {
        return siteAdressRegion == null ? "" : siteAdressRegion;
    }

    public void setSiteAdressRegion(String siteAdressRegion) {
        this.siteAdressRegion = siteAdressRegion;
    }

    public String getSiteAddressRegion() {
        return siteAddressRegion == null ? "" : siteAddressRegion;
    }

    public void setSiteAddressRegion(String siteAddressRegion) {
        this.siteAddressRegion = siteAddressRegion;
    }

    /**
     * The backing field is declared further down. Declaration order has no effect on access in
     * Java.
     */
    public String getFactoryAddressRegion() {
        return factoryAddressRegion == null ? "" : factoryAddressRegion;
    }

    public void setFactoryAddressRegion(String factoryAddressRegion) {
        this.factoryAddressRegion = factoryAddressRegion;
    }

    /**
     * Address text for the factory region. Its getter returns "" when null.
     */
    private String factoryAddressRegion;

    public int getWaybillOptStatus() {
        return waybillOptStatus;
    }

    public void setWaybillOptStatus(int waybillOptStatus) {
        this.waybillOptStatus = waybillOptStatus;
    }

    public String getWaybillOptStatusText() {
        return waybillOptStatusText == null ? "" : waybillOptStatusText;
    }

    public void setWaybillOptStatusText(String waybillOptStatusText) {
        this.waybillOptStatusText = waybillOptStatusText;
    }

    public String getIsHeavyLoadText() {
        return isHeavyLoadText == null ? "" : isHeavyLoadText;
    }

    public void setIsHeavyLoadText(String isHeavyLoadText) {
        this.isHeavyLoadText = isHeavyLoadText;
    }

    public int getIsHeavyLoad() {
        return isHeavyLoad;
    }

    public void setIsHeavyLoad(int isHeavyLoad) {
        this.isHeavyLoad = isHeavyLoad;
    }

    public String getIsTimePriorityText() {
        return isTimePriorityText == null ? "" : isTimePriorityText;
    }

    public void setIsTimePriorityText(String isTimePriorityText) {
        this.isTimePriorityText = isTimePriorityText;
    }

    public int getIsTimePriority() {
        return isTimePriority;
    }

    public void setIsTimePriority(int isTimePriority) {
        this.isTimePriority = isTimePriority;
    }

    public String getOperator() {
        return operator == null ? "" : operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorMobile() {
        return operatorMobile == null ? "" : operatorMobile;
    }

    public void setOperatorMobile(String operatorMobile) {
        this.operatorMobile = operatorMobile;
    }


    public int getGoodsCategory() {
        return goodsCategory;
    }

    public void setGoodsCategory(int goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public String getGoodsCategoryText() {
        return goodsCategoryText == null ? "" : goodsCategoryText;
    }

    public void setGoodsCategoryText(String goodsCategoryText) {
        this.goodsCategoryText = goodsCategoryText;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getTemptureRequest() {
        return temptureRequest;
    }

    public void setTemptureRequest(int temptureRequest) {
        this.temptureRequest = temptureRequest;
    }

    public String getTemptureRequestText() {
        return temptureRequestText == null ? "" : temptureRequestText;
    }

    public void setTemptureRequestText(String temptureRequestText) {
        this.temptureRequestText = temptureRequestText;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDispatchUuid() {
        return dispatchUuid == null ? "" : dispatchUuid;
    }

    public void setDispatchUuid(String dispatchUuid) {
        this.dispatchUuid = dispatchUuid;
    }

    public String getEnterpriseName() {
        return enterpriseName == null ? "" : enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getContactName() {
        return contactName == null ? "" : contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getTotalAmount() {
        return totalAmount == null ? "" : totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getLadingNo() {
        return ladingNo == null ? "" : ladingNo;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }

    public String getLoadingPortCh() {
        return loadingPortCh == null ? "" : loadingPortCh;
    }

    public void setLoadingPortCh(String loadingPortCh) {
        this.loadingPortCh = loadingPortCh;
    }

    public String getDischargePortCh() {
        return dischargePortCh == null ? "" : dischargePortCh;
    }

    public void setDischargePortCh(String dischargePortCh) {
        this.dischargePortCh = dischargePortCh;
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

    public String getContainNo1() {
        return containNo1 == null ? "" : containNo1;
    }

    public void setContainNo1(String containNo1) {
        this.containNo1 = containNo1;
    }

    public int getContainSize1() {
        return containSize1;
    }

    public void setContainSize1(int containSize1) {
        this.containSize1 = containSize1;
    }

    public String getContainSizeText1() {
        return containSizeText1 == null ? "" : containSizeText1;
    }

    public void setContainSizeText1(String containSizeText1) {
        this.containSizeText1 = containSizeText1;
    }

    public int getContainType1() {
        return containType1;
    }

    public void setContainType1(int containType1) {
        this.containType1 = containType1;
    }

    public String getContainTypeText1() {
        return containTypeText1 == null ? "" : containTypeText1;
    }

    public void setContainTypeText1(String containTypeText1) {
        this.containTypeText1 = containTypeText1;
    }

    public int getContainNum1() {
        return containNum1;
    }

    public void setContainNum1(int containNum1) {
        this.containNum1 = containNum1;
    }

    public String getContainNo2() {
        return containNo2 == null ? "" : containNo2;
    }

    public void setContainNo2(String containNo2) {
        this.containNo2 = containNo2;
    }

    public int getContainSize2() {
        return containSize2;
    }

    public void setContainSize2(int containSize2) {
        this.containSize2 = containSize2;
    }

    public String getContainSizeText2() {
        return containSizeText2 == null ? "" : containSizeText2;
    }

    public void setContainSizeText2(String containSizeText2) {
        this.containSizeText2 = containSizeText2;
    }

    public int getContainType2() {
        return containType2;
    }

    public void setContainType2(int containType2) {
        this.containType2 = containType2;
    }

    public String getContainTypeText2() {
        return containTypeText2 == null ? "" : containTypeText2;
    }

    public void setContainTypeText2(String containTypeText2) {
        this.containTypeText2 = containTypeText2;
    }

    public int getContainNum2() {
        return containNum2;
    }

    public void setContainNum2(int containNum2) {
        this.containNum2 = containNum2;
    }

    public String getStatusText() {
        return statusText == null ? "" : statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Returns the field as stored, so the result is null when no FactoryInfo was set.
     */
    public FactoryInfo getFactoryInfo() {
        return factoryInfo;
    }

    public void setFactoryInfo(FactoryInfo factoryInfo) {
        this.factoryInfo = factoryInfo;
    }

    public long getPlanReturnTime() {
        return planReturnTime;
    }

    public void setPlanReturnTime(long planReturnTime) {
        this.planReturnTime = planReturnTime;
    }

    public String getForwarderUserName() {
        return forwarderUserName == null ? "" : forwarderUserName;
    }

    public void setForwarderUserName(String forwarderUserName) {
        this.forwarderUserName = forwarderUserName;
    }

    public long getActualDispatchTime() {
        return actualDispatchTime;
    }

    public void setActualDispatchTime(long actualDispatchTime) {
        this.actualDispatchTime = actualDispatchTime;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public int getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(int waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public String getWaybillStatusText() {
        return waybillStatusText == null ? "" : waybillStatusText;
    }

    public void setWaybillStatusText(String waybillStatusText) {
        this.waybillStatusText = waybillStatusText;
    }

    public int getWaybillNextStatusEnum() {
        return waybillNextStatusEnum;
    }

    public void setWaybillNextStatusEnum(int waybillNextStatusEnum) {
        this.waybillNextStatusEnum = waybillNextStatusEnum;
    }

    public String getWaybillNextStatusText() {
        return waybillNextStatusText == null ? "" : waybillNextStatusText;
    }

    public void setWaybillNextStatusText(String waybillNextStatusText) {
        this.waybillNextStatusText = waybillNextStatusText;
    }

    public long getcT() {
        return cT;
    }

    public void setcT(long cT) {
        this.cT = cT;
    }

    public String getPortName() {
        return portName == null ? "" : portName;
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
        return siteName == null ? "" : siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public int getContainNum() {
        // The count comes only from the first goods entry. A list of entries with counts 2 and 5
        // gives 2, and a null or empty list gives 0 rather than an IndexOutOfBoundsException.
        if (getGoodsInfo().size() == 0) {
            return 0;
        }
        return getGoodsInfo().get(0).getContainNum();
    }

    public List<GoodsInfo> getGoodsInfo() {
        // The empty list made here is not stored in the field. Items added to it are lost, so a
        // list must be attached with setGoodsInfo.
        if (goodsInfo == null) return new ArrayList<>();
        return goodsInfo;
    }

    public void setGoodsInfo(List<GoodsInfo> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getVesselNameCh() {
        return vesselNameCh == null ? "" : vesselNameCh;
    }

    public void setVesselNameCh(String vesselNameCh) {
        this.vesselNameCh = vesselNameCh;
    }

    public String getVoyageNum() {
        return voyageNum == null ? "" : voyageNum;
    }

    public void setVoyageNum(String voyageNum) {
        this.voyageNum = voyageNum;
    }

    public long getOrderOffDate() {
        return orderOffDate;
    }

    public void setOrderOffDate(long orderOffDate) {
        this.orderOffDate = orderOffDate;
    }

    public long getPortOffDate() {
        return portOffDate;
    }

    public void setPortOffDate(long portOffDate) {
        this.portOffDate = portOffDate;
    }

    public List<FileDownLoad> getFiles() {
        // As with getGoodsInfo, the empty list returned for a null field is new each time and not
        // kept.
        if (files == null) return new ArrayList<>();
        return files;
    }

    public void setFiles(List<FileDownLoad> files) {
        this.files = files;
    }
}
