// Stand-in for videoplayer (com.dawn.videoplayerlibrary.JZVideoPlayerStandard), written for this project.
package com.dawn.videoplayerlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Thumbnail, title and back button; setUp/startVideo keep the address and the playing state,
 * but nothing is decoded or shown.
 */
public class JZVideoPlayerStandard extends FrameLayout {
    private static JZVideoPlayerStandard sCurrent;

    public ImageView thumbImageView;
    public TextView titleTextView;
    public ImageView backButton;
    private String mUrl;
    private int mScreen;
    private boolean mPlaying;

    public JZVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
        lp.leftMargin = size;
        addView(titleTextView, lp);
    }

    public void setUp(String url, int screen, Object... objects) {
        mUrl = url;
        mScreen = screen;
        if (objects.length > 0) {
            titleTextView.setText(String.valueOf(objects[0]));
        }
    }

    public void startVideo() {
        releaseAllVideos();
        mPlaying = true;
        sCurrent = this;
    }

    /**
     * Clearing the last started player's flag is all a release does here, while the library's
     * releaseAllVideos also releases its shared media player.
     */
    public static void releaseAllVideos() {
        if (sCurrent != null) {
            sCurrent.mPlaying = false;
            sCurrent = null;
        }
    }
}
