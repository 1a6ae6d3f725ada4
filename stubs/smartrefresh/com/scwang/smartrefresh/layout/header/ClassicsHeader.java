// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves:
// a small working replacement written from this app's callers.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Arrow (or spinner while refreshing), a state title and the last update time, built in code. */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final TextView arrow;
    private final ProgressBar progress;
    private final TextView title;
    private final TextView time;

    /**
     * This header has only a Context constructor, so it cannot be declared in XML as the library's
     * can; its arrow is a text glyph and its spinner a ProgressBar, where the library uses
     * drawables in image views.
     */
    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        arrow = new TextView(context);
        arrow.setText("\u2193");
        arrow.setTextColor(Color.GRAY);
        progress = new ProgressBar(context);
        int size = dp(20);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
        iconParams.rightMargin = dp(10);
        arrow.setGravity(Gravity.CENTER);
        addView(arrow, new LinearLayout.LayoutParams(iconParams));
        addView(progress, iconParams);
        progress.setVisibility(GONE);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        title = new TextView(context);
        title.setTextColor(Color.DKGRAY);
        time = new TextView(context);
        time.setTextColor(Color.GRAY);
        time.setVisibility(GONE);
        texts.addView(title);
        texts.addView(time);
        addView(texts);
        onStateChanged(STATE_PULL_DOWN);
    }

    public ClassicsHeader setTextSizeTitle(float sizeSp) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    public ClassicsHeader setTextSizeTime(float sizeSp) {
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    public ClassicsHeader setDrawableArrowSize(float sizeDp) {
        int px = dp(sizeDp);
        arrow.getLayoutParams().width = px;
        arrow.getLayoutParams().height = px;
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        progress.getLayoutParams().width = px;
        progress.getLayoutParams().height = px;
        requestLayout();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        arrow.setVisibility(state == STATE_REFRESHING ? GONE : VISIBLE);
        progress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        arrow.setText(state == STATE_RELEASE_TO_REFRESH ? "\u2191" : "\u2193");
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                title.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                title.setText("正在刷新...");
                break;
            case STATE_FINISHED:
                title.setText("刷新完成");
                time.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(new Date()));
                time.setVisibility(VISIBLE);
                break;
            default:
                title.setText("下拉可以刷新");
                break;
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
