/*
 * Searches within one account by phone number, one page at a time. It returns a PageData of
 * PartnershipSubBean or a failure message.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.PartnershipSubBean;
import com.zalverix.primaryportdrives.release.module.request.PageData;

public interface SearchContract {

    interface View extends IView {

        void searchSuccess(PageData<PartnershipSubBean> pageData);

        void searchFail(String msg);

    }

    interface Presenter extends IPresenter<View> {

        void search(String accountGuid, String phone, int page);

    }

}
