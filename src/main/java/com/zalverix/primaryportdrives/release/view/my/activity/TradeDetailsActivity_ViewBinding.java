/*
 * Binds seven TextView fields of a TradeDetailsActivity to views looked up by id in the given
 * source, and clears them again on unbind. The constructor fills each field as a required view of
 * type TextView. unbind nulls every field and then drops the held target, so each binding can be
 * undone only once.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalverix.primaryportdrives.release.R;

public class TradeDetailsActivity_ViewBinding<T extends TradeDetailsActivity> implements
        Unbinder {
    protected T target;

    public TradeDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // The id and the field name differ here (tvJinE fills tvMoney, and later tvYuE fills
        // tvYue), so a layout change must keep these ids. The description string names the field
        // in the error raised when the view is missing.
        target.tvMoney = finder.findRequiredViewAsType(source, R.id.tvJinE, "field 'tvMoney'",
                TextView.class);
        target.tvType = finder.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'",
                TextView.class);
        target.tvNote = finder.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'",
                TextView.class);
        target.tvJiaoYiNum = finder.findRequiredViewAsType(source, R.id.tvJiaoYiNum,
                "field 'tvJiaoYiNum'", TextView.class);
        target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'",
                TextView.class);
        target.tvYue = finder.findRequiredViewAsType(source, R.id.tvYuE, "field 'tvYue'",
                TextView.class);
        target.tvUse = finder.findRequiredViewAsType(source, R.id.tvUse, "field 'tvUse'",
                TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMoney = null;
        target.tvType = null;
        target.tvNote = null;
        target.tvJiaoYiNum = null;
        target.tvTime = null;
        target.tvYue = null;
        target.tvUse = null;

        this.target = null;
    }
}
