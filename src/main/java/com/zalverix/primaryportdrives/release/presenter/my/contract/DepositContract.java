/*
 * Declares a withdrawal request and a pay password check. Each answers with a String on success or
 * a message on error.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;

public class DepositContract {

    public interface  View extends IView {
        void WithDrawSuccess(String data);
        void WithDrawError(String msg);
        void validatePayPdSuccess(String data);
        void validatePayPdError(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        /**
         * The withdrawal amount is passed as a String, not as a number.
         */
        void WithDraw(String XFP_AccountGuid, String withdrawAmount, String payPassword);
        void validatePayPd(String payPassword);
    }

}
