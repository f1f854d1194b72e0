/*
 * SoLoader.setInTestMode must come before super.onCreate, because FMApplication's own setup runs
 * inside that call.
 */
package com.dradera.breadfm;

import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric (named in robolectric.properties): a JVM has no folder of native libraries
 * for SoLoader, so it runs in test mode before FMApplication sets up Fresco.
 */
public class TestFMApplication extends FMApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
