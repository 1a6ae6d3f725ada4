/*
 * Small file helpers: one reads an asset as text, and the other builds a path in the app's
 * internal files directory from a name.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {
    /**
     * 读取assets中文件的内容（按行拼接，不含换行符）
     *
     * @param context 上下文
     * @param fileName assets中的文件名
     * @return 文件内容
     */
    public static String readAssetsFile(Context context, String fileName) {
        StringBuilder json = new StringBuilder();
        BufferedReader br = null;
        try {
            // Bytes are decoded with the platform default charset, and open throws IOException
            // when the asset does not exist.
            br = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            String line;
            while ((line = br.readLine()) != null) {
                json.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (br != null){
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    /**
     * 获取一个文件存储在本地的文件路径
     *
     * @param context 上下文
     * @param imgUrl  图片的URL
     * @return File 实例
     */
    public static File getSaveFile(Context context, String imgUrl) {
        // Only builds the path under getFilesDir with ".jpg" appended; nothing is created or
        // checked on disk.
        File file = new File(context.getFilesDir(), imgUrl + ".jpg");
        return file;
    }
}
