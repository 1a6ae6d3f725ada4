/*
 * Creates the CertificateActivity_ViewBinding that attaches the click listeners to a
 * CertificateActivity, returning it as the Unbinder that removes them.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CertificateActivity_ViewBinder implements ViewBinder<CertificateActivity> {
  @Override
  public Unbinder bind(Finder finder, CertificateActivity target, Object source) {
    return new CertificateActivity_ViewBinding<>(target, finder, source);
  }
}
