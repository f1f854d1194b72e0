/*
 * Builds storage paths and file names: directory getters create their folder on demand through
 * mkdirs and return the path unchanged, while name helpers strip reserved characters and
 * substitute a fixed fallback for empty names.
 */
package com.dradera.breadfm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dradera.breadfm.constant.Constants;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {
    private static final String MP3 = ".mp3";

    private static String getAppDir() {
        return Constants.APP_DIR;
    }

    public static String getApkDir() {
        return mkdirs(Constants.APK_DIR);
    }

    public static String getAlbumDir() {
        return mkdirs(Constants.ALBUM_DIR);
    }

    public static String getMusicDir() {
        return mkdirs(Constants.AUDIO_DIR);
    }

    /**
     * Example: "Song:1" gives "Song1.mp3"; an empty name gives the fallback plus ".mp3".
     */
    public static String getMp3FileName(String name) {
        return getFileName(name) + MP3;
    }

    public static String getLogDir() {
        return mkdirs(getAppDir() + "/Log/");
    }

    public static String getCorpImagePath(Context context) {
        return context.getExternalCacheDir() + "/corp.jpg";
    }

    /**
     * An existing path is returned untouched; the mkdirs result is not checked.
     */
    public static String mkdirs(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    private static boolean exists(String path) {
        return new File(path).exists();
    }

    public static String getAlbumFileName(String name) {
        return getFileName(name);
    }

    /**
     * Example: " a/b? " becomes "ab"; "<>" filters to empty and null stays null, so both yield the
     * fallback.
     */
    public static String getFileName(String name) {
        String fileName = stringFilter(name);
        if (TextUtils.isEmpty(fileName)) {
            fileName = "未知";
        }
        return fileName;
    }
    /**
     * Unlike getFileName, nothing is stripped, so separators survive.
     */
    public static String getChapterName(String name){
        String fileName = name;
        if (TextUtils.isEmpty(fileName)) {
            fileName = "未知";
        }
        return fileName;
    }
    private static String stringFilter(String str) {
        if (str == null) {
            return null;
        } else {
            // The class removes / : * ? " < > |, and trimming runs after removal.
            String regEx = "[\\/:*?\"<>|]"; //要过滤掉的字符
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            return m.replaceAll("").trim();
        }
    }
}
