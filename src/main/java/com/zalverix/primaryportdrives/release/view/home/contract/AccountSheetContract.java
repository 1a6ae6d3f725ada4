/*
 * Pairs a View with one success callback and one error callback, and a Presenter typed on that
 * View through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.AccountSheetBean;

public interface AccountSheetContract {

    interface View extends IView {
        void success(AccountSheetBean module);
        void error(String msg);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * The start time comes in as a String, but the month range comes in as two long values, so
         * callers must supply two different time representations.
         */
        void getDriverAccountSummaryApp(String stratTime, long monthFlgTimeStart, long monthFlgTimeEnd);
    }
}
