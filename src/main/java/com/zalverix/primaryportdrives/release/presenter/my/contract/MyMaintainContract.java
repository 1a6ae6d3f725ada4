/*
 * Sends a new maintenance time, as a long, for one record GUID. It reports a String on success or
 * a message on error.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;

public class MyMaintainContract {

    public interface  View extends IView {
        void updateBaoYangTimeSuccess(String data);
        void updateBaoYangTimeError(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        void updateBaoYangTime(String dataGUID, long maintenanceTime);
    }

}
