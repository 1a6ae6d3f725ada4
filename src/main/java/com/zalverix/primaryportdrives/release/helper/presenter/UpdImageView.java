package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;

/**
 * Callbacks UpdImagePresenter makes after hiding loading; updSuccess gets the stored image URL.
 */
public interface UpdImageView extends IView {

    void updSuccess(String imageUrl);

    void updFail(String failMsg);
}
