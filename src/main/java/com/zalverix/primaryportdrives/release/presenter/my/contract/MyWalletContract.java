/*
 * Loads the account's basic info for the wallet screen and delivers an AccountBasicInfoBean or an
 * error message.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.AccountBasicInfoBean;

public class MyWalletContract {

    public interface  View extends IView {
        void getAccountBaseInfoSuccess(AccountBasicInfoBean data);
        void getAccountBaseInfoError(String msg);
    }

    public interface  Presenter extends IPresenter<View> {
        void getAccountBaseInfo();
    }

}
