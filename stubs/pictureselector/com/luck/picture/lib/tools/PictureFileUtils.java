// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: a small working
// replacement written from this app's callers. Deletes the compressed copies PictureSelectorActivity wrote.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Set;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context context) {
        // PictureSelectorActivity records every file it writes under this preference.
        SharedPreferences prefs = context.getSharedPreferences("picture_selector_compress", Context.MODE_PRIVATE);
        Set<String> files = prefs.getStringSet("files", null);
        if (files != null) {
            for (String path : files) {
                new File(path).delete();
            }
        }
        prefs.edit().remove("files").apply();
    }
}
