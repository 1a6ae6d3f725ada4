/*
 * Pairs a View with error and success callbacks and a Presenter that makes one request keyed by a
 * string id, typed on that View through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.CarTraceByWaybillModule;

public interface CarLocationContract {

    interface View extends IView {
        void error(String msg);
        void success(CarTraceByWaybillModule module);
    }

    interface Presenter extends IPresenter<View> {
        void getCarTraceByWaybill(String id);
    }
}
