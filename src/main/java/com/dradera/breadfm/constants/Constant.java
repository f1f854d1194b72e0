/*
 * Aliases the main version's paths, so both versions read and write the same folders. Loading this
 * class also loads Constants and computes its APP_DIR.
 */
package com.dradera.breadfm.constants;

import com.dradera.breadfm.constant.Constants;

/**
 * Directories of the other version; they are the main version's (constant.Constants), the music
 * folder being its audio folder.
 */
public class Constant {
    public static final String APP_DIR = Constants.APP_DIR;
    public static final String MUSIC_DIR = Constants.AUDIO_DIR;
    public static final String ALBUM_DIR = Constants.ALBUM_DIR;
    public static final String IMAGE_DIR = Constants.IMAGE_DIR;
    public static final String CACHE_DIR = Constants.CACHE_DIR;
    public static final String LOG_DIR = Constants.LOG_DIR;
    public static final String APK_DIR = Constants.APK_DIR;
}
