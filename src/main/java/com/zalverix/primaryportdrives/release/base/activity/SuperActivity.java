/*
 * Root activity for the app. onCreate sets the layout from initLayout, binds ButterKnife views,
 * registers with EventBus, then hands over to initActivity; onDestroy closes the loading dialog,
 * runs finalActivity, then unbinds and unregisters. A skin-aware AppCompat delegate replaces the
 * default one. Font scale follows a stored size setting, applied in attachBaseContext above API
 * level N and in getResources at N and below. It also serves as the IView for presenters, showing
 * and hiding a dialog through UITipsUtils.
 */
package com.zalverix.primaryportdrives.release.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.app.SkinAppCompatDelegateImpl;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.UITipsUtils;

import org.simple.eventbus.EventBus;

public abstract class SuperActivity extends AppCompatActivity implements IView {

    protected Unbinder unBinder;

    protected abstract int initLayout();

    protected abstract void initActivity(Bundle savedInstanceState);

    protected abstract void finalActivity();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        // Binding comes after setContentView so the views to bind exist, and before initActivity
        // so subclasses can already use them.
        unBinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initActivity(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        disLoading();
        super.onDestroy();
        // finalActivity runs before unbind, so a subclass's teardown can still reach its bound
        // views.
        finalActivity();
        unBinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public Resources getResources() {
        Resources mResources = super.getResources();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            Configuration configuration = mResources.getConfiguration();
            // If SPUtils.getSize returns 2, fontScale becomes 1.0 + 2 * 0.1 = 1.2; a size of 0
            // keeps the default 1.0.
            configuration.fontScale = 1.0f + SPUtils.getSize() * 0.1f;
            mResources.updateConfiguration(configuration, mResources.getDisplayMetrics());
        }
        return mResources;
    }

    @Override
    public void showLoading() {
        UITipsUtils.showDialog(this);
    }

    @Override
    public void disLoading() {
        UITipsUtils.dismissDialog(this);
    }

    public void hideInput(Activity activity) {
        View v = activity.getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }



    @Override
    protected void attachBaseContext(Context newBase) {
        // Above N the scaled configuration goes into a new context that is passed to super; at or
        // below N, getResources applies the same scale instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Configuration configuration = newBase.getResources().getConfiguration();
            configuration.fontScale = 1.0f + SPUtils.getSize() * 0.1f;
            super.attachBaseContext(newBase.createConfigurationContext(configuration));
        } else {
            super.attachBaseContext(newBase);
        }
    }

}
