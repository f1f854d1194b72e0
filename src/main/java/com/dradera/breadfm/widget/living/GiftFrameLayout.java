/*
 * Builds in code a rounded, translucent row holding the avatar, name, signature, gift picture and
 * count, hidden until startAnimation runs. startAnimation plays three steps in turn: a 300 ms
 * slide in from half a screen width to the left, a count stage of 300 ms pulses repeated
 * repeatCount times, and a 300 ms fade that first waits 1500 ms. Each pulse repeat adds one to the
 * shown count, so the number climbs from starNum to starNum + repeatCount. showing, countDone and
 * shownNum link the running animation to setRepeatCount, which may raise the target while the
 * banner is up.
 */
package com.dradera.breadfm.widget.living;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dradera.breadfm.utils.ScreenUtils;

/**
 * Gift banner of the live room: sender avatar and name, the gift's picture and "x N". It slides
 * in, counts from the start number up by the repeat count, stays a moment and fades out.
 */
public class GiftFrameLayout extends FrameLayout {
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView sigView;
    private final ImageView giftView;
    private final TextView numView;
    private GiftSendModel model;
    /**
     * Number shown when the count stage begins; it is kept across plays until set again.
     */
    private int starNum = 1;
    /**
     * Extra steps after starNum for the current play; it is reset to 0 when a play ends.
     */
    private int repeatCount;
    private int shownNum;
    private boolean showing;
    private ValueAnimator countAnimator;
    /**
     * True once the count stage has ended, while the banner may still be waiting to fade. In that
     * case setRepeatCount writes the final number directly instead of waiting for repeats.
     */
    private boolean countDone;

    public GiftFrameLayout(Context context) {
        this(context, null);
    }

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = ScreenUtils.dp2px(36);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x66000000);
        bg.setCornerRadius(size / 2f);
        row.setBackground(bg);
        avatarView = new ImageView(context);
        row.addView(avatarView, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        nameView = new TextView(context);
        nameView.setTextColor(Color.WHITE);
        sigView = new TextView(context);
        sigView.setTextColor(Color.YELLOW);
        texts.addView(nameView);
        texts.addView(sigView);
        row.addView(texts);
        giftView = new ImageView(context);
        row.addView(giftView, new LinearLayout.LayoutParams(size, size));
        numView = new TextView(context);
        numView.setTextColor(Color.YELLOW);
        numView.setTextSize(20);
        row.addView(numView);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // INVISIBLE hides the banner before its first play while it still takes its size in the
        // parent's layout.
        setVisibility(INVISIBLE);
    }

    public void setModel(GiftSendModel model) {
        this.model = model;
        nameView.setText(model.getNickname());
        sigView.setText(model.getSig());
        // The avatar is cropped to a circle. Both images load through Glide, and the model's
        // strings are passed to it as they are.
        Glide.with(getContext()).load(model.getUserAvatarRes()).apply(RequestOptions.circleCropTransform()).into(avatarView);
        Glide.with(getContext()).load(model.getGiftRes()).into(giftView);
    }

    public GiftSendModel getSendModel() {
        return model;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /**
     * 在起始数之后再连续加几次；动画进行中调用时接着加
     */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        if (countAnimator != null) {
            // The running count animator gets the new count. If the count stage is over but the
            // banner is still up, the number jumps to its final value: starNum 1 with a new count
            // of 4 shows x5.
            countAnimator.setRepeatCount(repeatCount);
            if (countDone && showing) {
                shownNum = starNum + repeatCount;
                numView.setText("x" + shownNum);
            }
        }
    }

    /**
     * Returns the started set, so a caller can follow or stop it.
     */
    public AnimatorSet startAnimation() {
        showing = true;
        countDone = false;
        shownNum = starNum;
        numView.setText("x" + shownNum);
        // Alpha is reset because the fade of the previous play left it at 0.
        setAlpha(1f);
        setVisibility(VISIBLE);
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(this, "translationX", -ScreenUtils.getScreenWidth() / 2f, 0f);
        slideIn.setDuration(300);
        countAnimator = ValueAnimator.ofFloat(1.6f, 1f);
        countAnimator.setDuration(300);
        // With repeatCount 2, the pulse runs three times and the banner shows x1, x2, x3 for
        // starNum 1. The whole play then lasts 300 + 900 + 1500 + 300 = 3000 ms.
        countAnimator.setRepeatCount(repeatCount);
        countAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                numView.setScaleX(scale);
                numView.setScaleY(scale);
            }
        });
        countAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Only repeats raise the number, not the first run, so the shown value ends at
                // starNum + repeatCount.
                shownNum++;
                numView.setText("x" + shownNum);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                countDone = true;
            }
        });
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        fadeOut.setStartDelay(1500);
        fadeOut.setDuration(300);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(slideIn, countAnimator, fadeOut);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showing = false;
                // Resetting repeatCount makes the next play count only what is set for it; starNum
                // is left as it was.
                repeatCount = 0;
                setVisibility(INVISIBLE);
            }
        });
        set.start();
        return set;
    }
}
