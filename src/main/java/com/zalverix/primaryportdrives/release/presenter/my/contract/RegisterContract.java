/*
 * Requests an SMS code and registers with phone, code and password. The view has no callback for a
 * successful code request, only getSmsCodeFail.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

public class RegisterContract {

    public interface View extends IView {
        void getSmsCodeFail(String msg);
        void registerSuccess(BaseData data);
        void registerFail(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        void getSmsCode(String phone);
        void register(String phone, String code, String password);
    }

}
