/*
 * Pairs a logout request with its two view outcomes: logoutSuccess with the server's BaseData, or
 * logoutFail with an error text.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

public class SettingContract {
    public interface Presenter extends IPresenter<View> {
        void logout();
    }
    
    public interface View extends IView {
        void logoutSuccess(BaseData baseData);
        void logoutFail(String error);
    }
}
