package com.zalverix.baselib.mvp.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.baselib.util.UITipsUtils;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: MVP 模式的 Activity 基类，可带多个 Presenter
 * <p>
 * onCreate sets the layout from createLayout(), takes the presenters from createPresenter()
 * (subclasses add them to mPresenters and return it) and attaches this screen to each, registers
 * with EventBus for the screen's @Subscriber methods, then calls viewCreated. onDestroy undoes
 * it in reverse.
 */
public abstract class BaseMVPAty extends AppCompatActivity implements IView {

    protected List<BasePresenter<?>> mPresenters = new ArrayList<>();

    private List<BasePresenter<IView>> mAttached;

    protected abstract List<BasePresenter<IView>> createPresenter();

    protected abstract int createLayout();

    protected abstract void viewCreated(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createLayout());
        mAttached = createPresenter();
        if (mAttached != null) {
            for (BasePresenter<IView> presenter : mAttached) {
                presenter.attachView(this);
            }
        }
        EventBus.getDefault().register(this);
        viewCreated(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A loading dialog left open would leak this window.
        hideLoading();
        EventBus.getDefault().unregister(this);
        if (mAttached != null) {
            for (BasePresenter<IView> presenter : mAttached) {
                presenter.detachView();
            }
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        UITipsUtils.showDialog(this);
    }

    @Override
    public void hideLoading() {
        UITipsUtils.dismissDialog(this);
    }

    /**
     * Hides the soft keyboard of the given activity, if its window has one open.
     */
    public void hideInput(Activity activity) {
        View v = activity.getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }
}
