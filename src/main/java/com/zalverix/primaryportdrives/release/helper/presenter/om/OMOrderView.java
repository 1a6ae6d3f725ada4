/*
 * Receives pages of ReceiveOrderBean orders in BasePageData, the same payload ReceiveOrderView
 * gets; on failure it gets a message string instead.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.om;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.ReceiveOrderBean;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;

/**
 * Callbacks OMOrderPresenter makes after hiding loading.
 */
public interface OMOrderView extends IView {

    void getOrderListSuccess(BasePageData<ReceiveOrderBean> response);

    void getOrderListFail(String failMsg);
}
