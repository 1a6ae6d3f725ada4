/*
 * Handles ID card verification: upload an image by path, submit an IdCardBody and load stored card
 * info. Each request is answered by a success callback and an error callback.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.IDCardBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.IdCardBody;

public class IDCardContract {

    public interface  View extends IView {
        void uploadAvatarSuccess(BaseData data);
        void uploadAvatarFail(String msg);
        void identifyIDSuccess(BaseData data);
        void identifyIDFail(String msg);
        void getIdCardInfoSuccess(IDCardBean data);
        void getIdCardInfoError(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        /**
         * The upload reports through uploadAvatarSuccess or uploadAvatarFail, with the result as
         * BaseData.
         */
        void uploadImg(String imagePath);
        void identifyID(IdCardBody param);
        void getIdCardInfo();
    }

}
