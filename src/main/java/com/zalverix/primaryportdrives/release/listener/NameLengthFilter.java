package com.zalverix.primaryportdrives.release.listener;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits input to a length in which each Chinese character counts twice and every other
 * character once. Input that does not fit is cut to what does.
 */
public class NameLengthFilter implements InputFilter {

    private final int maxLength;

    public NameLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Length of the text that stays: everything in dest except the range being replaced.
        int kept = weight(dest, 0, dstart) + weight(dest, dend, dest.length());
        int room = maxLength - kept;
        int used = 0;
        for (int i = start; i < end; i++) {
            used += weight(source.charAt(i));
            if (used > room) {
                // Keep only the part of source that fits.
                return source.subSequence(start, i);
            }
        }
        // null keeps the source as it is.
        return null;
    }

    private static int weight(CharSequence text, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += weight(text.charAt(i));
        }
        return sum;
    }

    private static int weight(char c) {
        return c >= '\u4e00' && c <= '\u9fa5' ? 2 : 1;
    }
}
