/*
 * Base MVP presenter that holds a nullable view between attachView and detachView, and collects
 * RxJava subscriptions so that detaching disposes them all at once.
 */
package com.zalverix.primaryportdrives.release.base.presenter

import com.zalverix.primaryportdrives.release.base.view.IView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasePresenter<V : IView> : IPresenter<V> {

    var mRootView: V? = null
        private set

    private var mDisposable: CompositeDisposable = CompositeDisposable();

    override fun attachView(view: V) {
        this.mRootView = view;
    }

    override fun detachView() {
        this.mRootView = null
        // clear() rather than dispose() keeps the container usable if the view attaches again.
        if (!mDisposable.isDisposed) {//解绑订阅关系
            mDisposable.clear();
        }
    }

    public fun addSubscription(disposable: Disposable){
        mDisposable.add(disposable);
    }
}
