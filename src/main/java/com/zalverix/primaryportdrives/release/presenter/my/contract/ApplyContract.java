/*
 * Defines the view callbacks and presenter requests for applications. These cover creating one
 * from a phone number, listing them by page, and loading, deleting, agreeing to or refusing one by
 * GUID. Because they are declared inside an interface, View and Presenter are implicitly public
 * and static.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.ApplyBean;
import com.zalverix.primaryportdrives.release.module.request.PageData;

public interface ApplyContract {

    interface View extends IView {

        void getApplyListSuccess(PageData<ApplyBean> data);

        void getApplyListFail(String msg);

        void getApplyDetailsSuccess(ApplyBean data);

        void getApplyDetailsFail(String msg);

        /**
         * The success callbacks for delete, agree, refuse and create carry no data. Only their
         * failures carry a message.
         */
        void deleteSuccess();

        void deleteFail(String msg);

        void agreeApplySuccess();

        void agreeApplyFail(String msg);

        void refuseApplySuccess();

        void refuseApplyFail(String msg);

        void createApplySuccess();

        void createApplyFail(String msg);

    }

    interface Presenter extends IPresenter<View> {

        void createApply(String phone);

        void getApplyList(int page);

        /**
         * Takes a needRefresh flag in addition to the GUID. The result arrives as an ApplyBean.
         */
        void getApplyDetails(String applyGuid, boolean needRefresh);

        void delete(String applyGuid);

        void agreeApply(String applyGuid);

        void refuseApply(String applyGuid);

    }

}
