/*
 * Declares a view/presenter pair for a supply list: the Presenter can act on one item by id, count
 * items and load pages, with PageData of SourceDataModule returned through getSourceDataSuccess.
 * Presenter is typed on this View through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.SourceDataModule;
import com.zalverix.primaryportdrives.release.module.SourceOfSupplyNumberModule;
import com.zalverix.primaryportdrives.release.module.request.PageData;

public interface SupplyHallContract {

    interface View extends IView {
        void success(SourceOfSupplyNumberModule module);
        void receiptSuccess(String object);
        void grabSheetSuccess(String object);
        void refuseSuccess(String object);
        void getSourceDataSuccess(PageData<SourceDataModule> object);
        void error(String msg);
    }

    interface Presenter extends IPresenter<View> {
        void receipt(String id);
        void grabSheet(String id);
        void refuse(String id);
        void getSourceOfSupplyNumber(String id);
        /**
         * The date range is passed as strings, businessType as an int, and paging uses pageNum
         * with a loadMore flag rather than an isRefresh flag.
         */
        void getSourceData(String keyword, int businessType, String startData, String endData, String consignmentAddress, String receivingAddress, int pageNum, boolean loadMore);
    }
}
