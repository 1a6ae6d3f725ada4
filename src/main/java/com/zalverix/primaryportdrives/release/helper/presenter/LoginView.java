/*
 * Receives the BaseData from a successful login; failures are shown as toasts by LoginPresenter.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

public interface LoginView extends IView {

    void loginSuccess(BaseData result);

}
