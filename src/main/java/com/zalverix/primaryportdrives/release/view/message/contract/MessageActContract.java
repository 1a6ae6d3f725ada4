/*
 * Pairs the message-center view with its presenter. The presenter loads the category titles, with
 * a flag that marks a pull refresh, and handles addRead. The view then receives the list, a
 * failure message or a read-status change.
 */
package com.zalverix.primaryportdrives.release.view.message.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.MsgTitleBean;

import java.util.List;

public interface MessageActContract {

    interface View extends IView {

        void showMsgTitleList(List<MsgTitleBean> msgTitleBeanList);


        void handleFailMsg(String msg);

        void modifyReadStatus();
    }

    interface Presenter extends IPresenter<MessageActContract.View> {

        void getMsgTitleList(Boolean isRefresh);

        void addRead();
    }


}
