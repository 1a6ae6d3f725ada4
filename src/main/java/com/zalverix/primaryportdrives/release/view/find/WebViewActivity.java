package com.zalverix.primaryportdrives.release.view.find;

import android.webkit.WebView;

import butterknife.BindView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;

/**
 * Plain web page screen: loads the "URL" extra (e.g. the transport contract) in a WebView.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int initLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
