/*
 * Plain holder pairing a bitmap with its file path; both fields start null.
 */
package com.dradera.breadfm.utils;

import android.graphics.Bitmap;

/**
 * A decoded picture and the file it was saved to.
 */
public class ImageFile {
    public Bitmap btmap;
    public String path;
}
