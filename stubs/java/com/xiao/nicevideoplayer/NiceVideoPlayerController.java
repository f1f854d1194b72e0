// Stand-in for NiceVideoPlayer (NiceVideoPlayerController), written for this project.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

/** The view laid over a NiceVideoPlayer. */
public abstract class NiceVideoPlayerController extends FrameLayout {

    public NiceVideoPlayerController(Context context) {
        super(context);
    }
}
