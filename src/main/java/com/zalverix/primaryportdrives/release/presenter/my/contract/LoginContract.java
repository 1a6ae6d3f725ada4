/*
 * Declares a login with user name and password and a request for a visitor token. The view has
 * only loginSuccess and loginFail, so the token request has no callback of its own.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

public class LoginContract {

    public interface View extends IView {
        void loginSuccess(BaseData data);
        void loginFail(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        void login(String userName, String pwd);
        void getVisitorToken();
    }

}
