/*
 * Callbacks TecentLoginPresenter uses to hand WeChat and QQ login results, or failure messages, to
 * the screen.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

public interface TecentLoginView extends IView {

    void wxLoginSuccess(BaseData wxKey);

    void wxLoginFail(String msg);

    void qqLoginSuccess(BaseData baseDate);

    void qqLoginFail(String msg);
}
