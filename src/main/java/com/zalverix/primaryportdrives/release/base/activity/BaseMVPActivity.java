/*
 * Activity base that pairs a presenter with the view. Subclasses create mPresenter in
 * initPresenter, which runs inside SuperActivity's onCreate setup before initData, and the
 * presenter is detached in teardown.
 */
package com.zalverix.primaryportdrives.release.base.activity;

import android.os.Bundle;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;

//已废弃

@Deprecated
public abstract class BaseMVPActivity<T extends IPresenter> extends SuperActivity {

    public T mPresenter;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        initPresenter();
        // Stops here if initPresenter left mPresenter null, before attachView or initData could
        // use it.
        if (mPresenter == null) {
            throw new IllegalStateException("Please call mPresenter in AppCompatActivity(initPresenter) to initialize!");
        }
        mPresenter.attachView(this);
        initData();
    }

    protected abstract void initData();

    protected abstract void initPresenter();

    @Override
    protected void finalActivity() {
        mPresenter.detachView();
    }
}
