/*
 * Sends feedback text with an int type and reports either the BaseData result or a failure message
 * to the view.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

public class FeedBackContract {

    public interface  View extends IView {
        void feedBackSuccess(BaseData data);
        void feedBackFail(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        void feedBack(int type, String msg);
    }

}
