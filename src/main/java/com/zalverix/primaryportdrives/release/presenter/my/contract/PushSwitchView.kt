/*
 * Contract that SwitchPushPresenter notifies after the push switch change succeeds.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract

import com.zalverix.baselib.mvp.view.IView

interface PushSwitchView : IView{
    fun switchPush()
}
