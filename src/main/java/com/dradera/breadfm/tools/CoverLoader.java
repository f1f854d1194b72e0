/*
 * A single shared instance that turns a media-store album id into a decoded bitmap, or into null.
 */
package com.dradera.breadfm.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dradera.breadfm.utils.UIUtils;

import java.io.InputStream;

/**
 * Album covers of local music, read from the media store.
 */
public class CoverLoader {
    /**
     * Created eagerly when the class loads; get always returns this object.
     */
    private static final CoverLoader instance = new CoverLoader();

    public static CoverLoader get() {
        return instance;
    }

    /**
     * 媒体库中专辑的封面，没有时为 null
     */
    public Bitmap loadCoverFromMediaStore(long albumId) {
        // Any exception while opening or decoding ends in null rather than reaching the caller,
        // and decodeStream itself yields null for data it cannot decode.
        try {
            InputStream in = UIUtils.getContext().getContentResolver()
                    .openInputStream(UIUtils.getMediaStoreAlbumCoverUri(albumId));
            if (in == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
