// Stand-in for the Tencent live SDK (com.tencent.rtmp), written for this project: no video or audio is sent or played.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
