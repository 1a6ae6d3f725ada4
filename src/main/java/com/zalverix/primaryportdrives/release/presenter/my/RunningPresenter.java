/*
 * Binds RunningContract's view to JDPresenter and adds no requests or state of its own.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.RunningContract;

public class RunningPresenter extends JDPresenter<RunningContract.View> implements RunningContract.Presenter{
}
