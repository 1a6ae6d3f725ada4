/*
 * Receives the surplus query's result: a SurplusResponse on success, or the message text when the
 * request fails.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.SurplusResponse;

/**
 * Callbacks SurplusPresenter makes after hiding loading.
 */
public interface SurplusView extends IView {

    void getSurplusSuccess(SurplusResponse response);

    void getSurplusFail(String failMsg);
}
