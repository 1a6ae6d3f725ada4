/*
 * Outcome callbacks that ChangePhonePresenter invokes on the change-mobile screen.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.baselib.mvp.view.IView;

public interface ChangePhoneView extends IView {
    void changePhoneSuccess();

    void changePhoneFail(String msg);

    void getSmsCodeFail(String msg);
}
