/*
 * Carries the fields of one order and its waybill as a mutable bean, filled through setters and
 * read through getters for display. Most String getters turn null into "". A few turn whatever
 * StringUtils.isEmpty flags into the placeholder "暂无". The two list getters turn null into a new
 * empty ArrayList, so views can read values without null checks. As a MultiItemEntity, getItemType
 * returns 0 for every instance. getOptStatusText both labels the current waybillOptStatus and
 * advances it by one, which changes what getOptNextStatusText and getWaybillOptStatus return
 * afterwards.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalverix.primaryportdrives.release.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:订单详情类Bean
 */
@Keep
public class OrderDetailsBean implements MultiItemEntity {

    /**
     * Primitive numeric fields such as this one start at 0 and stay 0 when no value is ever set,
     * so a stored 0 cannot be told apart from an unset value.
     */
    private int id;
    /**
     * Identifier fields read through their getters come back as "" when null, so check for ""
     * rather than null before using them as keys.
     */
    private String orderUuid;
    private String driverUuid;
    private String driverName;
    private String carNo;
    private String mobile;
    private String forWarderName;
    private String carrierUuid;
    private String carrierName;
    private String goodsName;
    private String goodsNum;
    /**
     * Stored as an int and returned unchanged. The unit lives separately in weightUnit, whose
     * getter, unlike most String getters here, may return null.
     */
    private int weight;
    private String weightUnit;
    /**
     * Float volume with its unit kept in sizeUnit. getSize returns it unchanged, and it is 0.0
     * when never set.
     */
    private float size;
    private String sizeUnit;
    private String waybillType;
    private String transType;
    private String deliveryUuid;
    private String temptureRequest;
    private String isHeavyLoad;
    private String isDistribute;
    private String fee;
    private String operator;
    private String remark;
    private String waybillUuid;
    private String createUser;
    private String importOrExport;
    /**
     * Returned raw by getCreateTime, so turning it into a date is left to callers. A value of 0
     * means it was never set.
     */
    private long createTime;
    private String logisticsContactName;
    private String logisticsContactMobile;
    private String authorizeName;
    private String authorizeReceivables;
    private String authorizeUuid;
    /**
     * Nested beans are returned exactly as stored, with no empty fallback object. getFactoryInfo,
     * getPortInfo and getLadingInfo can therefore return null, and callers must check before
     * reading their members.
     */
    private FactoryInfoBean factoryInfo;
    private PortInfoBean portInfo;
    private String goodsValue;
    private String goodsCategory;
    private String totalGoodsValue;
    private String goodsUnit;
    private String billingType;
    private String accType;
    private String billingCycle;
    private String isTimePriority;
    /**
     * Numeric status kept alongside waybillStatusText. Only the text getter has a null fallback;
     * the int defaults to 0 when absent.
     */
    private int waybillStatus;
    private String importOrExportText;
    private String waybillTypeText;
    private String transTypeText;
    private String goodsCategoryText;
    private String goodsUnitText;
    private String temptureRequestText;
    private String deliveryType;
    private String deliveryTypeText;
    private String consignTypeText;
    private String billingTypeText;
    private String waybillStatusText;
    private String isTimePriorityText;
    private String payPrice;
    private String isHeavyLoadText;
    /**
     * Step counter that getOptStatusText reads and moves forward and getOptNextStatusText only
     * reads. Those methods recognise values from 2 to 7 and yield "" for any other value.
     */
    private int waybillOptStatus;
    private String waybillOptStatusText;
    private String dispatchOperator;

