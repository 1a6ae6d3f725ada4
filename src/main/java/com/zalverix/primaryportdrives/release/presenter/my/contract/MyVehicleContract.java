/*
 * Loads a page of cars as BasePageData and switches a car's status by machine code. Only the list
 * success carries data.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;

public class MyVehicleContract {

    public interface View extends IView {
        void getCarListSuccess(BasePageData data);
        void getCarListFail(String msg);
        void switchCarStatusSuccess();
        void switchCarStatusFail(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        void getCarList(int page);
        /**
         * The status is passed as a String.
         */
        void switchCarStatus(String machineCode, String status);
    }

}
