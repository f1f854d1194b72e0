// Stand-in for the GDT ad SDK (com.qq.e), written for this project: no ad is ever served.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * fetchAdOnly() tells the listener, on the main thread, that there is no ad; nothing is shown.
 */
public class SplashAD {

    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(5004, "no ad"));
                }
            }
        });
    }

    /** No ad was loaded, so there is nothing to show. */
    public void showAd(ViewGroup container) {
    }

    public Map<String, String> getExt() {
        return null;
    }

    public String getECPMLevel() {
        return null;
    }
}
