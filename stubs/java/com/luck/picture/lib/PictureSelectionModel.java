// Stand-in for PictureSelector 2.2.x (PictureSelectionModel), written for this project.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** The options of one pick; forResult starts the picker, whose answer comes to onActivityResult. */
public class PictureSelectionModel {
    private final Activity mActivity;
    private final int mMode;
    private int mMaxSelectNum = 9;
    private boolean mCompress;
    private ArrayList<LocalMedia> mSelection = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mode) {
        mActivity = activity;
        mMode = mode;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /** Files already picked, shown as checked in the gallery. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        mSelection = selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
        return this;
    }

    /** Each picked image also gets a smaller JPEG copy, given by LocalMedia.getCompressPath(). */
    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(new Intent(mActivity, PictureSelectorActivity.class)
                .putExtra(PictureConfig.EXTRA_MODE, mMode)
                .putExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, mMaxSelectNum)
                .putExtra(PictureConfig.EXTRA_COMPRESS, mCompress)
                .putExtra(PictureConfig.EXTRA_SELECT_LIST, mSelection), requestCode);
    }
}
