/*
 * ImageView spun by an endless linear rotation animator, one turn every 15 seconds.
 * setPlayAnimatorStatus starts, resumes or pauses the turn.
 */
package com.dradera.breadfm.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * The play button of the bottom tab bar: the playing album's round cover, turning while the
 * player plays and standing still while it is paused.
 */
public class MusicView extends ImageView {
    private final ObjectAnimator animator;

    public MusicView(Context context) {
        this(context, null);
    }

    public MusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        animator.setDuration(15000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    /**
     * true：开始/继续旋转；false：停在当前角度
     */
    public void setPlayAnimatorStatus(boolean playing) {
        // The first true starts from 0 degrees. A later true after a false resumes from the held
        // angle, and repeated trues while turning do nothing.
        if (playing) {
            if (!animator.isStarted()) {
                animator.start();
            } else if (animator.isPaused()) {
                animator.resume();
            }
        } else if (animator.isStarted()) {
            animator.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After cancel, isStarted is false, so a later true restarts the turn from 0 degrees
        // rather than resuming.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
