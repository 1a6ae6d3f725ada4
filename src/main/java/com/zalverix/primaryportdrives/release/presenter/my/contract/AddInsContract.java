/*
 * Declares the callbacks and requests for an insurance form. It can upload an image, load
 * insurance type and company choices, and add, update or delete an insurance record. Each
 * presenter request has its own success and failure callback on the view.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.CommentTypeBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

public class AddInsContract {

    public interface View extends IView {
        void uploadAvatarSuccess(BaseData data);
        void uploadAvatarFail(String msg);
        void addInsSuccess(String data);
        void addInsFail(String msg);
        /**
         * Type choices and company choices both arrive as CommentTypeBean arrays.
         */
        void getInsTypeSuccess(CommentTypeBean[] data);
        void getInsTypeError(String msg);
        void getInsCompanySuccess(CommentTypeBean[] data);
        void getInsCompanyError(String msg);
        void deleteInsSuccess(String data);
        void deleteInsFail(String msg);
        void updateInsSuccess(String data);
        void updateInsFail(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        /**
         * Sends the machine code along with the image. The result comes back as BaseData through
         * uploadAvatarSuccess.
         */
        void uploadAvatar(String imageUrl, String machineCode);
        void addInsurance(String machineCode, int carInsuranceId, int insuranceTypeId,
                                            long effectiveTime, String insuranceNumber,
                                            String insuranceJiBie);
        void getInsType();
        void getInsCompany();
        void deleteInsurance(String guid);
        /**
         * Takes the same fields as addInsurance, with the record guid first. effectiveTime is a
         * long in both methods.
         */
        void updateInsurance(String guid, String machineCode, int carInsuranceId, int insuranceTypeId,
                            long effectiveTime, String insuranceNumber,
                            String insuranceJiBie);
    }

}
