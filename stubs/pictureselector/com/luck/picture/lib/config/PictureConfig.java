// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: a small working
// replacement written from this app's callers.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
