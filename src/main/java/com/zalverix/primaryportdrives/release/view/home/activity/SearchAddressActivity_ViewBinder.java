/*
 * Butter Knife entry point that builds the SearchAddressActivity_ViewBinding, which assigns the
 * activity's bound views and returns the Unbinder that clears them.
 */
package com.zalverix.primaryportdrives.release.view.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchAddressActivity_ViewBinder implements ViewBinder<SearchAddressActivity> {
  @Override public Unbinder bind(Finder finder, SearchAddressActivity target, Object source) {
    return new SearchAddressActivity_ViewBinding<>(target, finder, source);
  }
}
