/*
 * Minimal view contract: show and hide a loading indicator.
 */
package com.zalverix.primaryportdrives.release.base.view

interface IView {
    fun showLoading();
    fun disLoading();
}
