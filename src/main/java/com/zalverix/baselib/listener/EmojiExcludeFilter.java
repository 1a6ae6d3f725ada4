package com.zalverix.baselib.listener;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects an insertion that contains emoji: any surrogate char (characters outside the basic
 * plane, which covers most emoji) or other-symbol char drops the whole insertion; anything else
 * is kept as typed. Same rule as the private filter in widget/CommentDialog.
 */
public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }
}
