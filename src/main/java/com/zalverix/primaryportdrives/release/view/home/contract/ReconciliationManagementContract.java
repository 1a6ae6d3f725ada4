/*
 * Declares a view/presenter pair for a paged cost list and a completion action; success receives
 * PageData of ReconciliationManagementModule, and Presenter is typed on this View through
 * IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.ReconciliationManagementModule;
import com.zalverix.primaryportdrives.release.module.request.PageData;

public interface ReconciliationManagementContract {
    interface View extends IView {
        void success(PageData<ReconciliationManagementModule> module);
        /**
         * costCompleteEntrySuccess carries no value, so the view gets no result data for that
         * action.
         */
        void costCompleteEntrySuccess();
        void error(String msg);
    }

    interface Presenter extends IPresenter<ReconciliationManagementContract.View> {
        /**
         * audit is a boxed Integer array, so it can be null or contain nulls, unlike the primitive
         * pageNum.
         */
        void getCostList(String keyword, Integer[] audit, String prestartTime, String prearrivalTime, String type, String desc, int pageNum, boolean isRefresh);
        void costCompleteEntry(int id);
    }
}
