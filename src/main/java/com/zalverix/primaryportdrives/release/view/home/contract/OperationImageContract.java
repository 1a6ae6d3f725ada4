/*
 * Declares a view/presenter pair for uploading, deleting and replacing an image, with a Presenter
 * typed on this View through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

public interface OperationImageContract {
    interface View extends IView {
        void uploadImageSuccess(BaseData baseData);
        void deletImageSuccess(String msg);
        void updateImageSuccess(String msg);
        void error(String msg);
    }

    interface Presenter extends IPresenter<OperationImageContract.View> {
        void uploadImg(String path);
        void delImage(String id);
        /**
         * The replacement takes an existing image id and a file path URL as separate strings,
         * while upload takes only a path.
         */
        void updateImage(String id, String filepathUrl);
    }
}
