// Stand-in for BGASwipeBackLayout (BGASwipeBackHelper), written for this project.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.support.annotation.DrawableRes;

/**
 * No swipe gesture: the settings change nothing, nothing is ever sliding, and
 * backward()/swipeBackward() simply finish the activity.
 */
public class BGASwipeBackHelper {
    private final Activity mActivity;

    /**
     * The delegate is dropped here, so none of its callbacks ever run; the library's helper keeps
     * it and calls it back while a swipe is under way.
     */
    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public BGASwipeBackHelper setShadowResId(@DrawableRes int shadowResId) {
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        return this;
    }

    public boolean isSliding() {
        return false;
    }

    public void swipeBackward() {
        mActivity.finish();
    }

    public void backward() {
        mActivity.finish();
    }

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
