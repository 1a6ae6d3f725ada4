package com.zalverix.baselib.util;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zalverix.baselib.listener.EmojiExcludeFilter;

import java.util.Arrays;

/**
 * An EditText that never accepts emoji. The emoji filter is kept whatever filters are set later
 * (from XML or setFilters, e.g. a length limit): it is appended to them.
 */
public class NoEmojiEditText extends EditText {

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(getFilters());
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        for (InputFilter filter : filters) {
            if (filter instanceof EmojiExcludeFilter) {
                super.setFilters(filters);
                return;
            }
        }
        InputFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = new EmojiExcludeFilter();
        super.setFilters(all);
    }
}
