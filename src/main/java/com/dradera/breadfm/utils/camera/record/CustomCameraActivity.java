/*
 * Launches the system video-capture intent once, on first creation, and finishes when the camera
 * returns, whether or not the recording succeeded. It also finishes at once when no camera app can
 * take the intent.
 */
package com.dradera.breadfm.utils.camera.record;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.camera.RecordVideoSet;

/**
 * Records a video with the settings of the "RECORD_VIDEO_CONFIG" extra through the device's
 * camera app and closes when the recording comes back.
 */
public class CustomCameraActivity extends Activity {
    private static final int REQUEST_RECORD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance already has its capture request pending, so launching again would
        // open a second camera.
        if (savedInstanceState != null) {
            return;
        }
        // Without the extra, the camera app's own duration and quality defaults apply.
        RecordVideoSet setting = (RecordVideoSet) getIntent().getSerializableExtra("RECORD_VIDEO_CONFIG");
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (setting != null) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, setting.getLimitRecordTime());
            // EXTRA_VIDEO_QUALITY 0 asks for low quality and 1 for high.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, setting.isSmallVideo() ? 0 : 1);
        }
        try {
            startActivityForResult(intent, REQUEST_RECORD);
        } catch (ActivityNotFoundException e) {
            TXToastUtil.getInstatnce().showMessage("没有可用的相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD) {
            // Only a successful result with data logs the video URI; a cancelled recording still
            // closes the activity.
            if (resultCode == RESULT_OK && data != null) {
                MyLogger.i("CustomCameraActivity", "video---" + data.getData());
            }
            finish();
        }
    }
}
