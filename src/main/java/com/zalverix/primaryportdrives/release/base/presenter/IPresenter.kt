/*
 * Contract for presenters bound to an IView: attach, then detach.
 */
package com.zalverix.primaryportdrives.release.base.presenter

import com.zalverix.primaryportdrives.release.base.view.IView

interface IPresenter<V : IView> {
    fun attachView(view:V)
    fun detachView()
}
