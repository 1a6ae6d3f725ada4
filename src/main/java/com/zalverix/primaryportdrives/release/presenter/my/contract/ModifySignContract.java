/*
 * Sends a new sign string and tells the view either modifySignSuccess, with no data, or
 * modifySignFail with a message.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;

public class ModifySignContract {

    public interface View extends IView {
        void modifySignSuccess();
        void modifySignFail(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        void modifySign(String sign);
    }

}
