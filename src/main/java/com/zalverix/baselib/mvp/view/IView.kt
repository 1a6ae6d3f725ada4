/*
 * Minimum view contract: callers show and hide a loading indicator.
 */
package com.zalverix.baselib.mvp.view

interface IView {

    /**
     * 显示加载动画
     */
    fun showLoading()

    /**
     * 隐藏加载动画
     */
    fun hideLoading()
}
