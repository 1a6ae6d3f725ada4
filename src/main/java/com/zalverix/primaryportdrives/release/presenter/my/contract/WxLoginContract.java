/*
 * Declares a login that takes a single code string and reports back either the raw BaseData on
 * success or an error message.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

public class WxLoginContract {
    public interface Presenter extends IPresenter<View> {
        void login(String code);
    }

    public interface View extends IView {
        void loginSuccess(BaseData baseData);

        void loginFail(String error);
    }
}
