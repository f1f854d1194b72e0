/*
 * Declares one method that maps a URL string and an Activity to a File.
 */
package com.dradera.breadfm.utils.previewImage;

import android.app.Activity;

import java.io.File;

public interface ImageDownloader {
    File downLoad(String url, Activity activity);
}
