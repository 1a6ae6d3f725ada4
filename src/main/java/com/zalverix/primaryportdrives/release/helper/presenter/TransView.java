/*
 * Receives one page of TransBean records, wrapped in PageData, when the request succeeds, and a
 * message string when it fails.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.TransBean;
import com.zalverix.primaryportdrives.release.module.request.PageData;

/**
 * Callbacks TransPresenter makes after hiding loading.
 */
public interface TransView extends IView {

    void getTransSuccess(PageData<TransBean> response);

    void getTransFail(String failMsg);
}
