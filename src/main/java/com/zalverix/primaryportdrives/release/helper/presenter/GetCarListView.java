/*
 * Receives GetCarListPresenter's outcome: the VMCarResponse on success, or a message on failure.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.VMCarResponse;

public interface GetCarListView extends IView {

    void getCarListSuccess(VMCarResponse data);

    void getCarListFail(String message);

}