    /**
     * Same null-to-"" pattern as most String getters. The stored field stays null; only the
     * returned value changes, so a later setter call still sees the field as unset.
     */
    public String getTypeText() {
        return typeText == null ? "" : typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    /**
     * Declared after its accessors. Java resolves fields regardless of where they appear in the
     * class, so moving this declaration does not change behaviour. Several other fields in this
     * class are likewise placed between methods.
     */
    private String typeText;

    public String getDispatchOperator() {
        return dispatchOperator == null ? "" : dispatchOperator;
    }

    public void setDispatchOperator(String dispatchOperator) {
        this.dispatchOperator = dispatchOperator;
    }

    public int getWaybillOptStatus() {
        return waybillOptStatus;
    }

    /**
     * Writes the step directly. getOptStatusText also calls this setter, so a value set here
     * becomes the starting point of the next advance.
     */
    public void setWaybillOptStatus( int waybillOptStatus ) {
        this.waybillOptStatus = waybillOptStatus;
    }

    public String getWaybillOptStatusText() {
        return waybillOptStatusText == null ? "" : waybillOptStatusText;
    }

    public void setWaybillOptStatusText( String waybillOptStatusText ) {
        this.waybillOptStatusText = waybillOptStatusText;
    }

    public String getTotalGoodsValue() {
        return totalGoodsValue == null ? "" : totalGoodsValue;
    }

    /**
     * Flag getters such as this one return the raw field, which may be null, while the matching
     * ...Text getter falls back to "". Compare by calling equals on a constant so a null field
     * does not throw a NullPointerException.
     */
    public String getIsHeavyLoad() {
        return isHeavyLoad;
    }

    public void setIsHeavyLoad( String isHeavyLoad ) {
        this.isHeavyLoad = isHeavyLoad;
    }

    public void setTotalGoodsValue( String totalGoodsValue ) {
        this.totalGoodsValue = totalGoodsValue;
    }

    /**
     * An int flag paired with isHangText. The int defaults to 0 when absent, while the text getter
     * returns "" when null.
     */
    private int isHang;
    private String isHangText;

    public String getLogisticsContactName() {
        return logisticsContactName == null ? "" : logisticsContactName;
    }

    public void setLogisticsContactName( String logisticsContactName ) {
        this.logisticsContactName = logisticsContactName;
    }

    public String getOrderDispatchTypeText() {
        return orderDispatchTypeText == null ? "" : orderDispatchTypeText;
    }

    public void setOrderDispatchTypeText( String orderDispatchTypeText ) {
        this.orderDispatchTypeText = orderDispatchTypeText;
    }

    /**
     * Reads a field declared further down. Like the other int status fields, it is 0 when unset.
     */
    public int getCarrierBalanceStatus() {
        return carrierBalanceStatus;
    }

    public void setCarrierBalanceStatus( int carrierBalanceStatus ) {
        this.carrierBalanceStatus = carrierBalanceStatus;
    }

    public String getForWarderName() {
        return forWarderName == null ? "" : forWarderName;
    }

    public void setForWarderName( String forWarderName ) {
        this.forWarderName = forWarderName;
    }

    /**
     * Here StringUtils.isEmpty decides instead of a plain null check, and any value it flags is
     * returned as "暂无" (none for now). A real car number is returned unchanged. Callers testing
     * for absence must compare against "暂无", not "".
     */
    public String getCarNo() {
        return StringUtils.isEmpty( carNo ) ? "暂无" : carNo;
    }

    public void setCarNo( String carNo ) {
        this.carNo = carNo;
    }

    public String getDeliveryTypeText() {
        return deliveryTypeText == null ? "" : deliveryTypeText;
    }

    public void setDeliveryTypeText( String deliveryTypeText ) {
        this.deliveryTypeText = deliveryTypeText;
    }

    public String getIsTimePriorityText() {
        return isTimePriorityText == null ? "" : isTimePriorityText;
    }

    public void setIsTimePriorityText( String isTimePriorityText ) {
        this.isTimePriorityText = isTimePriorityText;
    }

    /**
     * Both lists are held by reference. The setters store the caller's list itself, so later
     * changes the caller makes to that list show through the getters.
     */
    private List<GoodsInfoBean> goodsInfo;
    private List<FileBean> files;
    private int plateInsured;
    private String dispatchStatus;
    private String dispatchStatusText;

    public int getId() {
        return id;
    }

    public void setId( int id ) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public void setGoodsName( String goodsName ) {
        this.goodsName = goodsName;
    }

    /**
     * Fields from here down mix codes with their display texts, for example businessType with
     * businessTypeText. Codes are returned raw and may be null, while texts fall back to "".
     */
    private int carrierBalanceStatus;
    private String carrierBalanceStatusText;
    private String goodsValueUnit;
    private String deliveryCarrierName;
    private String deliveryRemark;
    private String deliveryForwarderName;
    private String deliveryConsignType;
    private String deliveryConsignTypeText;
    private String outOrderNo;
    private String businessType;
    private String businessTypeText;
    private String forwardBalanceStatus;
    private String forwardBalanceStatusText;
    private String sumGoodsInfo;
    private String paymentStatus;
    /**
     * Kept as a String rather than a number. getWaybillCount returns "" when null, so parse it
     * only after checking for "".
     */
    private String waybillCount;
    private String orderDispatchType;
    private String orderDispatchTypeText;
    private String goodsInsuranceTypeText;
    private String planDeliveryTime;
    private String shippingCost;
    /**
     * Kept as a long and returned raw by getDeadTime, 0 when unset. No time conversion is done
     * anywhere in this class.
     */
    private long deadTime;
    private String hasDeliveryPlan;
    private String closingUnit;
    private int creditFeeBearer;

    public int getIsHang() {
        return isHang;
    }

    public void setIsHang( int isHang ) {
        this.isHang = isHang;
    }

    public String getDeliveryCarrierName() {
        return deliveryCarrierName == null ? "" : deliveryCarrierName;
    }

    public void setDeliveryCarrierName( String deliveryCarrierName ) {
        this.deliveryCarrierName = deliveryCarrierName;
    }

    public String getDeliveryRemark() {
        return deliveryRemark == null ? "" : deliveryRemark;
    }

    public void setDeliveryRemark( String deliveryRemark ) {
        this.deliveryRemark = deliveryRemark;
    }

    public String getWaybillTypeText() {
        return waybillTypeText == null ? "" : waybillTypeText;
    }

    public void setWaybillTypeText( String waybillTypeText ) {
        this.waybillTypeText = waybillTypeText;
    }

    public String getBusinessTypeText() {
        return businessTypeText == null ? "" : businessTypeText;
    }

    public void setBusinessTypeText( String businessTypeText ) {
        this.businessTypeText = businessTypeText;
    }

    public float getSize() {
        return size;
    }

    public void setSize( float size ) {
        this.size = size;
    }

    public String getDeliveryForwarderName() {
        return deliveryForwarderName == null ? "" : deliveryForwarderName;
    }

    public void setDeliveryForwarderName( String deliveryForwarderName ) {
        this.deliveryForwarderName = deliveryForwarderName;
    }

    public String getSumGoodsInfo() {
        return sumGoodsInfo == null ? "" : sumGoodsInfo;
    }

    public void setSumGoodsInfo( String sumGoodsInfo ) {
        this.sumGoodsInfo = sumGoodsInfo;
    }

    public int getPlateInsured() {
        return plateInsured;
    }

    public void setPlateInsured( int plateInsured ) {
        this.plateInsured = plateInsured;
    }

    public String getCarrierBalanceStatusText() {
        return carrierBalanceStatusText == null ? "" : carrierBalanceStatusText;
    }

    public void setCarrierBalanceStatusText( String carrierBalanceStatusText ) {
        this.carrierBalanceStatusText = carrierBalanceStatusText;
    }

    /**
     * When goodsInfo is null, every call builds a new empty ArrayList and never stores it back.
     * Items added to that returned list are therefore lost; use setGoodsInfo to attach a list that
     * must persist.
     */
    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo == null ? new ArrayList<GoodsInfoBean>() : goodsInfo;
    }

