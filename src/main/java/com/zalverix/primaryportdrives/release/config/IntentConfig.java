/*
 * Defines string keys as compile-time constants, so each value is copied into every class that
 * reads it, and changing one means recompiling those readers; the class has no state or methods.
 */
package com.zalverix.primaryportdrives.release.config;

public class IntentConfig {
    /**
     * Same text as MethodConfig.METHOD_QUERY_MSG_COUNT, yet each is declared separately, so
     * editing one leaves the other unchanged.
     */
    public static final String MESSAGE_COUNT = "messageCount";//消息未读数
    public static final String CAR_IDENTIFY_STATUS = "ownerAuthStatus";//车辆认证状态
    public static final String REGISTER_TO_IDENTIFY = "register_to_identify";//是否从注册页面跳转实名认证页面
    public static final String MESSAGE_READ_STATUS = "messageReadStatus";//消息已读状态
    public static final String MESSAGE_TYPE = "messageType";//消息类型
    public static final String UUID = "uuid";//公告ID
    public static final String IS_ADD = "is_add";//是否新增
    public static final String INSURANCE = "insurance";//保险单

    public static final String TRAILER = "trailer";//挂车行驶证
    public static final String TRACTOR = "tractor";//牵引车行驶证

    public static final String URGENT_ID = "urgentId";

}
