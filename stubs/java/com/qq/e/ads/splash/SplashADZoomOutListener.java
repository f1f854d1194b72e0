// Stand-in for the GDT ad SDK (com.qq.e), written for this project: no ad is ever served.
package com.qq.e.ads.splash;

public interface SplashADZoomOutListener extends SplashADListener {

    void onZoomOut();

    void onZoomOutPlayFinish();

    boolean isSupportZoomOut();
}
