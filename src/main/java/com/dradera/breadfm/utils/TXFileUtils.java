/*
 * Creates a folder, along with any missing parents, when the path does not exist yet.
 */
package com.dradera.breadfm.utils;

import java.io.File;

/**
 * Folder creation.
 */
public class TXFileUtils {

    public static void createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
