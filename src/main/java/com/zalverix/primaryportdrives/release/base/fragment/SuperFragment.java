/*
 * Root fragment for the app. onCreateView inflates initLayout and calls createFragment;
 * onViewCreated binds ButterKnife views, registers with EventBus and calls fragmentCreated;
 * onDestroy closes the loading dialog, unbinds, unregisters and calls fragmentDestroyed.
 * Visibility from ViewPager hints and from onResume both feed one handler, which runs
 * onLazyLoadOnce once per instance and then onVisibleToUser or onInvisibleToUser. As the IView it
 * shows and hides a dialog through UITipsUtils, using the context kept in onAttach.
 */
package com.zalverix.primaryportdrives.release.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.tools.UITipsUtils;

import org.simple.eventbus.EventBus;

public abstract class SuperFragment extends Fragment implements IView {

    private View mView;
    private Context mContext;
    protected Unbinder mUnBinder;
    /**
     * Set on the first visible transition and never cleared, so onLazyLoadOnce runs at most once
     * per fragment instance.
     */
    private boolean mIsLoadedData;

    //-------------------------------------abstract method----------------------------------------------------

    protected abstract int initLayout();

    protected abstract void createFragment();

    protected abstract void fragmentCreated(View view);

    protected abstract void fragmentDestroyed();

    //-------------------------------------can override----------------------------------------------------

    /**
     * Fragment从不可见到可见
     */
    protected void onVisibleToUser() {

    }

    /**
     * Fragment从可见到不可见
     */
    protected void onInvisibleToUser() {

    }

    /**
     * Fragment加载只执行一次
     */
    protected void onLazyLoadOnce() {

    }

    //-------------------------------------life cycle method----------------------------------------------------

    /**
     * setUserVisibleHint这个方法是用于监听系统是否把本fragment设置成对用户是否可见
     * 所以，这个方法只会在系统已经开始准备显示或者正在隐藏此fragment的时候调用
     * 但是如果设置此方法与resume方法会同时出现，只会调用resume方法，因为resume方法的优先级比较高，可以覆盖掉 ）
     * setUserVisibleHint在onAttach()之前也会被调用一次，所以在setUserVisibleHint里面做判断的时候一定要确保view已经create了
     * 所以在此基础上，因为会被第一次加载会被回调两次，所以增加条件判断
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; reporting only while resumed keeps the hooks
        // from running on a fragment that isn't set up yet, and onResume reports it later.
        if (isResumed()) {
            handleOnVisibilityChangedToUser(isVisibleToUser);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Kept for showLoading and disLoading, which need a context for the dialog.
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        fragmentCreated(view);
    }

    /*
     * 我们使用ViewPager和Fragment的时候，Fragment中的方法getUserVisibleHint
     * 就是用来判断该Fragment页面显示的，一般判断条件：getUserVisibleHint() && mHasLoadedOnce
     * 在用onCreate与onResume方法代替onAttachToContext()与setUserVisibleHint()方法前提下
     * 所以增加其他条件判断
     */
    @Override
    public void onResume() {
        super.onResume();
        // Covers the first display and every return to the screen: a fragment whose hint is
        // visible reports visible each time it resumes.
        if (getUserVisibleHint()) {
            handleOnVisibilityChangedToUser(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout_* attributes on the layout's root are not applied
        // against a container.
        mView = inflater.inflate(initLayout(), null);
        createFragment();
        return mView;
    }

    @Override
    public void onDestroy() {
        disLoading();
        super.onDestroy();
        mUnBinder.unbind();
        EventBus.getDefault().unregister(this);
        fragmentDestroyed();
    }

    private void handleOnVisibilityChangedToUser(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            //懒加载只执行一次
            if (!mIsLoadedData) {
                mIsLoadedData = true;
                onLazyLoadOnce();
            }
            onVisibleToUser();
        } else {
            onInvisibleToUser();
        }
    }

    //-------------------------------------Override IView method---------------------------------------------------------------------

    @Override
    public void showLoading() {
        UITipsUtils.showDialog(mContext);
    }

    @Override
    public void disLoading() {
        UITipsUtils.dismissDialog(mContext);
    }

}
