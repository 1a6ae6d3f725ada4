/*
 * Models one received transport order: dates, billing, carrier, delivery, factory, site, vessel
 * and payment details, plus a list of goods entries held in the nested GoodsInfoResponseBean
 * class. Many states come in pairs, an int code and a matching text field, and each is set
 * separately, so nothing here keeps the two in step. Apart from plain accessors, a few getters
 * format the stored value or substitute a placeholder for it. getOptStatusText and
 * getOptNextStatusText share waybillOptStatus. The first returns the label for the current loading
 * step and advances the code by one. The second labels the step the advanced code now points to,
 * so the two must be called in that order.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.tools.StringUtils;

import java.util.List;

/**
 * Kept from code shrinking, like PortInfoBean and STCarBean, so member names stay as declared.
 */
@Keep
public class ReceiveOrderBean {
    /**
     * Time values in this class are stored as long and default to 0 when never set; nothing here
     * converts them or checks their unit.
     */
    private long arrivePortDate;//到港时间
    /**
     * billingCycle and billingCycleText are independent fields; the class does not derive the text
     * from the code.
     */
    private int billingCycle;//拉货周期
    private String billingCycleText;//拉货周期(文字)
    private String carNo;//车架号
    private String carRecAmount;//应收含税车运费
    /**
     * Balance status code, with its text in the next field; this class defines no meaning for the
     * code values.
     */
    private int carrierBalanceStatus;
    private String carrierBalanceStatusText;
    private String carrierName;//承运人
    private int consignType;//委托类型
    private String consignTypeText;//委托类型(文字)
    private long createTime;
    private String createUser;//下单人姓名
    private long deadTime;//到达时限
    private String deliveryCarrierName;//送货承运商
    private int deliveryConsignType;//送货委托方式
    private String deliveryConsignTypeText;//送货委托方式(文字)
    private String deliveryForwarderName;//委托方
    private String deliveryUuid;//送货公司
    /**
     * dispatchStatus pairs with dispatchStatusText below, and each setter updates only one of the
     * two.
     */
    private int dispatchStatus;
    private String dispatchStatusText;//派车结果
    private String driverName;//司机
    private String factoryAddressRegion;//工厂地址
    private String factoryName;//工厂名称
    /**
     * Money and rate values such as fee, feeRate, payPrice and the freight amounts are kept as
     * strings, so any arithmetic on them needs parsing by the caller.
     */
    private String fee;//冻结保证金
    private String feeRate;//保证金百分比
    private String forwarderName;//委托方名称
    /**
     * goodsInfo is a single string, separate from the structured goodsInfoResponse list; the two
     * are set and read independently.
     */
    private String goodsInfo;
    /**
     * hasDeliveryPlan and isHasLeft are int flags rather than booleans, and their accepted values
     * are not checked here.
     */
    private int hasDeliveryPlan;//是否有送货计划
    private int isHasLeft;//是否剩余车
    private String ladingNo;//委托编号
    private String mobile;//提送货电话
    /**
     * The orderDispatchType code pairs with orderDispatchTypeText; the class applies no mapping
     * between them.
     */
    private int orderDispatchType;
    private String orderDispatchTypeText;//派货方式
    private long orderOffDate;
    /**
     * Identifiers such as orderUuid, deliveryUuid and waybillUuid are returned exactly as stored,
     * null included.
     */
    private String orderUuid;
    private String payPrice;
    private String paymentAmount;//实收含税车运费
    /**
     * paymentStatus is an int code with no text counterpart field, unlike most of the status
     * fields here.
     */
    private int paymentStatus;//是否付款
    private long planArriveTime;//预计到达时间
    private String portName;
    private long portOffDate;//截仓日期
    private String shippingCost;//含税车运费
    private String siteAddressRegion;//堆场地址
    private String siteName;//堆场名称
    private String transportDirection;//传入方向参数
    /**
     * transportDirectionId is the int counterpart of the transportDirection string; each has its
     * own setter and they are not synchronised.
     */
    private int transportDirectionId;
    private String vesselNameCh;//船名（中文）
    private String voyageNum;//航次号
    /**
     * Drives getOptStatusText and getOptNextStatusText. Values 2 to 6 give a current label and 3
     * to 7 give a next label; any other value makes that method return an empty string.
     */
    private int waybillOptStatus;//装卸船状态
    private String waybillOptStatusText;//装卸船状态(文字)
    /**
     * waybillStatus and its text are separate from waybillOptStatus; the step methods below read
     * only waybillOptStatus.
     */
    private int waybillStatus;//派单状态
    private String waybillStatusText;//派单状态(文字)
    private String waybillUuid;
    /**
     * Goods entries for this order. The field stays null until set, and both accessors pass the
     * same list reference through without copying.
     */
    private List<GoodsInfoResponseBean> goodsInfoResponse;