    public void setGoodsInfo( List<GoodsInfoBean> goodsInfo ) {
        this.goodsInfo = goodsInfo;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit( String weightUnit ) {
        this.weightUnit = weightUnit;
    }

    public FactoryInfoBean getFactoryInfo() {
        return factoryInfo;
    }

    public void setFactoryInfo( FactoryInfoBean factoryInfo ) {
        this.factoryInfo = factoryInfo;
    }

    public String getGoodsCategory() {
        return goodsCategory == null ? "" : goodsCategory;
    }

    public void setGoodsCategory( String goodsCategory ) {
        this.goodsCategory = goodsCategory;
    }

    public String getIsTimePriority() {
        return isTimePriority;
    }

    public void setIsTimePriority( String isTimePriority ) {
        this.isTimePriority = isTimePriority;
    }

    /**
     * The only getter that appends a unit. A stored "1200" is returned as "1200元", while a value
     * flagged by StringUtils.isEmpty becomes "暂无" with no suffix. totalGoodsValue gets no suffix,
     * and goodsValueUnit is not consulted here, so take care not to show a unit twice when
     * displaying both values.
     */
    public String getGoodsValue() {
        return StringUtils.isEmpty( goodsValue ) ? "暂无" : goodsValue + "元";
    }

    public void setGoodsValue( String goodsValue ) {
        this.goodsValue = goodsValue;
    }

    public String getWaybillType() {
        return waybillType;
    }

    public void setWaybillType( String waybillType ) {
        this.waybillType = waybillType;
    }

    public String getPayPrice() {
        return payPrice == null ? "" : payPrice;
    }

    public void setPayPrice( String payPrice ) {
        this.payPrice = payPrice;
    }

    public String getIsHeavyLoadText() {
        return isHeavyLoadText == null ? "" : isHeavyLoadText;
    }

    public void setIsHeavyLoadText( String isHeavyLoadText ) {
        this.isHeavyLoadText = isHeavyLoadText;
    }

    public String getSizeUnit() {
        return sizeUnit == null ? "" : sizeUnit;
    }

    public void setSizeUnit( String sizeUnit ) {
        this.sizeUnit = sizeUnit;
    }

    public String getTemptureRequest() {
        return temptureRequest == null ? "" : temptureRequest;
    }

    public void setTemptureRequest( String temptureRequest ) {
        this.temptureRequest = temptureRequest;
    }

    public String getDeliveryUuid() {
        return deliveryUuid == null ? "" : deliveryUuid;
    }

    public void setDeliveryUuid( String deliveryUuid ) {
        this.deliveryUuid = deliveryUuid;
    }

    /**
     * Returns the raw field, which is null when unset, unlike the many getters that substitute "".
     */
    public String getIsTurn() {
        return isTurn;
    }

    public void setIsTurn( String isTurn ) {
        this.isTurn = isTurn;
    }

    private String isTurn;

    public String getDriverUuid() {
        return driverUuid == null ? "" : driverUuid;
    }

    public void setDriverUuid( String driverUuid ) {
        this.driverUuid = driverUuid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime( long createTime ) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser == null ? "" : createUser;
    }

    public void setCreateUser( String createUser ) {
        this.createUser = createUser;
    }

    /**
     * The field is declared further down, together with operatorTel and ladingInfo. A null field
     * is turned into "".
     */
    public String getOperatorMobile() {
        return operatorMobile == null ? "" : operatorMobile;
    }

    public void setOperatorMobile( String operatorMobile ) {
        this.operatorMobile = operatorMobile;
    }

    public String getOrderUuid() {
        return orderUuid == null ? "" : orderUuid;
    }

    public void setOrderUuid( String orderUuid ) {
        this.orderUuid = orderUuid;
    }

    public String getHasDeliveryPlan() {
        return hasDeliveryPlan;
    }

    public void setHasDeliveryPlan( String hasDeliveryPlan ) {
        this.hasDeliveryPlan = hasDeliveryPlan;
    }

    public String getForwardBalanceStatusText() {
        return forwardBalanceStatusText == null ? "" : forwardBalanceStatusText;
    }

    public void setForwardBalanceStatusText( String forwardBalanceStatusText ) {
        this.forwardBalanceStatusText = forwardBalanceStatusText;
    }

    public String getPlanDeliveryTime() {
        return planDeliveryTime == null ? "" : planDeliveryTime;
    }

    public void setPlanDeliveryTime( String planDeliveryTime ) {
        this.planDeliveryTime = planDeliveryTime;
    }

    public String getAuthorizeName() {
        return authorizeName == null ? "" : authorizeName;
    }

    public void setAuthorizeName( String authorizeName ) {
        this.authorizeName = authorizeName;
    }

    public String getGoodsInsuranceTypeText() {
        return goodsInsuranceTypeText == null ? "" : goodsInsuranceTypeText;
    }

    public void setGoodsInsuranceTypeText( String goodsInsuranceTypeText ) {
        this.goodsInsuranceTypeText = goodsInsuranceTypeText;
    }

    public String getFee() {
        return fee == null ? "" : fee;
    }

    public void setFee( String fee ) {
        this.fee = fee;
    }

    public String getConsignTypeText() {
        return consignTypeText == null ? "" : consignTypeText;
    }

    public void setConsignTypeText( String consignTypeText ) {
        this.consignTypeText = consignTypeText;
    }

    /**
     * Falls back to "暂无" through StringUtils.isEmpty, unlike getDispatchOperator, which only
     * replaces null with "".
     */
    public String getOperator() {
        return StringUtils.isEmpty( operator ) ? "暂无" : operator;
    }

    public void setOperator( String operator ) {
        this.operator = operator;
    }

    public String getIsDistribute() {
        return isDistribute;
    }

    public void setIsDistribute( String isDistribute ) {
        this.isDistribute = isDistribute;
    }

    /**
     * There is no fallback object, so this returns null when the field was never set.
     */
    public LadingInfoBean getLadingInfo() {
        return ladingInfo;
    }

    public void setLadingInfo( LadingInfoBean ladingInfo ) {
        this.ladingInfo = ladingInfo;
    }

    private String operatorMobile;
    private String operatorTel;
    private LadingInfoBean ladingInfo;

    public String getDispatchStatusText() {
        return dispatchStatusText == null ? "" : dispatchStatusText;
    }

    public void setDispatchStatusText( String dispatchStatusText ) {
        this.dispatchStatusText = dispatchStatusText;
    }

    public String getCarrierName() {
        return carrierName == null ? "" : carrierName;
    }

    public void setCarrierName( String carrierName ) {
        this.carrierName = carrierName;
    }

    public String getAccType() {
        return accType;
    }

    public void setAccType( String accType ) {
        this.accType = accType;
    }

    public String getShippingCost() {
        return shippingCost == null ? "" : shippingCost;
    }

    public void setShippingCost( String shippingCost ) {
        this.shippingCost = shippingCost;
    }

    public long getDeadTime() {
        return deadTime;
    }

    public void setDeadTime( long deadTime ) {
        this.deadTime = deadTime;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight( int weight ) {
        this.weight = weight;
    }

    public PortInfoBean getPortInfo() {
        return portInfo;
    }

    public void setPortInfo( PortInfoBean portInfo ) {
        this.portInfo = portInfo;
    }

    public String getGoodsCategoryText() {
        return goodsCategoryText == null ? "" : goodsCategoryText;
    }

    public void setGoodsCategoryText( String goodsCategoryText ) {
        this.goodsCategoryText = goodsCategoryText;
    }

    public String getDeliveryConsignType() {
        return deliveryConsignType;
    }

    public void setDeliveryConsignType( String deliveryConsignType ) {
        this.deliveryConsignType = deliveryConsignType;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType( String transType ) {
        this.transType = transType;
    }

    public String getBillingCycle() {
        return billingCycle;
    }

    public void setBillingCycle( String billingCycle ) {
        this.billingCycle = billingCycle;
    }

    public String getAuthorizeReceivables() {
        return authorizeReceivables == null ? "" : authorizeReceivables;
    }

    public void setAuthorizeReceivables( String authorizeReceivables ) {
        this.authorizeReceivables = authorizeReceivables;
    }

    public String getTransTypeText() {
        return transTypeText == null ? "" : transTypeText;
    }

    public void setTransTypeText( String transTypeText ) {
        this.transTypeText = transTypeText;
    }

    /**
     * Same fallback as getGoodsInfo: a fresh empty list when files is null, which is never stored
     * back into the field.
     */
    public List<FileBean> getFiles() {
        return files == null ? new ArrayList<FileBean>() : files;
    }

    public void setFiles( List<FileBean> files ) {
        this.files = files;
    }

    public int getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus( int waybillStatus ) {
        this.waybillStatus = waybillStatus;

    }

    /**
     * Returns the placeholder "暂无" when StringUtils.isEmpty flags the number. Callers that need
     * the real number must check for the placeholder first.
     */
    public String getMobile() {
        return StringUtils.isEmpty( mobile ) ? "暂无" : mobile;
    }

    public void setMobile( String mobile ) {
        this.mobile = mobile;
    }

    public String getGoodsUnit() {
        return goodsUnit == null ? "" : goodsUnit;
    }

    public void setGoodsUnit( String goodsUnit ) {
        this.goodsUnit = goodsUnit;
    }

    public String getImportOrExportText() {
        return importOrExportText == null ? "" : importOrExportText;
    }

    public void setImportOrExportText( String importOrExportText ) {
        this.importOrExportText = importOrExportText;
    }

    public String getGoodsNum() {
        return goodsNum == null ? "" : goodsNum;
    }

    public void setGoodsNum( String goodsNum ) {
        this.goodsNum = goodsNum;
    }

    /**
     * Same "暂无" fallback as getCarNo, so an absent driver name reads as the placeholder rather
     * than "".
     */
    public String getDriverName() {
        return StringUtils.isEmpty( driverName ) ? "暂无" : driverName;
    }

    public void setDriverName( String driverName ) {
        this.driverName = driverName;
    }

    public String getBillingTypeText() {
        return billingTypeText == null ? "" : billingTypeText;
    }

    public void setBillingTypeText( String billingTypeText ) {
        this.billingTypeText = billingTypeText;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus( String paymentStatus ) {
        this.paymentStatus = paymentStatus;
    }

    public String getLogisticsContactMobile() {
        return logisticsContactMobile == null ? "" : logisticsContactMobile;
    }

    public void setLogisticsContactMobile( String logisticsContactMobile ) {
        this.logisticsContactMobile = logisticsContactMobile;
    }

    public String getOperatorTel() {
        return operatorTel == null ? "" : operatorTel;
    }

    public void setOperatorTel( String operatorTel ) {
        this.operatorTel = operatorTel;
    }

    public String getWaybillStatusText() {
        return waybillStatusText == null ? "" : waybillStatusText;
    }

    public void setWaybillStatusText( String waybillStatusText ) {
        this.waybillStatusText = waybillStatusText;
    }

    /**
     * Remark gets the same placeholder, whereas deliveryRemark falls back to "" instead.
     */
    public String getRemark() {
        return StringUtils.isEmpty( remark ) ? "暂无" : remark;
    }

    public void setRemark( String remark ) {
        this.remark = remark;
    }

    public String getTemptureRequestText() {
        return temptureRequestText == null ? "" : temptureRequestText;
    }

    public void setTemptureRequestText( String temptureRequestText ) {
        this.temptureRequestText = temptureRequestText;
    }

    public String getOrderDispatchType() {
        return orderDispatchType;
    }

    public void setOrderDispatchType( String orderDispatchType ) {
        this.orderDispatchType = orderDispatchType;
    }

    public String getDeliveryConsignTypeText() {
        return deliveryConsignTypeText == null ? "" : deliveryConsignTypeText;
    }

    public void setDeliveryConsignTypeText( String deliveryConsignTypeText ) {
        this.deliveryConsignTypeText = deliveryConsignTypeText;
    }

    public String getDeliveryType() {
        return deliveryType == null ? "" : deliveryType;
    }

    public void setDeliveryType( String deliveryType ) {
        this.deliveryType = deliveryType;
    }

    public String getAuthorizeUuid() {
        return authorizeUuid == null ? "" : authorizeUuid;
    }

    public void setAuthorizeUuid( String authorizeUuid ) {
        this.authorizeUuid = authorizeUuid;
    }

    /**
     * waybillUuid also gets "暂无". Code that uses this getter as an identifier would receive the
     * placeholder text, not "", when the value is absent.
     */
    public String getWaybillUuid() {
        return StringUtils.isEmpty( waybillUuid ) ? "暂无" : waybillUuid;
    }

    public void setWaybillUuid( String waybillUuid ) {
        this.waybillUuid = waybillUuid;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType( String billingType ) {
        this.billingType = billingType;
    }

    public String getImportOrExport() {
        return importOrExport;
    }

    public void setImportOrExport( String importOrExport ) {
        this.importOrExport = importOrExport;
    }

    public String getCarrierUuid() {
        return carrierUuid == null ? "" : carrierUuid;
    }

    public void setCarrierUuid( String carrierUuid ) {
        this.carrierUuid = carrierUuid;
    }

    public String getWaybillCount() {
        return waybillCount == null ? "" : waybillCount;
    }

    public void setWaybillCount( String waybillCount ) {
        this.waybillCount = waybillCount;
    }

    public String getGoodsValueUnit() {
        return goodsValueUnit == null ? "" : goodsValueUnit;
    }

    public void setGoodsValueUnit( String goodsValueUnit ) {
        this.goodsValueUnit = goodsValueUnit;
    }

    public String getOutOrderNo() {
        return outOrderNo == null ? "" : outOrderNo;
    }

    public void setOutOrderNo( String outOrderNo ) {
        this.outOrderNo = outOrderNo;
    }

    public String getClosingUnit() {
        return closingUnit == null ? "" : closingUnit;
    }

    public void setClosingUnit( String closingUnit ) {
        this.closingUnit = closingUnit;
    }

    public String getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus( String dispatchStatus ) {
        this.dispatchStatus = dispatchStatus;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType( String businessType ) {
        this.businessType = businessType;
    }

    public String getForwardBalanceStatus() {
        return forwardBalanceStatus;
    }

    public void setForwardBalanceStatus( String forwardBalanceStatus ) {
        this.forwardBalanceStatus = forwardBalanceStatus;
    }

    public String getGoodsUnitText() {
        return goodsUnitText == null ? "" : goodsUnitText;
    }

    public void setGoodsUnitText( String goodsUnitText ) {
        this.goodsUnitText = goodsUnitText;
    }

    public String getIsHangText() {
        return isHangText == null ? "" : isHangText;
    }

    public void setIsHangText( String isHangText ) {
        this.isHangText = isHangText;
    }

    public int getCreditFeeBearer() {
        return creditFeeBearer;
    }

    public void setCreditFeeBearer( int creditFeeBearer ) {
        this.creditFeeBearer = creditFeeBearer;
    }

    /**
     * Returns the constant 0 for every instance, which equals TYPE_LADING. Neither typeText nor
     * the TYPE_* constants below affect this result, so a multi-type adapter reading item types
     * treats all instances as one type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * 运单
     */
    public static final int TYPE_LADING = 0;
    /**
     * 货物信息
     */
    public static final int TYPE_GOODS_INFO = 1;
    /**
     * 重点关注
     */
    public static final int TYPE_ATTENTION = 2;
    /**
     * 订单信息
     */
    public static final int TYPE_ORDER_INFO = 3;
    public static final int TYPE_MY = 4;

    /**
     * 返回当前操作状态对应的操作名称，并将操作状态推进到下一步
     */
    public String getOptStatusText() {
        // Starts as "", so a step outside 2 to 6 returns an empty label and leaves
        // waybillOptStatus unchanged.
        String optStatusText = "";
        // On a match, the switch picks the label and moves the step forward by exactly one, so
        // every call has a side effect. Calling it twice for the same display advances two steps.
        // Trace: from step 2 the first call returns "到达厂家" and leaves 3; a second call returns
        // "开始装/卸" and leaves 4.
        switch ( getWaybillOptStatus() ) {
            case 2:
                optStatusText = "到达厂家";
                setWaybillOptStatus( 3 );
                break;
            case 3:
                optStatusText = "开始装/卸";
                setWaybillOptStatus( 4 );
                break;
            case 4:
                optStatusText = "完成装/卸";
                setWaybillOptStatus( 5 );
                break;
            case 5:
                optStatusText = "离开厂家";
                setWaybillOptStatus( 6 );
                break;
            // Step 6 is the last one this method advances, moving it to 7. A later call at 7
            // matches no case, returns "" and leaves 7 in place.
            case 6:
                optStatusText = "场站卸箱";
                setWaybillOptStatus( 7 );
                break;
        }
        // Returned after the state change, so the label describes the step that was current when
        // the call began, not the new stored value.
        return optStatusText;
    }

    /**
     * 返回当前操作状态对应的待办描述
     */
    public String getOptNextStatusText() {
        // A pure read: unlike getOptStatusText, it never changes waybillOptStatus, so it gives the
        // same result however many times it is called.
        String optStatusText = "";
        // The cases start at 3, one above the first case of getOptStatusText. Calling
        // getOptStatusText first and then this method pairs an action label with its pending text.
        // From step 2, the first call returns "到达厂家" and sets 3, and this method then returns
        // "待到达厂家".
        switch ( getWaybillOptStatus() ) {
            case 3:
                optStatusText = "待到达厂家";
                break;
            case 4:
                optStatusText = "待开始装卸";
                break;
            case 5:
                optStatusText = "待完成装/卸";
                break;
            case 6:
                optStatusText = "待离开厂家";
                break;
            // Step 7 is reached only after getOptStatusText handles step 6, and here it yields
            // "待返港卸箱". Step 2, and any value outside 3 to 7, yields "".
            case 7:
                optStatusText = "待返港卸箱";
                break;
        }
        return optStatusText;
    }
}
