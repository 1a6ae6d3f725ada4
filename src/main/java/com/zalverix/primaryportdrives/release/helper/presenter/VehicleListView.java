/*
 * Callback contract for VehicleListPresenter: one method receives the raw response on success and
 * the other receives an error message on failure.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.VMCarResponse;

public interface VehicleListView extends IView {

    void getCarListSuccess(VMCarResponse response);

    void getCarListFail(String message);
}
