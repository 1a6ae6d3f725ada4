package com.zalverix.baselib.mvp.presenter;

import com.zalverix.baselib.mvp.view.IView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter: holds the attached view and the presenter's Rx subscriptions, which are
 * disposed when the view detaches. Same behaviour as BasePresenterKotlin, with getView()
 * returning the view as a plain (platform) type.
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {

    private V mView;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // clear() disposes the subscriptions but keeps the container usable after re-attaching.
        if (!mDisposable.isDisposed()) {
            mDisposable.clear();
        }
        mView = null;
    }

    public V getView() {
        return mView;
    }

    //绑定RxJava生命周期
    public void addSubscription(Disposable disposable) {
        mDisposable.add(disposable);
    }
}
