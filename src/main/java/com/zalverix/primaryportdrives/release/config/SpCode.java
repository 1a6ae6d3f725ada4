/*
 * Maps each name to a short numeric string, and the fifteen values "1" to "15" are all distinct,
 * so a new key needs an unused number or it will share a value with an existing one. The numbers
 * do not follow declaration order: LOGIN_TOKEN is "3" while NO_LOGIN_TOKEN, declared after it, is
 * "2".
 */
package com.zalverix.primaryportdrives.release.config;

public class SpCode {
    public static final String VERSION_CODE = "1";//版本号
    public static final String LOGIN_TOKEN = "3";//设备号
    public static final String NO_LOGIN_TOKEN = "2";//游客token
    public static final String CURRENT_USE = "4";//缓存的电话号
    public static final String SCREEN_CONDITION_APPOINT = "5";//指定货筛选条件
    public static final String SCREEN_CONDITION_PLATFORM = "6";//平台货筛选条件
    public static final String SCREEN_ALL_WAYBILL = "7";//全部运单筛选
    public static final String SCREEN_TO_BE_CONFIRMED = "8";//待确认
    public static final String SCREEN_ABNORMAL = "9";//异常
    public static final String SCREEN_TRANSPORTATION_COMPLETED = "10";//运单完成
    public static final String SCREEN_ALL_RECONCILIATION_MANAGEMENT = "11";//全部
    public static final String SCREEN_RECONCILIATION_MANAGEMENT_ENTRY = "12";//运单录入
    public static final String SCREEN_RECONCILIATION_MANAGEMENT_IN_AUDIT = "13";//审核中
    public static final String SCREEN_RECONCILIATION_MANAGEMENT_OVER = "14";//完成
    public static final String SCREEN_RECONCILIATION_MANAGEMENT_ARBITRATION = "15";//仲裁
}
