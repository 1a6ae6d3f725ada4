/*
 * Declares five pay-password steps. IDCardYanZheng takes an ID number, getSmsCode takes a phone,
 * dXYanZheng takes a phone with an SMS code, setPayPD takes a password and its confirmation, and
 * forgetPD takes a new password with an SMS code. Each step answers with a String on success or a
 * message on error.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;

public class SetPayPwdContract {

    public interface View extends IView {
        void IDCardYanZhengSuccess(String data);
        void IDCardYanZhengError(String msg);
        void getSmsCodeSuccess(String data);
        void getSmsCodeError(String msg);
        void dXYanZhengSuccess(String data);
        void dXYanZhengError(String msg);
        void setPayPDSuccess(String data);
        void setPayPDError(String msg);
        void forgetPDSuccess(String data);
        void forgetPDError(String msg);
    }


    public interface Presenter extends IPresenter<View> {
        void IDCardYanZheng(String idNumber);
        void getSmsCode(String phone);
        void dXYanZheng(String phone, String smsValidCode);
        void setPayPD(String payPwd, String confirmPwd);
        void forgetPD(String rePassword, String smsValidCode);
    }

}
