/*
 * A container that inflates the network error layout into itself from every constructor, so it
 * behaves the same whether built in code or from XML.
 */
package com.zalverix.primaryportdrives.release.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalverix.primaryportdrives.release.R;

/**
 * 网络异常
 */
public class NetErrorView extends LinearLayout {

    public NetErrorView(Context context) {
        super(context);
        initUI(context);
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public NetErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NetErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    private void initUI(Context context) {
        // The layout is attached as children of this view rather than returned as a separate root.
        inflate(context, R.layout.layout_error_net, this);
    }
}
