// Stand-in for PictureSelector 2.2.x (config.PictureConfig), written for this project.
package com.luck.picture.lib.config;

/** Intent extra keys between the caller and the picker screen. */
public final class PictureConfig {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_SELECT_LIST = "selectList";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    public static final String EXTRA_COMPRESS = "compress";
    public static final String EXTRA_POSITION = "position";

    public static final int MODE_GALLERY = 0;
    public static final int MODE_CAMERA = 1;
    public static final int MODE_PREVIEW = 2;
}
