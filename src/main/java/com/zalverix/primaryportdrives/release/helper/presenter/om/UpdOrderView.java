package com.zalverix.primaryportdrives.release.helper.presenter.om;

import com.zalverix.baselib.mvp.view.IView;

/**
 * Callbacks UpdOrderPresenter makes after hiding loading.
 */
public interface UpdOrderView extends IView {

    void updSuccess();

    void updFail(String failMsg);
}
