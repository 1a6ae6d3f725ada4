/*
 * Receives the result of the cost type lookup: a list of CostType entries on success, or a message
 * string on failure.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.CostType;

import java.util.List;

/**
 * Callbacks GetCostTypePresenter makes after hiding loading.
 */
public interface GetCostTypeView extends IView {

    void getCostTypeSuccess(List<CostType> typeList);

    void getCostTypeFail(String failMsg);
}
