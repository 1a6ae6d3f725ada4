package com.zalverix.primaryportdrives.release.base.presenter;

import com.zalverix.primaryportdrives.release.base.view.IView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 描述: MVP 的 Presenter 基类
 * <p>
 * mView is the attached view (null once detached). Subscriptions added with addSubscription are
 * disposed when the view detaches, so no callback reaches a destroyed screen.
 */
public class JDPresenter<V extends IView> implements IPresenter<V> {

    protected V mView;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mDisposable.clear();
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public void addSubscription(Disposable disposable) {
        mDisposable.add(disposable);
    }
}
