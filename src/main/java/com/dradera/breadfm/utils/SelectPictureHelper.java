/*
 * Two launchers for PictureSelector, both with compression on. The gallery allows up to
 * maxSelectNum images and marks selectList as chosen, while the camera takes one photo. Results
 * reach onActivityResult under requestCode, so one activity can tell several pickers apart.
 */
package com.dradera.breadfm.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Picks pictures (from the gallery or the camera) through PictureSelector; the picked files come
 * back to the activity's onActivityResult under the given request code, each with a compressed
 * copy (LocalMedia.getCompressPath()).
 */
public class SelectPictureHelper {
    /**
     * The three codes are only distinct values for callers; the helper never reads them itself.
     */
    public static final int REQUEST_CODE_ONE = 101;
    public static final int REQUEST_CODE_TWO = 102;
    public static final int REQUEST_CODE_THREE = 103;

    /**
     * @param selectList 已选的图片，在相册中显示为选中；可为 null
     */
    public static void openGallery(Activity activity, int maxSelectNum, List<LocalMedia> selectList, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .selectionMedia(selectList)
                .compress(true)
                .forResult(requestCode);
    }

    public static void openCamera(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(requestCode);
    }
}
