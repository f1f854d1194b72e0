/*
 * Prints where the app's start ends up. It runs AppHost.launch with native graphics on a fixed
 * 360x640dp xxhdpi screen, saves a PNG of the activity it reaches, then prints the activity's
 * class name and every text AppHost.texts finds, one per line.
 */
package com.dradera.breadfm;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app's own start under Robolectric against the server stand-in;
 * saves target/start.png and prints the texts on the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = AppHost.launch();
        AppHost.screenshot(activity, "target/start.png");
        System.out.println("Screen: " + activity.getClass().getName() + " (target/start.png)");
        for (String text : AppHost.texts(activity)) {
            System.out.println("  " + text);
        }
    }
}
