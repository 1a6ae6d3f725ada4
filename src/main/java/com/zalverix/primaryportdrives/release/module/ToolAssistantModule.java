/*
 * Holds the label and drawable id for one grid cell as plain mutable fields, with no checks on
 * either value.
 */
package com.zalverix.primaryportdrives.release.module;

/**
 * One entry of the tool-assistant grid.
 */
public class ToolAssistantModule {

    private String name;
    /**
     * Drawable resource id.
     */
    private int iconImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 if never set, and 0 is never a valid Android resource id.
     */
    public int getIconImage() {
        return iconImage;
    }

    public void setIconImage(int iconImage) {
        this.iconImage = iconImage;
    }
}
