package com.zalverix.primaryportdrives.release.listener;

import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

/**
 * Told after the text of a JDTextImageView's edit field changed, with the view and its new text.
 */
public interface OnTextChangeListener {

    void onTextChanged(JDTextImageView view, String s);
}
