/*
 * Loads the company about page in a WebView and keeps any link the page opens inside that same
 * view, rather than handing it to another app.
 */
package com.zalverix.primaryportdrives.release.view.my.activity

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_about_company.*

class AboutCompanyActivity:BaseActivity(){

    override fun initLayout(): Int {
        return R.layout.activity_about_company
    }

    override fun initData() {
        webView.loadUrl("https://www.company.example/aboutBZH.html")
        webView.webViewClient = object : WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning true marks the navigation as handled here; when the view is null
                // nothing is loaded and the navigation is dropped.
                if (view != null)
                    view.loadUrl(request!!.url.toString())
                return true
            }
        }
    }
}
