package com.zalverix.primaryportdrives.release.helper.presenter.gs;

import com.zalverix.baselib.mvp.view.IView;

/**
 * Callbacks RefuseOrderPresenter makes after hiding loading.
 */
public interface RefuseOrderView extends IView {

    void refuseSuccess();

    void refuseFail(String failMsg);
}
