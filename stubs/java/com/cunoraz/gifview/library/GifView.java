// Stand-in for GifView (com.cunoraz.gifview.library), written for this project.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Draws no GIF frames, so play() and pause() have nothing to start or stop. */
public class GifView extends View {
    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play() {
    }

    public void pause() {
    }
}
