/*
 * Callbacks for a car-count request: success passes a nullable STCarBean, and failure passes a
 * message string.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.vm

import com.zalverix.baselib.mvp.view.IView
import com.zalverix.primaryportdrives.release.helper.module.STCarBean

interface STCarCountView: IView {

    fun stCarSuccess(response: STCarBean?)

    fun stCarFail(failMsg: String)

}
