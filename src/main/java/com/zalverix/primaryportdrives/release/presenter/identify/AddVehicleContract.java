/*
 * Defines the add/edit vehicle screen contract. The presenter uploads a photo, loads two
 * configured option lists, fetches one vehicle by uuid, and adds or updates a vehicle. Each
 * request is answered by its own success and failure callback pair.
 */
package com.zalverix.primaryportdrives.release.presenter.identify;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.CommentTypeBean;
import com.zalverix.primaryportdrives.release.module.MyVehicleBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

public class AddVehicleContract {
    public interface  View extends IView{
        void uploadPhotoSuccess(BaseData uploadPic);
        void uploadPhotoFail(String msg);
        /**
         * AddVehiclePresenter always passes 0 as code.
         */
        void getTypeListSuccess(int code,CommentTypeBean[] typeBeans);
        void getTypeListFail(String msg);

        /**
         * Takes no data, because the Boolean returned by the server is not forwarded.
         */
        void addCarSuccess();

        void addCarFail(String msg);
        void getCarDetailsFail(String msg);
        void getCarDetailsSuccess(MyVehicleBean myVehicleBean);

        void updateCarSuccess();

        void updateCarFail(String msg);

        void getCarTypeError(String msg);
        void getCarTypeSuccess(CommentTypeBean[] carTypeBeans);
    }
    public interface  Presenter extends IPresenter<View>{
        void uploadPhoto(String path);
        void getTypeList();

        void addCar(MyVehicleBean body);

        void getCarDetails(String uuid);

        void updateCar(MyVehicleBean myVehicleBean);

        void getCarType();
    }
}
