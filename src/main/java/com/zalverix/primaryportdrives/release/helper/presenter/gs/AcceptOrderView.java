package com.zalverix.primaryportdrives.release.helper.presenter.gs;

import com.zalverix.baselib.mvp.view.IView;

/**
 * Callbacks AcceptOrderPresenter makes after hiding loading.
 */
public interface AcceptOrderView extends IView {

    void acceptSuccess();

    void acceptFail(String failMsg);
}
