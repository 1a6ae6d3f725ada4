/*
 * Pairs a View with one success callback and one error callback and a Presenter with a single
 * request that takes no arguments, typed on that View through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.TransportWaybillOrderPercentageModule;

public interface InTransitContract {
    interface View extends IView {
        void transportWaybillOrderPercentageSuccess(TransportWaybillOrderPercentageModule module);
        void error(String msg);
    }

    interface Presenter extends IPresenter<InTransitContract.View>{
        void transportWaybillOrderPercentage();
    }
}
