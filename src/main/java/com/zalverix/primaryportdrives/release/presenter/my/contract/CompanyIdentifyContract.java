/*
 * Links the company verification screen to its presenter. The presenter loads existing
 * verification info, loads company type choices, uploads an image and submits a
 * CompanyIdentifyBean. Each request reports back through a success callback and an error callback.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.CommentTypeBean;
import com.zalverix.primaryportdrives.release.module.CompanyIdentifyBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

public class CompanyIdentifyContract {

    public interface View extends IView {
        void getCompanyIdentifyInfoSuccess(CompanyIdentifyBean data);
        void getCompanyIdentifyInfoError(String msg);
        void getCompanyTypeSuccess(CommentTypeBean[] data);
        void getCompanyTypeError(String msg);
        void uploadImgSuccess(BaseData data);
        void uploadImgFail(String msg);
        void identifySuccess(BaseData data);
        void identifyFail(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        void getCompanyIdentifyInfo();
        void getCompanyType();
        void uploadImg(String imgUrl);
        /**
         * Submits the same bean type that getCompanyIdentifyInfoSuccess delivers. The result
         * returns as BaseData through identifySuccess.
         */
        void idendify(CompanyIdentifyBean bean);
    }

}
