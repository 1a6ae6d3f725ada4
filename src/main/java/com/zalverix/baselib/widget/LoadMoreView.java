/*
 * A footer for BaseQuickAdapter-style paging lists. createView builds a row whose child 0 is the
 * spinner and child 1 is the text. showStatus finds both by index, so their order in createView
 * must not change. The spinner is visible only while loading; every other status shows text alone.
 */
package com.zalverix.baselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Load-more footer shared by the paged lists: a small spinner with 加载中..., then
 * 加载失败，点击重试 or 没有更多数据了. Built in code, so it needs no layout.
 */
public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

    @Override
    public View createView(Context context) {
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        // Rounds as AppUtils.dp2px does: 12dp at density 2.75 gives 33 + 0.5, cut to 33px.
        int pad = dp(context, 12);
        footer.setPadding(pad, pad, pad, pad);

        ProgressBar progress = new ProgressBar(context);
        int size = dp(context, 18);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(size, size);
        progressParams.rightMargin = dp(context, 8);
        // The spinner is added first so that it sits at index 0, where showStatus expects it.
        footer.addView(progress, progressParams);

        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setTextColor(Color.parseColor("#999999"));
        footer.addView(text, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return footer;
    }

    @Override
    public void showStatus(View footer, int status) {
        LinearLayout layout = (LinearLayout) footer;
        View progress = layout.getChildAt(0);
        TextView text = (TextView) layout.getChildAt(1);
        // GONE rather than INVISIBLE, so the text alone is centred when the spinner is hidden.
        progress.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        switch (status) {
            case STATUS_LOADING:
                text.setText("加载中...");
                break;
            case STATUS_FAIL:
                text.setText("加载失败，点击重试");
                break;
            case STATUS_END:
                text.setText("没有更多数据了");
                break;
            // Any other status leaves the footer showing no text and no spinner.
            default:
                text.setText("");
                break;
        }
    }

    private static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
