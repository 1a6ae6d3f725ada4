/*
 * Defines the presenter call that loads one trade by its id, and the view callbacks that receive
 * either the parsed TradeDetailBean or an error message.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.TradeDetailBean;

public class TradeDetailsContract {
    public interface Presenter extends IPresenter<View> {
        void tradeDetail(String tradeId);
    }

    public interface View extends IView {
        void tradeDetailSuccess(TradeDetailBean tradeDetailBean);
        void tradeDetailFail(String error);
    }
}
