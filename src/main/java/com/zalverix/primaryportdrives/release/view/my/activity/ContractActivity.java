/*
 * Shows the user agreement page in a WebView with JavaScript on, and keeps every tapped link
 * inside that same view.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;

/**
 * 用户协议（关于我们 → 用户协议）：在页面内的 WebView 中打开协议网页，点击的链接也留在本页打开。
 */
public class ContractActivity extends BaseActivity {

    private static final String URL = "https://www.company.example/serviceList.html";

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int initLayout() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Set before the first loadUrl, so links and redirects of that page also load here.
        // Loading the URL and then returning true keeps the system from opening it elsewhere.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(URL);
    }
}
