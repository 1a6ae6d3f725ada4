/*
 * Receives order lists one page at a time: success delivers a BasePageData of ReceiveOrderBean
 * items, the same payload type OMOrderView gets; failure delivers a message.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.gs;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.ReceiveOrderBean;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;

/**
 * Callbacks ReceiveOrderPresenter makes after hiding loading.
 */
public interface ReceiveOrderView extends IView {

    void getOrderListSuccess(BasePageData<ReceiveOrderBean> response);

    void getOrderListFail(String failMsg);
}
