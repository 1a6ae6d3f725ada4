/*
 * Receives the outcome of the location request: a CarDetailsBean on success, otherwise the failure
 * message string.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.CarDetailsBean;

/**
 * Callbacks GetLocationPresenter makes after hiding loading.
 */
public interface GetLocationView extends IView {

    void getLocationSuccess(CarDetailsBean response);

    void getLocationFail(String failMsg);
}
