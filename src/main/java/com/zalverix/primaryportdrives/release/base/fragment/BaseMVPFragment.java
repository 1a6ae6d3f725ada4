/*
 * Fragment base that pairs a presenter with the view. initPresenter runs from createFragment
 * during view inflation, and the null check, attachView and init follow once the view has been
 * created.
 */
package com.zalverix.primaryportdrives.release.base.fragment;

import android.view.View;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;

public abstract class BaseMVPFragment<T extends IPresenter> extends SuperFragment {

    protected T mPresenter;

    @Override
    protected void createFragment() {
        initPresenter();
    }

    @Override
    protected void fragmentCreated(View view) {
        // A presenter left null by initPresenter stops the fragment here, before attachView or
        // init can use it.
        if (mPresenter == null) {
            throw new IllegalStateException("Please call mPresenter in Fragment(initPresenter) to initialize!");
        }
        mPresenter.attachView(this);
        init();
    }

    protected abstract void initPresenter();

    protected abstract void init();

    @Override
    protected void fragmentDestroyed() {
        mPresenter.detachView();
    }
}
