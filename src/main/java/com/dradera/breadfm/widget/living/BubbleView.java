/*
 * Spawns short-lived bubble views inside this frame. setDefaultDrawableList fills the pool with
 * six white-ringed oval drawables. Each startAnimation call picks one of them at random and adds a
 * 24 dp ImageView at the bottom centre of the given width and height. It then moves the bubble
 * upward as it fades and removes it when the animation ends. Until the pool is filled,
 * startAnimation adds nothing.
 */
package com.dradera.breadfm.widget.living;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dradera.breadfm.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Floating bubbles of the live room: each startAnimation sends one bubble of a random colour from
 * the bottom centre up to the top, drifting sideways and fading out.
 */
public class BubbleView extends FrameLayout {
    private final List<Drawable> drawables = new ArrayList<>();
    private final Random random = new Random();

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 使用默认的几种颜色的气泡
     */
    public void setDefaultDrawableList() {
        // Clearing first means repeated calls leave exactly six drawables instead of piling up
        // copies.
        drawables.clear();
        int[] colors = {0xFFFF6A6A, 0xFFFFB74D, 0xFF64B5F6, 0xFF81C784, 0xFFBA68C8, 0xFFFFF176};
        for (int color : colors) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setShape(GradientDrawable.OVAL);
            bubble.setColor(color);
            bubble.setStroke(2, Color.WHITE);
            drawables.add(bubble);
        }
    }

    public void startAnimation(int width, int height) {
        // Width and height come from the caller, not from this view's own size. A zero in either
        // leaves no area to cross, so the call is skipped.
        if (drawables.isEmpty() || width == 0 || height == 0) {
            return;
        }
        int size = ScreenUtils.dp2px(24);
        final ImageView bubble = new ImageView(getContext());
        bubble.setImageDrawable(drawables.get(random.nextInt(drawables.size())));
        bubble.setX((width - size) / 2f);
        bubble.setY(height - size);
        addView(bubble, new LayoutParams(size, size));
        // drift lies in [-width/2, width/2) and only half of it is applied, so a bubble ends at
        // most a quarter width to either side. For width 400 and nextFloat 0.9, it ends 80 px
        // right of centre.
        float drift = (random.nextFloat() - 0.5f) * width;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(bubble, View.Y, height - size, 0),
                ObjectAnimator.ofFloat(bubble, View.X, (width - size) / 2f, (width - size) / 2f + drift / 2),
                ObjectAnimator.ofFloat(bubble, View.ALPHA, 1f, 0f));
        set.setDuration(3000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the finished bubble keeps the frame from gathering invisible children
                // with every call.
                removeView(bubble);
            }
        });
        set.start();
    }
}