    public String getDispatchOperator() {
        // Returns 暂无 when StringUtils.isEmpty reports the operator empty, so display code gets a
        // placeholder rather than a blank.
        return StringUtils.isEmpty(dispatchOperator) ? "暂无" : dispatchOperator;
    }

    public void setDispatchOperator(String dispatchOperator) {
        this.dispatchOperator = dispatchOperator;
    }

    /**
     * Declared after its accessors; field order has no effect in Java, so it behaves like the
     * fields above.
     */
    private String dispatchOperator;//下单操作人

    public String getPortName() {
        // Among the string getters, only this one, getDispatchOperator and getPayPrice substitute
        // a value for missing data. The rest, apart from the prefix added by getLadingNo, return
        // the field as stored, null included.
        return portName == null ? "" : portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public int getTransportDirectionId() {
        return transportDirectionId;
    }

    public void setTransportDirectionId(int transportDirectionId) {
        this.transportDirectionId = transportDirectionId;
    }

    public long getArrivePortDate() {
        return arrivePortDate;
    }

    public void setArrivePortDate(long arrivePortDate) {
        this.arrivePortDate = arrivePortDate;
    }

    public int getBillingCycle() {
        return billingCycle;
    }

    public void setBillingCycle(int billingCycle) {
        this.billingCycle = billingCycle;
    }

    public String getBillingCycleText() {
        return billingCycleText;
    }

    public void setBillingCycleText(String billingCycleText) {
        this.billingCycleText = billingCycleText;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarRecAmount() {
        return carRecAmount;
    }

    public void setCarRecAmount(String carRecAmount) {
        this.carRecAmount = carRecAmount;
    }

    public int getCarrierBalanceStatus() {
        return carrierBalanceStatus;
    }

    public void setCarrierBalanceStatus(int carrierBalanceStatus) {
        this.carrierBalanceStatus = carrierBalanceStatus;
    }

    public String getCarrierBalanceStatusText() {
        return carrierBalanceStatusText;
    }

    public void setCarrierBalanceStatusText(String carrierBalanceStatusText) {
        this.carrierBalanceStatusText = carrierBalanceStatusText;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public int getConsignType() {
        return consignType;
    }

    public void setConsignType(int consignType) {
        this.consignType = consignType;
    }

    public String getConsignTypeText() {
        return consignTypeText;
    }

    public void setConsignTypeText(String consignTypeText) {
        this.consignTypeText = consignTypeText;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public long getDeadTime() {
        return deadTime;
    }

    public void setDeadTime(long deadTime) {
        this.deadTime = deadTime;
    }

    public String getDeliveryCarrierName() {
        return deliveryCarrierName;
    }

    public void setDeliveryCarrierName(String deliveryCarrierName) {
        this.deliveryCarrierName = deliveryCarrierName;
    }

    public int getDeliveryConsignType() {
        return deliveryConsignType;
    }

    public void setDeliveryConsignType(int deliveryConsignType) {
        this.deliveryConsignType = deliveryConsignType;
    }

    public String getDeliveryConsignTypeText() {
        return deliveryConsignTypeText;
    }

    public void setDeliveryConsignTypeText(String deliveryConsignTypeText) {
        this.deliveryConsignTypeText = deliveryConsignTypeText;
    }

    public String getDeliveryForwarderName() {
        return deliveryForwarderName;
    }

    public void setDeliveryForwarderName(String deliveryForwarderName) {
        this.deliveryForwarderName = deliveryForwarderName;
    }

    public String getDeliveryUuid() {
        return deliveryUuid;
    }

    public void setDeliveryUuid(String deliveryUuid) {
        this.deliveryUuid = deliveryUuid;
    }

    public int getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus(int dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public String getDispatchStatusText() {
        return dispatchStatusText;
    }

    public void setDispatchStatusText(String dispatchStatusText) {
        this.dispatchStatusText = dispatchStatusText;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getFactoryAddressRegion() {
        return factoryAddressRegion;
    }

    public void setFactoryAddressRegion(String factoryAddressRegion) {
        this.factoryAddressRegion = factoryAddressRegion;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public String getForwarderName() {
        return forwarderName;
    }

    public void setForwarderName(String forwarderName) {
        this.forwarderName = forwarderName;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public int getHasDeliveryPlan() {
        return hasDeliveryPlan;
    }

    public void setHasDeliveryPlan(int hasDeliveryPlan) {
        this.hasDeliveryPlan = hasDeliveryPlan;
    }

    public int getIsHasLeft() {
        return isHasLeft;
    }

    public void setIsHasLeft(int isHasLeft) {
        this.isHasLeft = isHasLeft;
    }

    public String getLadingNo() {
        // Prefixes the stored number for display while the field itself stays unprefixed. With
        // ladingNo ABC123 this returns "B/L NO: ABC123", and with an unset field the concatenation
        // yields "B/L NO: null". Passing this result back into setLadingNo would store the prefix
        // and repeat it on the next read.
        return "B/L NO: " + ladingNo;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getOrderDispatchType() {
        return orderDispatchType;
    }

    public void setOrderDispatchType(int orderDispatchType) {
        this.orderDispatchType = orderDispatchType;
    }

    public String getOrderDispatchTypeText() {
        return orderDispatchTypeText;
    }

    public void setOrderDispatchTypeText(String orderDispatchTypeText) {
        this.orderDispatchTypeText = orderDispatchTypeText;
    }

    public long getOrderOffDate() {
        return orderOffDate;
    }

    public void setOrderOffDate(long orderOffDate) {
        this.orderOffDate = orderOffDate;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getPayPrice() {
        // An empty price becomes 暂无, so in that case the result is not numeric and must be checked
        // before any parsing.
        return StringUtils.isEmpty(payPrice) ? "暂无" : payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public long getPlanArriveTime() {
        return planArriveTime;
    }

    public void setPlanArriveTime(long planArriveTime) {
        this.planArriveTime = planArriveTime;
    }

    public long getPortOffDate() {
        return portOffDate;
    }

    public void setPortOffDate(long portOffDate) {
        this.portOffDate = portOffDate;
    }

    public String getShippingCost() {
        return shippingCost;
    }

    public void setShippingCost(String shippingCost) {
        this.shippingCost = shippingCost;
    }

    public String getSiteAddressRegion() {
        return siteAddressRegion;
    }

    public void setSiteAddressRegion(String siteAddressRegion) {
        this.siteAddressRegion = siteAddressRegion;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getTransportDirection() {
        return transportDirection;
    }

    public void setTransportDirection(String transportDirection) {
        this.transportDirection = transportDirection;
    }

    public String getVesselNameCh() {
        return vesselNameCh;
    }

    public void setVesselNameCh(String vesselNameCh) {
        this.vesselNameCh = vesselNameCh;
    }

    public String getVoyageNum() {
        return voyageNum;
    }

    public void setVoyageNum(String voyageNum) {
        this.voyageNum = voyageNum;
    }

    public String getWaybillOptStatusText() {
        return waybillOptStatusText;
    }

    public void setWaybillOptStatusText(String waybillOptStatusText) {
        this.waybillOptStatusText = waybillOptStatusText;
    }

    public int getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(int waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public String getWaybillStatusText() {
        return waybillStatusText;
    }

    public void setWaybillStatusText(String waybillStatusText) {
        this.waybillStatusText = waybillStatusText;
    }

    public String getWaybillUuid() {
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public List<GoodsInfoResponseBean> getGoodsInfoResponse() {
        return goodsInfoResponse;
    }

    public void setGoodsInfoResponse(List<GoodsInfoResponseBean> goodsInfoResponse) {
        this.goodsInfoResponse = goodsInfoResponse;
    }

    /**
     * Returns the label of the loading step for the current waybillOptStatus and, as a side
     * effect, moves the status forward by one. Example: with status 2 the first call returns 到达厂家
     * and sets 3, and a second call returns 开始装/卸 and sets 4. Status 7, or any value outside 2 to
     * 6, returns an empty string and leaves the status unchanged, so this method never sets a
     * value above 7.
     */
    public String getOptStatusText() {
        String text = "";
        switch (getWaybillOptStatus()) {
            // Cases 2 to 6 each pair a label with the next status value, so the order of the cases
            // follows the order of the steps.
            case 2:
                text = "到达厂家";
                // The advance happens inside each case, so every call on status 2 to 6 changes
                // what getWaybillOptStatus and getOptNextStatusText report afterwards.
                setWaybillOptStatus(3);
                break;
            case 3:
                text = "开始装/卸";
                setWaybillOptStatus(4);
                break;
            case 4:
                text = "完成装/卸";
                setWaybillOptStatus(5);
                break;
            case 5:
                text = "离开厂家";
                setWaybillOptStatus(6);
                break;
            case 6:
                // Case 6 is the last one with a current label; it sets 7, which only
                // getOptNextStatusText labels.
                text = "场站卸箱";
                setWaybillOptStatus(7);
                break;
        }
        return text;
    }

    public int getWaybillOptStatus() {
        return waybillOptStatus;
    }

    public void setWaybillOptStatus(int waybillOptStatus) {
        // Plain setter; the value also becomes the step that the next getOptStatusText call labels
        // and advances from.
        this.waybillOptStatus = waybillOptStatus;
    }

    /**
     * Reads waybillOptStatus without changing it and labels the step still to be done. Called
     * after getOptStatusText, it describes the status that call just set: status 2 gives 到达厂家 and
     * becomes 3, and this method then returns 待到达厂家. Called first on status 2, it returns an empty
     * string, because this switch has no case 2.
     */
    public String getOptNextStatusText() {
        String text = "";
        switch (getWaybillOptStatus()) {
            case 3:
                text = "待到达厂家";
                break;
            case 4:
                text = "待开始装卸";
                break;
            case 5:
                text = "待完成装/卸";
                break;
            case 6:
                text = "待离开厂家";
                break;
            // 7 is the highest value getOptStatusText can set, so this case covers the end of that
            // chain.
            case 7:
                text = "待返港卸箱";
                break;
        }
        return text;
    }

    @Keep
    public static class GoodsInfoResponseBean {
        private String bottomPrice;//阶梯价底价
        /**
         * carRecAmount and paymentAmount reuse field names of the outer order but are stored per
         * goods entry, each with a unit counterpart (carRecUnitAmount, paymentUnitAmount).
         */
        private String carRecAmount;
        private String carRecUnitAmount;
        private int containNum;//箱量
        private String containSize;//箱尺寸
        private String containType;//箱型
        /**
         * Bearer, flag and type fields are plain ints; this class neither validates nor names
         * their allowed codes.
         */
        private int creditFeeBearer;//账期服务费承担方
        private int doubleBack;//是否返单
        /**
         * doubleBackName is a text counterpart to doubleBack and is set separately from it.
         */
        private String doubleBackName;
        private String fee;//含管理费运费
        private String goodsName;//货名
        private int goodsNum;//件数
        private String goodsNumUnit;
        private String goodsSize;//货物尺寸
        private String goodsSizeUnit;
        private int goodsType;//货物类型
        /**
         * goodsTypeName likewise accompanies the goodsType code.
         */
        private String goodsTypeName;
        private String goodsValue;//货物价值
        private String goodsValueUnit;
        /**
         * The id is an int, so an unset id reads as 0 and cannot be told apart from a real 0.
         */
        private int id;//货id
        private int insuranceBearer;//保险费负担方
        private int isEnergize;//是否报电
        private int isHang;//是否报挂
        private String paymentAmount;
        private String paymentUnitAmount;
        private int plateFeeBearer;//车板费承担方
        private String shippingCost;//含税运费
        private int sourceId;//cti类型下货源id
        private String temperature;//货物温度范围
        private String unitPrice;//单价
        private String weight;//货物重量
        private String weightUnit;
        private String windRequest;//其它需求

        public String getBottomPrice() {
            return bottomPrice;
        }

        public void setBottomPrice(String bottomPrice) {
            this.bottomPrice = bottomPrice;
        }

        public String getCarRecAmount() {
            return carRecAmount;
        }

        public void setCarRecAmount(String carRecAmount) {
            this.carRecAmount = carRecAmount;
        }

        public String getCarRecUnitAmount() {
            return carRecUnitAmount;
        }

        public void setCarRecUnitAmount(String carRecUnitAmount) {
            this.carRecUnitAmount = carRecUnitAmount;
        }

        public int getContainNum() {
            return containNum;
        }

        public void setContainNum(int containNum) {
            this.containNum = containNum;
        }

        public String getContainSize() {
            return containSize;
        }

        public void setContainSize(String containSize) {
            this.containSize = containSize;
        }

        public String getContainType() {
            return containType;
        }

        public void setContainType(String containType) {
            this.containType = containType;
        }

        public int getCreditFeeBearer() {
            return creditFeeBearer;
        }

        public void setCreditFeeBearer(int creditFeeBearer) {
            this.creditFeeBearer = creditFeeBearer;
        }

        public int getDoubleBack() {
            return doubleBack;
        }

        public void setDoubleBack(int doubleBack) {
            this.doubleBack = doubleBack;
        }

        public String getDoubleBackName() {
            return doubleBackName;
        }

        public void setDoubleBackName(String doubleBackName) {
            this.doubleBackName = doubleBackName;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsNumUnit() {
            return goodsNumUnit;
        }

        public void setGoodsNumUnit(String goodsNumUnit) {
            this.goodsNumUnit = goodsNumUnit;
        }

        public String getGoodsSize() {
            return goodsSize;
        }

        public void setGoodsSize(String goodsSize) {
            this.goodsSize = goodsSize;
        }

        public String getGoodsSizeUnit() {
            return goodsSizeUnit;
        }

        public void setGoodsSizeUnit(String goodsSizeUnit) {
            this.goodsSizeUnit = goodsSizeUnit;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public String getGoodsValue() {
            return goodsValue;
        }

        public void setGoodsValue(String goodsValue) {
            this.goodsValue = goodsValue;
        }

        public String getGoodsValueUnit() {
            return goodsValueUnit;
        }

        public void setGoodsValueUnit(String goodsValueUnit) {
            this.goodsValueUnit = goodsValueUnit;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInsuranceBearer() {
            return insuranceBearer;
        }

        public void setInsuranceBearer(int insuranceBearer) {
            this.insuranceBearer = insuranceBearer;
        }

        public int getIsEnergize() {
            return isEnergize;
        }

        public void setIsEnergize(int isEnergize) {
            this.isEnergize = isEnergize;
        }

        public int getIsHang() {
            return isHang;
        }

        public void setIsHang(int isHang) {
            this.isHang = isHang;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getPaymentUnitAmount() {
            return paymentUnitAmount;
        }

        public void setPaymentUnitAmount(String paymentUnitAmount) {
            this.paymentUnitAmount = paymentUnitAmount;
        }

        public int getPlateFeeBearer() {
            return plateFeeBearer;
        }

        public void setPlateFeeBearer(int plateFeeBearer) {
            this.plateFeeBearer = plateFeeBearer;
        }

        public String getShippingCost() {
            return shippingCost;
        }

        public void setShippingCost(String shippingCost) {
            this.shippingCost = shippingCost;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }

        public String getWindRequest() {
            return windRequest;
        }

        public void setWindRequest(String windRequest) {
            this.windRequest = windRequest;
        }
    }
}
