package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.RunningCarResponse;

/**
 * View of GetRunningPresenter (despite the name): callbacks it makes after hiding loading.
 */
public interface GetRunningPosition extends IView {

    void getRunningListSuccess(RunningCarResponse response);

    void getRunningListFail(String failMsg);
}
