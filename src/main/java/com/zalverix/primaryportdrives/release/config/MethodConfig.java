/*
 * Holds one public static final String per named operation, each set from a literal, so javac
 * copies the value into every class that reads it; changing a value means recompiling those
 * callers too. The class has no methods or state, and its constants are read only by name. Several
 * names differ sharply from their values, and two pairs of names carry the same value, so trace a
 * use by searching for both the constant name and its literal.
 */
package com.zalverix.primaryportdrives.release.config;

public class MethodConfig {
    /**
     * Differs from GET_SMS_CODE only by the "reg" prefix in the value and "_REG" in the name;
     * taking the wrong constant yields the other operation's string.
     */
    public static final String GET_SMS_CODE_REG = "regSendMobileVerifno";//获取验证码
    public static final String GET_SMS_CODE = "sendMobileVerifno";//获取找回密码验证码
    public static final String LOGIN = "login";//登录
    public static final String FORGOT_PWD = "userResetPassword";//忘记密码
    public static final String SYSTEM_CONFIG = "listSystemConfig";//系统参数
    public static final String DEVICE_UPDATE = "deviceUpdate";//设备信息更新
    /**
     * The value "deviceReg" shares no word with the constant name, so a search for the name misses
     * uses written with the literal, and the reverse.
     */
    public static final String GET_VISITOR_TOKEN = "deviceReg";//获取游客token
    public static final String CHECK_UPDATE = "checkClientUpdate";//检查更新
    public static final String GET_USER_INFO = "getUserInformation";//获取个人详情
    public static final String LATEST_ANNOUNCEMENT = "findNewMessageByUserId";//最新的公告
    public static final String METHOD_MSG_LIST = "listMessage";//消息中心
    public static final String METHOD_MSG_TITLE_LIST = "listMessageTitle";//消息title
    /**
     * Its value "messageCount" is also IntentConfig.MESSAGE_COUNT; the two are separate
     * declarations, so editing one does not change the other.
     */
    public static final String METHOD_QUERY_MSG_COUNT = "messageCount";//消息数
    public static final String METHOD_DELETE_MSG = "deletedMessageApp";//删除消息
    public static final String UNREAD_MESSAGE = "countGoodsHallNotReadedByDriverId";//未读消息数
    public static final String SEARCH = "searchDriverOrCompany";//搜索名称
    public static final String WAYBILL_TRANSPORT_STATISTICS = "waybillTransportStatistics";//运单统计
    /**
     * The single and all-read variants differ only by "All" in the value while carrying the same
     * trailing note, so choose between them by value.
     */
    public static final String METHOD_CHANGE_SINGLE_READ = "changeReadApp";//消息已读
    public static final String METHOD_CHANGE_ALL_READ = "changeAllReadApp";//消息已读
    public static final String METHOD_PUSH_SWITCH_CAR = "changePushSwitch";//车消息推送开关
    public static final String METHOD_PUSH_SWITCH = "changeEmployeePushSwitch";//人推送开关
    public static final String GET_RUNNING_POSITION = "listOwnCarPosition";//获取实时在途车辆
    public static final String LOG_OUT = "logout";//登出
    /**
     * SELECT_SOURCE_OF_SUPPLY and SELECT_SOURCE_DETAILS both start with "selectAppDriver"; the
     * list and detail strings differ only after that prefix.
     */
    public static final String SELECT_SOURCE_OF_SUPPLY = "selectAppDriverGoodsSourceListByPage";//货源列表
    public static final String GET_CAR_LIST = "dispatchCarList";//获取派车车辆列表
    public static final String GET_ST_CAR = "dispatchCarCount";//派车车辆数
    public static final String GET_MY_CAR_LIST = "listCarApp";//我的车队获取车辆列表
    public static final String GET_VEHICLE_DETAIL = "viewCarDetail";//我的车队车辆明细
    public static final String DISPATCH_WAY_BILL = "addDispatchWaybill";//派车运单
    public static final String SELECT_SOURCE_DETAILS = "selectAppDriverSourceDetails";//货源详情
    /**
     * Distinct from GET_WAYBILLLIST ("getWaybillListApp") and GET_OM_ORDER_LIST
     * ("listWaybillJzx"), although all three names read as waybill lists.
     */
    public static final String GET_ORDER_LIST = "listAppWaybill";//运单列表
    public static final String GET_DISPATCH_WB = "getAppDispatchWaybill";//我的车队转运中-派车运单详情
    public static final String GET_DELIST_ORDER = "listAppCompeteWaybill";//我的车队转运完成列表
    public static final String GET_COMPLETE_WB = "getAppCompeteWaybill";//我的车队转运完成详情
    public static final String GET_OM_ORDER_LIST = "listWaybillJzx";//自营车运单列表
    public static final String GET_RECEIVE_ORDER_LIST = "listReceiveWaybillJzx";//自营接单列表
    public static final String TRANSPORTATION_COMPLETED = "applyTransportationCompleted";//运单完成申请
    /**
     * Holds the same string as REFUSE_ORDER further down; either name yields
     * "refuseDispatchWaybill", and editing just one of them makes them differ.
     */
    public static final String ORDER_REFUSE = "refuseDispatchWaybill";//运单拒绝
    public static final String UPDATE_CAR_INFO = "updateOwnerCar";//更新车辆信息
    public static final String BILL_LIST = "getPageDriverAccountApp";//账单列表
    public static final String BILL_DETAIL = "getDriverAccountDetailApp";//账单详情
    /**
     * The apply-fleet group from here to GET_APPLY_FLEET_INFO mixes the stems "ApplyFleet" and
     * "ApplyDealFleet", and the count value "applyCountForApp" holds neither, so check each value
     * when searching the group.
     */
    public static final String QUERY_APPLY_LIST = "pageApplyFleetForApp";//调度申请列表
    public static final String GET_COUNT = "applyCountForApp";//统计
    public static final String AGREE_APPLY = "acceptApplyDealFleet";//受理
    public static final String CREATE_APPLY = "createApplyDealFleetForApp";//申请
    public static final String REFUSE_APPLY = "refuseApplyDealFleet";//拒绝
    public static final String DELETE_APPLY = "deleteApplyDealFleet";//删除
    public static final String GET_APPLY_FLEET_INFO = "getApplyFleetInfo";//申请详情
    public static final String CAR_TRACEBYWAYBILL = "getCarTraceByWaybill";
    public static final String UPDATE_VOUCHER = "updateDocumentsInfoApp";//凭证修改
    public static final String DEL_VOUCHER = "deleteDocumentsInfoApp";//凭证删除
    /**
     * HEADPIC maps to "updateUserInformation", a value that mentions no picture; look for uses by
     * both the name and the literal.
     */
    public static final String HEADPIC = "updateUserInformation";//头像
    public static final String GET_TRANSACTION_DETAILS = "transactionDetailsApp";//交易明细
    public static final String TRANSPORT_WAYBILL_ORDER_PERCENTAGE="transportWaybillOrderPercentage";//运单占比
    public static final String GET_WAYBILLCOST="getPageDriverWaybillCostApp";//费用
    /**
     * SET_PAY_PWD, CHANGE_PAY_PWD, FORGET_PAY_PWD and VALIDATE_PAY_PWD hold four distinct values,
     * and only the first and last follow the short "...PayPwd" form.
     */
    public static final String SET_PAY_PWD = "setPayPwd";//设置支付密码
    public static final String CHANGE_PAY_PWD = "changePaymentPasswordApp";//支付密码---------
    public static final String FORGET_PAY_PWD = "forgetPaymentPassword";//忘记支付密码---------
    public static final String VALIDATE_PAY_PWD = "validatePayPwd";//校验支付密码---------
    public static final String WAYBILL_EVALUATION = "waybillComment";//运单评价
    public static final String SEE_EVALUATE = "getWaybillComment";//查看评价
    public static final String UPDATE_WAYBILL_EVALUATION = "updateWaybillComment";//评分评价
    public static final String METHOD_URGENT_DETAILS = "getFeedbackDealresult";//详情
    public static final String GET_SURPLUS = "getLeftContainer";//箱号
    public static final String CHANGE_CASE_NUM = "changeWaybillContainerNo";//箱号修改
    public static final String GET_DRIVER_EARNINGS = "getDriverEarnings";//收益
    public static final String GET_WALLET_BASIC_INFO = "accountBasicInfo";//钱包基本信息
    public static final String GET_WAYBILLLIST = "getWaybillListApp";//运单列表
    public static final String ADD_ORDER_COST = "addWaybillCost";//运单费用录入
    public static final String EDIT_ORDER_COST = "changeWaybillCost";//修改费用
    public static final String GET_ORDER_COST_DETAIL = "listAppWaybillCost";//运单费用详情
    /**
     * Same value as UPD_OM_ORDER_STATUS; both names resolve to one string, and changing only one
     * of them ends that equality.
     */
    public static final String UPD_ORDER_STATUS = "updateAppWaybillStatus";
    public static final String APPLY_ARBITRATION = "applyArbitration";//对账申请仲裁
    public static final String REFUSE_ORDER = "refuseDispatchWaybill";//运单拒绝
    public static final String GET_WALLET_ACCOUNT_FLOW = "pageAccountFlowApp";//账号流水
    public static final String VALIDATE_IDENTIFY_NO = "validateIdentityNo";//校验身份证
    public static final String VALIDATE_MOBILE = "validateMobile";//校验手机号
    public static final String WITH_DRAW ="createWithdrawTransaction";//提现
    /**
     * ACCEPT_ORDER and RECEIPT differ only by the "Order" suffix in their values, "acceptWaybill"
     * against "acceptWaybillOrder".
     */
    public static final String ACCEPT_ORDER ="acceptWaybill";//自营车接受运单
    public static final String RECEIPT = "acceptWaybillOrder";//接单
    public static final String REFUSE_SINGLE ="refuseDispatching";//运单改派拒绝
    public static final String UPD_OM_ORDER_STATUS = "updateAppWaybillStatus";
    public static final String IN_TRANSPORTATION ="transportWaybillOrder";//运单确认
    public static final String GET_POSITION = "getPosition";//当前所在城市
    public static final String SOURCE_OF_SUPPLY_NUM = "countAssignAndPlatformByDriverId";//计算大厅货源数量
    public static final String GRAB_SHEET = "grabWaybillOrder";//抢单
    public static final String ADD_OM_ORDER_COST = "addCostDetailApp";//自营车费用录入
    public static final String GET_COST_TYPE = "getPageCostType";//费用类型列表
    /**
     * GET_ORDER_DETAIL, GET_ORDER_DETAILS and WAYBILL_DETAILS all read as waybill details but hold
     * "getAppWaybill", "getWaybillJzx" and "getWaybillInfoApp"; one letter in the name decides
     * between the first two.
     */
    public static final String GET_ORDER_DETAIL = "getAppWaybill";//运单详情
    public static final String GET_ORDER_DETAILS = "getWaybillJzx";//运单自营车运单详情
    public static final String USER_RN_IDENTIFY = "jzxAppPersonalAuth";//个人认证
    public static final String USER_RN_IDENTIFY_EDIT = "editJzxAppPersonalAuth";//修改个人认证
    /**
     * The value writes "JZX" in capitals where its neighbours write "Jzx"; Java string comparison
     * is case-sensitive, so the two spellings are different strings.
     */
    public static final String GET_USER_RN_IDENTIFY_INFO = "getJZXAppPersonalAuthInfo";//获取个人认证信息
    public static final String GET_COMPANY_INFO = "viewCompanyInfoForAppDispatch";//公司详情
    public static final String WAYBILL_DETAILS = "getWaybillInfoApp";//运单详情
    public static final String GET_FLEET_INFO = "getFleetInfo";//车队详情
    public static final String GET_DRIVER_COMPANY = "driverCompany";//公司接口
    public static final String GET_ORDER_TYPE_LIST = "listConsignType";//货物种类
    public static final String USER_COMPANY_IDENTIFY = "jzxAppCompanyAuth";//公司认证
    public static final String USER_VEHICLE_IDENTIFY = "addOwnerCar";//车主认证
    /**
     * USER_DRIVER_IDENTIFY and UPD_USER_DRIVER_IDENTIFY pair an add value with an edit value, as
     * USER_RN_IDENTIFY and USER_RN_IDENTIFY_EDIT do above.
     */
    public static final String USER_DRIVER_IDENTIFY = "addDriverApp";//司机认证
    public static final String UPD_USER_DRIVER_IDENTIFY = "editDriverApp";//修改司机认证
    public static final String USER_REG = "userReg";//注册
    public static final String GET_TRANS_LIST = "listCarInfo";//根据类别查车
    public static final String GET_HISTORY_ROUTE = "getWaybillVehicleRoute";//运单历史路程
    public static final String GET_ABNORMAL_RECORD = "getAbnormalRecord";//异常单项
    public static final String UPDATE_WAYBILLTRANSPORTSTATUS = "updateWaybillTransportStatus";//更新运单运输状态
    public static final String METHOD_ADD_URGENT_FEED_BACK = "addUrgentFeedback";//特情反馈
    /**
     * Not the same as GET_SURPLUS ("getLeftContainer"); both names concern container numbers, yet
     * they hold different values.
     */
    public static final String SEARCH_CASE_NUM = "getNotTakenContainerNo";//查询箱号
    /**
     * This constant and the two other ..._ABNORMAL_TERMINATIOPRESENTER constants below hold three
     * separate values, for apply, status update and fetch, each built around
     * "ExceptionTermination".
     */
    public static final String APPLY_ABNORMAL_TERMINATIOPRESENTER = "applyExceptionTermination";//异常终止申请
    public static final String UPLOAD_VOUCHER = "uploadDocumentsInfoListApp";//凭证上传
    public static final String GET_STATUS_UPDATE_TIME_RANGE = "getStatusUpdateTimeRange";//运单不能完成时间
    public static final String UPDATE_ABNORMAL_TERMINATIOPRESENTER_STATUS = "updateExceptionTerminationStatus";//异常终止申请状态
    public static final String GET_ABNORMAL_TERMINATIOPRESENTER = "getExceptionTermination";//异常终止申请
    public static final String COST_COMPLETE_ENTRY = "updateCostCompletedApp";//完成费用录入
    public static final String BIND_BANKCARD_APP = "bindBankCardApp";//绑定银行卡
    public static final String GET_BANKCARD_LIST = "listBankCardApp";//获取银行卡列表
    public static final String UNBIND_BANKCARD = "unbindBackCardApp";//解绑银行卡
    public static final String CREATE_DETAIL_COST = "createDetailCostApp";//新建费用
    public static final String DEL_COST_ITEM = "deleteDriverDetailCostApp";//删除费用列表
    /**
     * The single and collaborative edits are separate values that share the stem
     * "modifiedDetailCost", so a caller selects one only through the constant it names.
     */
    public static final String MODIFIED_DETAIL_COST_SINGLE = "modifiedDetailCostSingle";//修改费用项
    public static final String MODIFIED_DETAIL_COST_COLLABORATE = "modifiedDetailCostCollaborate";//协同修改费用项
    public static final String GET_COST_LIST = "listCostWaybill";//获取费用列表
    public static final String SWITCH_CAR_STATUS = "changeCarStatus";//切换车队车辆挂靠状态
    public static final String GET_RECONSIDER_RECORD_INFO = "getReconsiderRecordInfo";//存量运单项目仲裁接口
    //账本
    public static final String GET_DRIVER_ACCOUNT_SUMMARY_APP = "getDriverAccountSummaryApp";//账本明细
    /**
     * Sits under the ledger heading with the line above; that heading is a plain comment and
     * creates no grouping in the language.
     */
    public static final String GET_COST_NAME_LIST = "getCostNameListForInput";//费用名称集合
}
