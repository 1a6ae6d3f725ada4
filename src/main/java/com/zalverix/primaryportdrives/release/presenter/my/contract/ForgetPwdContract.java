/*
 * Resets a password in two steps: request an SMS code for a phone, then send the phone, code and
 * new password. Each step has its own success and failure callback.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;

public class ForgetPwdContract {

    public interface View extends IView {
        void getSmsCodeSuccess(String data);
        void getSmsCodeFail(String msg);
        void modifyPwdSuccess(String data);
        void modifyPwdFail(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        void getSmsCode(String phone);
        void modifyPwd(String phone, String code, String newPwd);
    }

}
