/*
 * Loads a whole asset into memory in 4 KB chunks and decodes it as UTF-8. A failed open or read is
 * logged and yields an empty string, so callers cannot tell a missing file from an empty one.
 */
package com.dradera.breadfm.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads text files shipped in the assets folder.
 */
public class AssetsUtil {

    public static String getTxtFromAssets(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            MyLogger.e(e);
            return "";
        }
    }
}
