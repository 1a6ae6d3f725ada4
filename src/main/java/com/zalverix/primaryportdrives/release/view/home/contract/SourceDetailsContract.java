/*
 * Declares a view/presenter pair with four requests keyed by a string id and one success callback
 * per request, plus error, with Presenter typed on this View through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.SourceDetailsModule;

public interface SourceDetailsContract {

    interface View extends IView {
        void success(SourceDetailsModule module);
        /**
         * The receipt, grab and refuse callbacks each receive a plain String instead of a module.
         */
        void receiptSuccess(String object);
        void grabSheetSuccess(String object);
        void refuseSuccess(String object);
        void error(String msg);
    }

    interface Presenter extends IPresenter<View> {
        void receipt(String id);
        void grabSheet(String id);
        void refuse(String id);
        void selectSourceDetails(String id);
    }
}
