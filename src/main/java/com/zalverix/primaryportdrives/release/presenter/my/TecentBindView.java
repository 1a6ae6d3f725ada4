package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.baselib.mvp.view.IView;

/**
 * Callbacks for TecentBindPresenter. Failure callbacks receive the server message or the error
 * consumer's text.
 */
public interface TecentBindView extends IView {

    void bindQQSuccess();
    void bindQQFailure(String msg);
    void bindWxSuccess();
    void bindWxFailure(String msg);
    void checkPasswordSuccess();
    void checkPasswordFailure(String msg);
    void unbindSuccess();
    void unbindFailure(String msg);
}
