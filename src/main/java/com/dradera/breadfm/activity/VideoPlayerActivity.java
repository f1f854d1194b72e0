/*
 * Plays one video full screen with the screen kept on, taking the video address and title from the
 * intent. initView sets the window flags, then initPlayer configures the player and starts it.
 * Each exit path (the player's back button, the system back key and onPause) first calls the
 * library's static releaseAllVideos, so playback stops when the screen is left.
 */
package com.dradera.breadfm.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.dawn.videoplayerlibrary.JZVideoPlayerStandard;
import com.dradera.breadfm.R;
import com.dradera.breadfm.utils.MyLogger;

/**
 * 视频播放
 */

public class VideoPlayerActivity extends BaseActivity {

    private static final String TAG = "VideoPlayerActivity";
    @BindView(R.id.view_video)
    JZVideoPlayerStandard view_video;
    /**
     * Replaced in initView by the video_url extra; this value is only what the field holds before
     * that.
     */
    private String  video_url = "https://media.w3.org/2010/05/sintel/trailer.mp4";
    private String  liveTitle = "";

    @Override
    protected void initData() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player_layout;
    }
    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        video_url=getIntent().getStringExtra("video_url");
        liveTitle=getIntent().getStringExtra("liveTitle");
        //初始化播放器
        initPlayer();
    }
    /**
     * 初始化播放器
     */
    private void initPlayer() {
        view_video.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JZVideoPlayerStandard.releaseAllVideos();
                finish();
            }
        });
        view_video.setUp(video_url, 2, "");
        view_video.thumbImageView.setImageResource(R.drawable.bg_live_img);
        view_video.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        MyLogger.i("liveTitle","liveTitle---"+liveTitle);
        view_video.titleTextView.setText(liveTitle);
        view_video.startVideo();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released here and onResume adds nothing that restarts it, so coming back
        // after a pause does not resume the video.
        JZVideoPlayerStandard.releaseAllVideos();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        JZVideoPlayerStandard.releaseAllVideos();
        super.onBackPressed();
    }
}
