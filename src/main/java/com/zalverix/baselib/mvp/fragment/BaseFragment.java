package com.zalverix.baselib.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.baselib.util.UITipsUtils;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: MVP 模式的 Fragment 基类，可带多个 Presenter，支持懒加载
 * <p>
 * The view comes from createLayout(). Once it exists, the presenters from createPresenter()
 * (subclasses add them to mPresenters and return it) are attached, the fragment registers with
 * EventBus for its @Subscriber methods, and fragmentCreated runs. All of that is undone when the
 * view is destroyed.
 * <p>
 * onVisibleToUser() runs each time the fragment becomes visible: resumed, its page selected in a
 * ViewPager (setUserVisibleHint) and not hidden. onLazyLoadOnce() runs the first time, once per
 * view.
 */
public abstract class BaseFragment extends Fragment implements IView {

    protected List<BasePresenter<?>> mPresenters = new ArrayList<>();

    private List<BasePresenter<IView>> mAttached;
    private boolean mViewCreated;
    private boolean mResumed;
    private boolean mVisible;
    private boolean mLoadedOnce;

    protected abstract List<BasePresenter<IView>> createPresenter();

    protected abstract int createLayout();

    protected abstract void fragmentCreated(@Nullable View view, @Nullable Bundle savedInstanceState);

    /**
     * Called each time the fragment becomes visible to the user.
     */
    protected void onVisibleToUser() {
    }

    /**
     * Called the first time the fragment becomes visible to the user.
     */
    protected void onLazyLoadOnce() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(createLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view builds its presenters again, so the old ones are dropped first.
        mPresenters.clear();
        mAttached = createPresenter();
        if (mAttached != null) {
            for (BasePresenter<IView> presenter : mAttached) {
                presenter.attachView(this);
            }
        }
        EventBus.getDefault().register(this);
        fragmentCreated(view, savedInstanceState);
        mViewCreated = true;
        checkVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        checkVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        checkVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisible();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (mAttached != null) {
            for (BasePresenter<IView> presenter : mAttached) {
                presenter.detachView();
            }
        }
        mViewCreated = false;
        mVisible = false;
        mLoadedOnce = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Dismisses a loading dialog this fragment may have left open.
        hideLoading();
        super.onDestroy();
    }

    private void checkVisible() {
        boolean visible = mViewCreated && mResumed && getUserVisibleHint() && !isHidden();
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            if (!mLoadedOnce) {
                mLoadedOnce = true;
                onLazyLoadOnce();
            }
            onVisibleToUser();
        }
    }

    /**
     * The fragment's view; throws IllegalStateException when it has none yet (or any more).
     */
    @NonNull
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    @Override
    public void showLoading() {
        UITipsUtils.showDialog(getActivity());
    }

    @Override
    public void hideLoading() {
        UITipsUtils.dismissDialog(getActivity());
    }
}
