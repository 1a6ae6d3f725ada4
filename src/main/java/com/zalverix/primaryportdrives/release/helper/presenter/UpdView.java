/*
 * Receives the version check result as an UpdVersion object, or a failure message in its place.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.module.UpdVersion;

/**
 * Callbacks of UpdPresenter's version check.
 */
public interface UpdView extends IView {

    void updSuccess(UpdVersion response);

    void updFail(String failMsg);
}
