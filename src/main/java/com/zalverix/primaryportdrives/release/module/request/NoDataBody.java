package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

/**
 * 接口无数据返回的解析类
 * 如：接口返回
 * {
 *     code
 *     msg
 *     data:{}
 *
 * 注意data里面的内容 要以{}包裹
 * }
 */
@Keep
public class NoDataBody {
}
