/*
 * View side of the company information request: success receives the CompanyInfoBean response,
 * failure receives the error message as text.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.CompanyInfoBean;

/**
 * Callbacks GetCompanyInfoPresenter makes after hiding loading.
 */
public interface GetCompanyInfoView extends IView {

    void getInfoSuccess(CompanyInfoBean response);

    void getInfoFail(String failMsg);
}
