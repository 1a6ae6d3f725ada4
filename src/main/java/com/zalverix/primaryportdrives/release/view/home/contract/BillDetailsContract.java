/*
 * Pairs a View with success and error callbacks and a Presenter that asks for one record by string
 * id, typed on that View through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.BillDetailsModule;

public interface BillDetailsContract {
    interface View extends IView {
        void success(BillDetailsModule module);
        void error(String msg);
    }

    interface Presenter extends IPresenter<BillDetailsContract.View> {
        void getBillDetail(String id);
    }
}
