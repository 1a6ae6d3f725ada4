/*
 * Marker view for TokenPresenter; it adds nothing to IView.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;

public interface TokenView extends IView {

}
