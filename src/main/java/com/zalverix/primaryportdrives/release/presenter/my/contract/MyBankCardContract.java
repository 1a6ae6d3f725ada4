/*
 * Lists the user's bank cards by page and page size, and calls jieBangBankCard on one card GUID.
 * Each request has a success callback and an error callback.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.MyBankBean;

import java.util.List;

public class MyBankCardContract {

    public interface  Presenter extends IPresenter<View> {
        void getMyBankList(int page, int pageSize);
        void jieBangBankCard(String bank_card_guid);
    }

    public interface View extends IView {
        /**
         * The cards arrive as a plain List rather than a PageData, so no paging totals come with
         * them.
         */
        void getMyBankListSuccess(List<MyBankBean> data);
        void getMyBankListError(String msg);
        void jieBangBankCardSuccess(String data);
        void jieBangBankCardError(String msg);
    }

}
