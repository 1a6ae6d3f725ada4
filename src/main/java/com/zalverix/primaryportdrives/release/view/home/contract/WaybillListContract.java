/*
 * Declares a view/presenter pair for a paged list, where success receives PageData of
 * WaybillListModule, with Presenter typed on this View through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.WaybillListModule;
import com.zalverix.primaryportdrives.release.module.request.PageData;

public interface WaybillListContract {
    interface View extends IView {
        void success(PageData<WaybillListModule> module);
        void error(String msg);
    }

    interface Presenter extends IPresenter<WaybillListContract.View> {
        /**
         * All filter values, including transportType, are Strings here, and only pageNum and
         * isRefresh are primitives.
         */
        void getWaybillList(String keyword, String startTime, String endTime, String transportTypeId, String transportType,  int pageNum, boolean isRefresh);
    }
}
