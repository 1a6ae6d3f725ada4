/*
 * Declares a view/presenter pair as nested interfaces: View extends IView and Presenter extends
 * IPresenter with View as its type argument, which ties any presenter implementation to this view
 * type. Presenter takes ids and form values as plain strings and ints, and View declares five
 * result callbacks plus error(String), its only failure callback.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.AbnormalTerminationModule;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

public interface AbnormalTerminationContract {
    interface View extends IView{
        void getAbnormalTerminationSuccess(AbnormalTerminationModule module);
        void submitAbnormalTerminationSuccess(String result);
        void updateExceptionTerminationStatusSuccess(String status, int type);
        void arbitrationSuccess(String result);
        void uploadImageSuccess(BaseData baseData);
        void error(String msg);
    }

    interface Presenter extends IPresenter<AbnormalTerminationContract.View>{
        void getAbnormalTermination(String id);
        /**
         * The attachment is passed as a single filePathUrl string, and descriptionType is an int
         * kept separate from the free-text description.
         */
        void submitAbnormalTermination(String id, int type, int descriptionType, String description, String filePathUrl);
        void updateExceptionTerminationStatus(String id, int type);
        /**
         * isAgree is an int, not a boolean, so an implementation has to define which numbers mean
         * agree and disagree.
         */
        void arbitration(String id, int isAgree, String opinion);
        void uploadImg(String imgPath);
    }
}
