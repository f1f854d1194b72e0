/*
 * Collects the tag values for one file through a fluent builder. Each setter writes straight into
 * the single ID3Tags the builder holds. Fields left unset stay null, and code in the same package
 * reads them directly.
 */
package com.dradera.breadfm.tools.id3;

import android.graphics.Bitmap;

import java.io.File;

/**
 * The ID3 values to write into a music file: title, artist, album and the cover picture.
 */
public class ID3Tags {
    File coverFile;
    Bitmap coverBitmap;
    String title;
    String artist;
    String album;

    public static class Builder {
        private final ID3Tags tags = new ID3Tags();

        public Builder setCoverFile(File coverFile) {
            tags.coverFile = coverFile;
            return this;
        }

        public Builder setCoverBitmap(Bitmap coverBitmap) {
            tags.coverBitmap = coverBitmap;
            return this;
        }

        public Builder setTitle(String title) {
            tags.title = title;
            return this;
        }

        public Builder setArtist(String artist) {
            tags.artist = artist;
            return this;
        }

        public Builder setAlbum(String album) {
            tags.album = album;
            return this;
        }

        public ID3Tags build() {
            // Returns the held instance itself, not a copy, so setters called after build() still
            // change the tags already returned.
            return tags;
        }
    }
}
