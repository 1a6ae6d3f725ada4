/*
 * Checks an old pay password, then changes it using the old and new values. Both requests answer
 * with a String on success or a message on error.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;

public class ModifyPayPwdContract {

    public interface  View extends IView {
        void validatePayPdSuccess(String data);
        void validatePayPdError(String msg);
        void changePayPdSuccess(String data);
        void changePayPdError(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        void validatePayPd(String oldPd);
        void changePayPd(String oldPd, String newPd);
    }


}
