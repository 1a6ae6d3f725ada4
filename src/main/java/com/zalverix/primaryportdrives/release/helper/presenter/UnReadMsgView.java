package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;

/**
 * Receives the unread message count UnReadMsgPresenter fetched.
 */
public interface UnReadMsgView extends IView {

    void showUnReadMsgCount(int unReadMsgCount);
}
