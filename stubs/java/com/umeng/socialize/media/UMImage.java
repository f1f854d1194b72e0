// Stand-in for UMeng share (com.umeng.socialize), written for this project: no share happens.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
