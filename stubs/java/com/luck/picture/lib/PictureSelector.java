// Stand-in for PictureSelector 2.2.x (PictureSelector), written for this project.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entry point: openGallery/openCamera build a request that PictureSelectorActivity answers with the
 * picked files; the external* calls show a picked file.
 */
public final class PictureSelector {
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Only images are offered (mimeType from PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        // The mimeType argument is ignored here, whereas the library also lists videos or audio
        // for its other media types.
        return new PictureSelectionModel(mActivity, PictureConfig.MODE_GALLERY);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        // mimeType is ignored, so this always asks for a photo, whereas the library records a
        // video when given its video type.
        return new PictureSelectionModel(mActivity, PictureConfig.MODE_CAMERA);
    }

    /** The files picked, from the result Intent of forResult; empty when there is none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            List<LocalMedia> result = (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (result != null) {
                return result;
            }
        }
        return new ArrayList<>();
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        preview(new ArrayList<>(medias), position);
    }

    public void externalPictureVideo(String path) {
        // This opens the picker's preview, which only shows the file name, whereas the library
        // plays the video in its own player.
        preview(Collections.singletonList(new LocalMedia(path, "video/" + extension(path))), 0);
    }

    public void externalPictureAudio(String path) {
        preview(Collections.singletonList(new LocalMedia(path, "audio/" + extension(path))), 0);
    }

    private void preview(List<LocalMedia> medias, int position) {
        mActivity.startActivity(new Intent(mActivity, PictureSelectorActivity.class)
                .putExtra(PictureConfig.EXTRA_MODE, PictureConfig.MODE_PREVIEW)
                .putExtra(PictureConfig.EXTRA_SELECT_LIST, new ArrayList<>(medias))
                .putExtra(PictureConfig.EXTRA_POSITION, position));
    }

    private static String extension(String path) {
        String name = new File(path).getName();
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    }
}
