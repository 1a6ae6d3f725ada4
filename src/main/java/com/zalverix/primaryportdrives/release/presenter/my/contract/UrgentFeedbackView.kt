/*
 * Contract that UrgentFeedbackPresenter notifies after a feedback submission succeeds.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract

import com.zalverix.baselib.mvp.view.IView

interface UrgentFeedbackView : IView{
    fun submitFeedback()
}
