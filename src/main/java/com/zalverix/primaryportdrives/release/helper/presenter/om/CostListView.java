/*
 * Receives the cost list result as one CostListResponse object on success, or a message string on
 * failure.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.om;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.CostListResponse;

/**
 * Callbacks CostListPresenter makes after hiding loading.
 */
public interface CostListView extends IView {

    void getCostListSuccess(CostListResponse response);

    void getCostListFail(String failMsg);
}
