/*
 * Declares a view/presenter pair for a paged list: success receives a PageData of BillListModule
 * items, and the Presenter is typed on this View through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.BillListModule;
import com.zalverix.primaryportdrives.release.module.request.PageData;

public interface BillListContract {
    interface View extends IView {
        void success(PageData<BillListModule> module);
        void error(String msg);
    }

    interface Presenter extends IPresenter<BillListContract.View> {
        /**
         * transportType is an int and transportTypeId is a String, both passed separately, and the
         * arrival range uses two long values alongside pageNum and the isRefresh flag.
         */
        void getBillList(String keyword, int transportType, String transportTypeId, long arrivalStartTime, long arrivalEndTime, int pageNum, boolean isRefresh);
    }
}
