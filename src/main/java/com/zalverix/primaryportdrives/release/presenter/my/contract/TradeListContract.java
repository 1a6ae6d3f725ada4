/*
 * Declares a paged trade query keyed by page number and bill number. The view answers with a
 * PageData of TradeBean items or an error string.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.TradeBean;
import com.zalverix.primaryportdrives.release.module.request.PageData;

public class TradeListContract {
    public interface Presenter extends IPresenter<View> {
        void getTradeList(int page, String billNo);
    }

    public interface View extends IView {
        void getTradeListSuccess(PageData<TradeBean> pageData);
        void getTradeListError(String error);
    }
}
