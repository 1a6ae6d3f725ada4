/*
 * Pairs a View with a time-range callback and an error callback and a Presenter typed on that View
 * through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.StatusUpdateTimeRangeModule;

public interface PunchTheClockDetailContract {
    interface View extends IView {
        void getStatusUpdateTimeRangeSuccess(StatusUpdateTimeRangeModule statusUpdateTimeRangeModule);
        void error(String msg);
    }

    interface Presenter extends IPresenter<PunchTheClockDetailContract.View> {
        /**
         * The waybill id is a String and the status is an int, so callers pass a numeric status.
         */
        void getStatusUpdateTimeRange(String waybillId, int status);
    }
}
