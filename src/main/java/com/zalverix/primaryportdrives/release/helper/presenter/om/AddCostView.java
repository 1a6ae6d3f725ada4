package com.zalverix.primaryportdrives.release.helper.presenter.om;

import com.zalverix.baselib.mvp.view.IView;

/**
 * Callbacks AddCostPresenter makes after hiding loading.
 */
public interface AddCostView extends IView {

    void addCostSuccess();

    void addCostFail(String failMsg);
}
