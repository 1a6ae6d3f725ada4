/*
 * Activity base built on the library's BaseMVPAty. It replaces the default AppCompat delegate with
 * the skin-aware one and leaves the viewCreated hook empty for subclasses to fill if they need it.
 */
package com.zalverix.primaryportdrives.release.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.app.SkinAppCompatDelegateImpl;

import com.zalverix.baselib.mvp.activity.BaseMVPAty;

/**
 * 描述: 可根据实际项目需要，重新修改MVP模式的类
 */
public abstract class MyBaseActivity extends BaseMVPAty{

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    protected void viewCreated(@Nullable Bundle savedInstanceState) {

    }
}
