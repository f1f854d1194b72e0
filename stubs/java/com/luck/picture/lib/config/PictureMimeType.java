// Stand-in for PictureSelector 2.2.x (config.PictureMimeType), written for this project.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    /** 1 for an image, 2 for a video, 3 for an audio MIME type. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType.startsWith("video")) {
            return 2;
        }
        return pictureType.startsWith("audio") ? 3 : 1;
    }
}
