/*
 * Pairs a View with success and error callbacks and a Presenter with one argument-free request,
 * typed on that View through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsModule;

public interface InTransportationContract {
    interface View extends IView{
        void success(TransportationDetailsModule module);
        void error(String msg);
    }

    interface Presenter extends IPresenter<InTransportationContract.View>{
        void inTransportation();
    }
}
