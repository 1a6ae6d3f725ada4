/*
 * Holds the attached view and a CompositeDisposable. Subscriptions registered through
 * addSubscription are cleared by detachView, which also drops the view, so afterwards getView
 * returns null and isViewAttached is false.
 */
package com.zalverix.baselib.mvp.presenter

import com.zalverix.baselib.mvp.view.IView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasePresenterKotlin<V : IView> : IPresenter<V> {

    private var mView: V? = null
    private val mDisposable: CompositeDisposable = CompositeDisposable()

    override fun attachView(view: V?) {
        mView = view
    }

    override fun detachView() {
        if (!mDisposable.isDisposed) {
            // clear, not dispose, so later subscriptions are still accepted.
            mDisposable.clear()
        }
        this.mView = null
    }

    fun getView(): V? {
        return mView
    }

    val isViewAttached: Boolean
        get() = mView != null

    //绑定RxJava生命周期
    fun addSubscription(disposable: Disposable) {
        mDisposable.add(disposable)
    }
}
