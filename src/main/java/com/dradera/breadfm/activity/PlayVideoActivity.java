/*
 * Plays one video full screen with the screen kept on. initView sets the window flags, and
 * initData reads the video URL, title and cover image from the launching intent and sets up the
 * player with a controller that shows them. The player is released through the library's manager
 * whenever the activity stops.
 */
package com.dradera.breadfm.activity;

import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.dradera.breadfm.R;
import com.dradera.breadfm.utils.GlideRequestOptions;

import butterknife.BindView;

public class PlayVideoActivity extends BaseActivity {

    @BindView(R.id.videoPlayer)
    NiceVideoPlayer videoPlayer;

    /**
     * initData overwrites these starting values with intent extras; getStringExtra returns null
     * for a missing extra, so these defaults do not survive it.
     */
    private String videoUrl = "https://media.w3.org/2010/05/sintel/trailer.mp4";
    private String liveTitle = "";
    private String livePic = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video_layout;
    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initData() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        liveTitle = getIntent().getStringExtra("liveTitle");
        livePic = getIntent().getStringExtra("livePic");
        setVideoData();
    }

    private void setVideoData() {
        videoPlayer.setPlayerType(111); // IjkPlayer or MediaPlayer
        videoPlayer.setUp(videoUrl, null);
        // The controller carries the title and the cover image and is attached to the player only
        // after it is fully set up.
        TxVideoPlayerController controller = new TxVideoPlayerController(activity);
        controller.setTitle(liveTitle);
        controller.setFullScreen(false);
        // Glide loads the cover image asynchronously into the controller's image view, using the
        // shared request options.
        Glide.with(activity)
                .load(livePic)
                .apply(GlideRequestOptions.getInstance().normalRequestOption())
                .into(controller.imageView());
        videoPlayer.setController(controller);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the player held by the library's singleton manager, so playback does not
        // continue after the activity leaves the foreground.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

}
