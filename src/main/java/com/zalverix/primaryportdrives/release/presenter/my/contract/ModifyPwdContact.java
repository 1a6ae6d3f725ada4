/*
 * Changes the login password from old to new. The view gets modifyPwdSuccess with no data, or
 * modifyPwdFail with a message.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;

public class ModifyPwdContact {

    public interface View extends IView {
        void modifyPwdSuccess();
        void modifyPwdFail(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        void modifyPwd(String oldPwd, String newPwd);
    }

}
