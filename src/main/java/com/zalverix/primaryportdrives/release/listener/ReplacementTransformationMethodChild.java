package com.zalverix.primaryportdrives.release.listener;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case latin letters as upper case (plate numbers); the typed text is unchanged.
 */
public class ReplacementTransformationMethodChild extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
