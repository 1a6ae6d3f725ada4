/*
 * Shows the service agreement page in a WebView with JavaScript enabled. A loading indicator runs
 * from the start of initData until the page passes half of its load progress, and links open in
 * the same view.
 */
package com.zalverix.primaryportdrives.release.view.my.activity

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_agreement.*

class AgreementAty : BaseActivity() {
    companion object {
        /**
         * Kept in the companion object, so every instance of this screen shares one value.
         */
        private var URL = "https://www.company.example/serviceList.html"
    }



    override fun initLayout(): Int {
        return R.layout.activity_agreement
    }

    override fun initData() {
        showLoading()
        val webSettings = webView.settings

        webSettings.javaScriptEnabled = true

        webView.loadUrl(URL)
        webView.webViewClient = HelloWebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress runs from 0 to 100, so the indicator is dismissed from 51 on, and
                // disLoading is called again on each later update.
                if (50 < newProgress) {
                    disLoading()
                }

            }
        }

    }

    //重写WebViewClient
    private inner class HelloWebViewClient : WebViewClient() {
        /**
         * Loading the URL in this view and returning true keeps navigation inside the WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }
}
