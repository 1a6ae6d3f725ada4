package com.zalverix.primaryportdrives.release.presenter.home.contract

import com.zalverix.baselib.mvp.view.IView

/**
    Explain: 单条信息已读
*/  
interface SingleReadView: IView
