/*
 * Splash screen that shows an ad from the GDT SDK and then moves on to MainActivity. onCreate
 * initialises the SDK and only fetches the ad. onADLoaded hides the placeholder image and shows
 * the ad in adContainer. Dismissal, a failed load or zoom-out all call nextSkip. nextSkip works
 * with onPause and onResume through canJump, so navigation happens only while the screen is in the
 * foreground. For example, if a tap on the ad opens another page, the jump waits until the user
 * comes back.
 */
package com.dradera.breadfm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;
import com.dradera.breadfm.R;
import com.dradera.breadfm.constant.VIDCfg;

/**
 * 开屏广告页
 */
public class SplashAdActivity extends AppCompatActivity implements SplashADZoomOutListener {
    private ImageView lead_img;
    private LinearLayout ll_ad_view;
    private ViewGroup adContainer;
    private TextView skipView;
    private TextView tv_btn_click;
    private SplashAD splashAD;
    static final String TAG = SplashAdActivity.class.getSimpleName();
    private static final String SKIP_TEXT = "跳过 %d";
    /**
     * True means the screen is resumed and ready to leave. nextSkip flips it to true when it
     * cannot leave yet, so the next onResume performs the jump.
     */
    public boolean canJump = false;
    /**
     * Set once the ad is shown and never reset, so from then on onKeyDown swallows the back key.
     */
    private boolean showingAd = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    private boolean isZoomOut = false; // 开屏广告是否开始全屏浮层展示
    /**
     * Always true here and reported to the SDK through isSupportZoomOut.
     */
    private boolean isSupportZoomOut = true; // 是否支持全屏浮层功能

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashad_layout);
        lead_img = (ImageView) this.findViewById(R.id.lead_img);
        ll_ad_view = (LinearLayout) this.findViewById(R.id.ll_ad_view);
        adContainer = (ViewGroup) this.findViewById(R.id.splash_container);
        skipView = (TextView) findViewById(R.id.skip_view);
        tv_btn_click = (TextView) findViewById(R.id.tv_btn_click);

        GDTADManager.getInstance().initWith(this, VIDCfg.AD_APPID);
        // The fetchDelay of 0 is passed straight to the SDK; skipView serves as the ad's skip
        // container.
        fetchSplashAD(this, skipView, VIDCfg.SPLASH_POS_ID, this, 0);
    }

    // 只拉取开屏广告，加载完成后在 onADLoaded 中展示
    private void fetchSplashAD(Activity activity, View skipContainer,
            String posId, SplashADListener adListener, int fetchDelay) {
        splashAD = new SplashAD(activity, skipContainer, posId, adListener, fetchDelay);
        // Only loads the ad; showing it waits for the onADLoaded callback.
        splashAD.fetchAdOnly();
    }

    /**
     * 广告展示回调
     */
    @Override public void onADPresent() {
        Log.i(TAG, "onADPresent");
    }

    /**
     * 广告被点击回调
     */
    @Override public void onADClicked() {
        Log.i(TAG, "onADClicked clickUrl: " +
                (splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));
    }

    /**
     * 倒计时回调，返回广告还将被关闭的剩余时间。
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override public void onADTick(long millisUntilFinished) {
        // Rounds to whole seconds, e.g. 4600 ms gives 5 and the text "跳过 5s". Anything under 500
        // ms rounds to 0 and shows "关闭" instead.
        int skipTime = Math.round(millisUntilFinished / 1000f);
        Log.i(TAG, "onADTick--skipTime--" + skipTime + "s");
        if (skipView != null) {
            if (skipTime != 0){
                skipView.setText(String.format(SKIP_TEXT, skipTime) + "s");
            }else {
                skipView.setText("关闭");
            }
        }
    }

    /**
     * 广告曝光回调
     */
    @Override public void onADExposure() {
        Log.i(TAG, "onADExposure");
    }

    /**
     * 广告加载回调
     *
     * @param expireTimestamp : 广告有效期，超过这个时间广告不可展示
     */
    @Override public void onADLoaded(long expireTimestamp) {
        Log.i(TAG,
                "onADLoaded"
                        + " expireTimestamp: "
                        + expireTimestamp
                        + ", eCPMLevel = "
                        + splashAD.getECPMLevel());

        // Swaps the placeholder image for the ad layout before showAd fills adContainer.
        lead_img.setVisibility(View.GONE);
        ll_ad_view.setVisibility(View.VISIBLE);
        skipView.setBackgroundResource(R.drawable.background_circle);
        tv_btn_click.setVisibility(View.VISIBLE);
        // Set before showAd so the back key is already blocked once the ad appears.
        showingAd = true;
        splashAD.showAd(adContainer);
    }

    /**
     * 广告关闭回调
     */
    @Override public void onADDismissed() {
        Log.i(TAG, "onADDismissed");
        nextSkip();
    }

    /**
     * 加载广告失败回调
     *
     * @param adError : 广告错误
     */
    @Override public void onNoAD(AdError adError) {
        String str = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                adError.getErrorCode(), adError.getErrorMsg());
        Log.i(TAG, "onNoAD--str--"+str);
        // Without an ad there is nothing to skip, so the countdown view is hidden before moving
        // on.
        skipView.setVisibility(View.GONE);
        nextSkip();
    }

    /**
     * canJump 为 true 时跳转到主界面，否则只置位，等下一次调用再跳转
     */
    private void nextSkip() {
        // Possible sequence: onResume set canJump, then the ad is dismissed, so this call
        // navigates at once. If the screen was paused first, this call only sets the flag, and
        // onResume later calls nextSkip again to navigate.
        if (canJump) {
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
            if (isZoomOut) {
                // After zoom-out the ad keeps playing as an overlay, so the switch to MainActivity
                // happens without a transition animation.
                overridePendingTransition(0, 0);
            }
        } else {
            canJump = true;
        }
    }

    @Override protected void onPause() {
        super.onPause();
        // Cleared so that a callback arriving while the screen is hidden only records the request
        // instead of starting MainActivity.
        canJump = false;
    }

    @Override protected void onResume() {
        super.onResume();
        // A jump was requested while paused, so it is carried out now.
        if (canJump) {
            nextSkip();
        }
        // Set after the check, so a later callback can navigate straight away.
        canJump = true;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 广告展示时拦截返回键，Home 键始终拦截
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            if (keyCode == KeyEvent.KEYCODE_BACK && !showingAd) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 开屏广告进入全屏浮层页面回调
     */
    @Override public void onZoomOut() {
        Log.i(TAG, "onZoomOut");
        // Set before nextSkip so the transition override in nextSkip applies to this jump.
        isZoomOut = true;
        nextSkip();
    }

    /**
     * 全屏浮层页面播放结束回调
     */
    @Override public void onZoomOutPlayFinish() {
        Log.i(TAG, "onZoomOutPlayFinish");
    }

    /**
     * 广告拉取时询问是否支持全屏浮层功能
     * @return true or false（是否支持全屏浮层功能）
     */
    @Override public boolean isSupportZoomOut() {
        Log.i(TAG, "isSupportZoomOut");
        return isSupportZoomOut;
    }
}
