/*
 * Static getters and a setter over PreUtils keys for the album to download, the player's image and
 * whether downloads may use mobile data.
 */
package com.dradera.breadfm.storage.preference;

import com.dradera.breadfm.tools.PreUtils;

/**
 * Named settings of the download and player screens, kept through PreUtils.
 */
public class Preferences {

    private static final String DOWNLOAD_ALBUM = "download_album";
    private static final String PLAYING_IMAGE = "playing_image";
    private static final String MOBILE_NETWORK_DOWNLOAD = "mobile_network_download";

    /**
     * An empty string means no album has been saved.
     */
    public static String getDownloadAlbum() {
        return PreUtils.getString(DOWNLOAD_ALBUM, "");
    }

    public static void saveDownloadAlbum(String album) {
        PreUtils.putString(DOWNLOAD_ALBUM, album);
    }

    public static String getPlayingImage() {
        return PreUtils.getString(PLAYING_IMAGE, "");
    }

    /**
     * false until the key has been stored.
     */
    public static boolean enableMobileNetworkDownload() {
        return PreUtils.getBoolean(MOBILE_NETWORK_DOWNLOAD, false);
    }
}
