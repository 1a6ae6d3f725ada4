package com.zalverix.primaryportdrives.release.view.find;

import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

/**
 * Plain web page screen: loads the "URL" extra (e.g. the transport contract) in a WebView, keeps
 * followed links inside it and shows the page title in the title bar. Back steps through the
 * page history before closing the screen.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.jbtitlebar)
    JDTitleBar titleBar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int initLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title != null && !title.isEmpty()) {
                    titleBar.setTitle(title);
                }
            }
        });
        String url = getIntent().getStringExtra("URL");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Before super, which unbinds the view fields.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
