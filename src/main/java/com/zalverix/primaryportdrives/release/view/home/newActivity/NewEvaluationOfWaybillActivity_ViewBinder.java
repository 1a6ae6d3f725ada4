/*
 * Answers ButterKnife's bind request for NewEvaluationOfWaybillActivity by creating a
 * NewEvaluationOfWaybillActivity_ViewBinding, which serves as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewEvaluationOfWaybillActivity_ViewBinder implements ViewBinder<NewEvaluationOfWaybillActivity> {
  @Override
  public Unbinder bind(Finder finder, NewEvaluationOfWaybillActivity target, Object source) {
    return new NewEvaluationOfWaybillActivity_ViewBinding<>(target, finder, source);
  }
}
