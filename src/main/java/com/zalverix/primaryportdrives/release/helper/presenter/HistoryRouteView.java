/*
 * Receives the history route query's outcome: a HistoryRouteBean when it succeeds, or a message
 * string when it fails.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.HistoryRouteBean;

/**
 * Callbacks HistoryRoutePresenter makes after hiding loading.
 */
public interface HistoryRouteView extends IView {

    void getHistoryRouteSuccess(HistoryRouteBean response);

    void getHistoryRouteFail(String failMsg);
}
