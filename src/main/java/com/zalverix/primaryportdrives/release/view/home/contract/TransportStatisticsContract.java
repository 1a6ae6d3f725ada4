/*
 * Pairs a View with two result callbacks and error, and a Presenter with two argument-free
 * requests, typed on that View through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.DriverEarningsModule;
import com.zalverix.primaryportdrives.release.module.WaybillTransportStatisticsModule;

public interface TransportStatisticsContract {

    interface View extends IView {
        void waybillTransportStatisticsSuccess(WaybillTransportStatisticsModule module);
        void getDriverEarningsSuccess(DriverEarningsModule module);
        void error(String msg);
    }

    interface Presenter extends IPresenter<View> {
        void waybillTransportStatistics();
        /**
         * Neither request takes any arguments.
         */
        void getDriverEarnings();
    }
}
