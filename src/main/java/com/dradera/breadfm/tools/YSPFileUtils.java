/*
 * Makes folders and copies a raw resource into a file once: an existing file is never overwritten,
 * and a copy that fails midway is deleted.
 */
package com.dradera.breadfm.tools;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Folder creation and copying raw resources into folders.
 */
public class YSPFileUtils {

    public static void createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders.
            dir.mkdirs();
        }
    }

    /**
     * 把 raw 资源复制为 dir 下的 fileName，已存在则不复制
     */
    public static void copyFilesFromRaw(Context context, int rawId, String fileName, String dir) {
        // Presence alone decides, so a file of the right name but different content stays as it
        // is.
        File file = new File(dir, fileName);
        if (file.exists()) {
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getResources().openRawResource(rawId);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(out);
            closeQuietly(in);
            // Removing the partial file lets the next call copy again instead of skipping it.
            file.delete();
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
