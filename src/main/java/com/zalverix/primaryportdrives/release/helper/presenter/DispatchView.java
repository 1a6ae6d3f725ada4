package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;

/**
 * Callbacks DispatchPresenter makes after hiding loading.
 */
public interface DispatchView extends IView {

    void dispatchSuccess(String waybillUuid);

    void dispatchFail(String failMsg);
}
