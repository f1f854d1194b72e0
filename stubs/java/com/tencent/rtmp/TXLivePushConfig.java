// Stand-in for the Tencent live SDK (com.tencent.rtmp), written for this project: no video or audio is sent or played.
package com.tencent.rtmp;

import android.graphics.Bitmap;

/** Push settings; with nothing captured or encoded here, none of them changes anything. */
public class TXLivePushConfig {

    public void setPauseImg(Bitmap bitmap) {
    }

    public void setPauseImg(int time, int fps) {
    }

    public void setPauseFlag(int flag) {
    }

    public void setTouchFocus(boolean touchFocus) {
    }

    public void setVideoResolution(int resolution) {
    }

    public void enablePureAudioPush(boolean enable) {
    }
}
