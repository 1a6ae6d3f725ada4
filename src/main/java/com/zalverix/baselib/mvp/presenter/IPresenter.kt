/*
 * Presenter contract pairing attachView, which accepts null, with detachView.
 */
package com.zalverix.baselib.mvp.presenter

import com.zalverix.baselib.mvp.view.IView

interface IPresenter<T : IView> {
    fun attachView(view: T?)

    fun detachView()
}
