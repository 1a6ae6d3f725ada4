/*
 * Creates a SearchCompanyAty_ViewBinding, which binds the search screen's views and is returned as
 * the Unbinder that releases them.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchCompanyAty_ViewBinder implements ViewBinder<SearchCompanyAty> {
  @Override
  public Unbinder bind(Finder finder, SearchCompanyAty target, Object source) {
    return new SearchCompanyAty_ViewBinding<>(target, finder, source);
  }
}
