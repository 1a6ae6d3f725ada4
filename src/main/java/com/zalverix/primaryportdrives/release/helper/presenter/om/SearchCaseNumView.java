/*
 * Receives the case number search result as a CaseNumResponse, or a failure message string when
 * the search does not succeed.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.om;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.CaseNumResponse;

/**
 * Callbacks SearchCaseNumPresenter makes after hiding loading.
 */
public interface SearchCaseNumView extends IView {

    void searchCaseNumSuccess(CaseNumResponse response);

    void searchCaseNumFail(String failMsg);
}
