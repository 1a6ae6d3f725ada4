/*
 * Receives an order's details as an OrderDetailsBean after a successful request, or the failure
 * message when the request fails.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.gs;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.OrderDetailsBean;

/**
 * Callbacks OrderDetailsPresenter makes after hiding loading.
 */
public interface OrderDetailsView extends IView {

    void getDetailsSuccess(OrderDetailsBean response);

    void getDetailsFail(String failMsg);
}
