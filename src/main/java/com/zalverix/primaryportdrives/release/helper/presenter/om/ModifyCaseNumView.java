package com.zalverix.primaryportdrives.release.helper.presenter.om;

import com.zalverix.baselib.mvp.view.IView;

/**
 * Callbacks ModifyCaseNumPresenter makes after hiding loading.
 */
public interface ModifyCaseNumView extends IView {

    void modifyCaseNumSuccess();

    void modifyCaseNumFail(String failMsg);
}
