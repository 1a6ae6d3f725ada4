/*
 * Pairs a View with two success callbacks and one error callback and a Presenter with two
 * argument-free requests, typed on that View through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.UnreadMessageModule;

public interface HomeContract {
    interface View extends IView{
        void success(UnreadMessageModule module);
        void getNoticeSuccess(String notice);
        void error(String msg);
    }

    interface Presenter extends IPresenter<HomeContract.View>{
        void getSupplyHallUnreadMessage();
        void getNowNotice();
    }
}
