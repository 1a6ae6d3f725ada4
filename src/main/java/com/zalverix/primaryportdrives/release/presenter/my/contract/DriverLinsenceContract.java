/*
 * Covers the licence screen: uploading an image, submitting a LicenseBody, loading stored licence
 * info and loading car type choices. Each request has a success callback and an error callback.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.CommentTypeBean;
import com.zalverix.primaryportdrives.release.module.DriverLinsenceBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.LicenseBody;

public class DriverLinsenceContract {

    public interface  View extends IView {
        void uploadAvatarSuccess(BaseData data);
        void uploadAvatarFail(String msg);
        /**
         * Unlike the upload and load success callbacks, identifyIDSuccess carries no data.
         */
        void identifyIDSuccess();
        void identifyIDFail(String msg);
        void getDriverLinsenceInfoSuccess(DriverLinsenceBean data);
        void getDriverLinsenceInfoError(String msg);
        void getCarTypeSuccess(CommentTypeBean[] data);
        void getCarTypeError(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        /**
         * Takes an image URL. The result comes back through uploadAvatarSuccess or
         * uploadAvatarFail, not through callbacks named after uploadImg.
         */
        void uploadImg(String imgUrl);
        void idendifyID(LicenseBody body);
        void getDriverLinsenceInfo();
        void getCarType();
    }

}
