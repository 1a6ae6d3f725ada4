/*
 * Butter Knife entry point: bind creates a MessageCenterTitleFragment_ViewBinding, which assigns
 * the fragment's title bar and is returned as the Unbinder.
 */
package com.zalverix.primaryportdrives.release.view.message.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageCenterTitleFragment_ViewBinder implements ViewBinder<MessageCenterTitleFragment> {

    @Override
    public Unbinder bind(Finder finder, MessageCenterTitleFragment target, Object source) {
        return new MessageCenterTitleFragment_ViewBinding<>(target, finder, source);
    }

}
