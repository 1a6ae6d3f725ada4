/*
 * Wraps a title fixed at construction so a CommonTabLayout can draw a text-only tab; the title
 * never changes afterwards.
 */
package com.zalverix.primaryportdrives.release.module;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of a CommonTabLayout.
 */
public class TabBean implements CustomTabEntity {

    private final String title;

    public TabBean(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
