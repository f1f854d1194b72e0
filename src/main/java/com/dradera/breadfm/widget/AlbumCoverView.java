/*
 * ImageView that turns itself one full circle every 20 seconds at constant speed and repeats
 * forever. start() and pause() keep the angle between play sessions.
 */
package com.dradera.breadfm.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * The album cover of the play screen, a disc that turns while the chapter plays.
 */
public class AlbumCoverView extends ImageView {
    private final ObjectAnimator animator;

    public AlbumCoverView(Context context) {
        this(context, null);
    }

    public AlbumCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        animator.setDuration(20000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void setCoverBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /**
     * The first call starts from 0 degrees. After pause(), this resumes from the held angle
     * instead of restarting, and calling it while already turning does nothing.
     */
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        } else if (animator.isPaused()) {
            animator.resume();
        }
    }

    public void pause() {
        // Before any start() there is nothing to pause, so the call does nothing.
        if (animator.isStarted()) {
            animator.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator once the view leaves the window. Because isStarted is false
        // after cancel, the next start() begins again from 0 degrees.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
